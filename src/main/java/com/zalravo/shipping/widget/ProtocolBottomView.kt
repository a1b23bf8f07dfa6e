/*
 * Inflates a layout with a checkbox and a text line, and can fill that line with a consent
 * sentence whose four bracketed document titles are links. Callers read or set the checkbox
 * through checkState. They put text in with setViewContent, or with setViewContentV1 for the
 * built-in sentence. protocolStr builds that sentence again on every read, and each link opens its
 * document page in X5WebActivity.
 */
package com.zalravo.shipping.widget

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalravo.comm.config.HttpURLConfig
import com.zalravo.comm.x5.X5WebActivity
import com.zalravo.shipping.R

class ProtocolBottomView : ConstraintLayout {
    /**
     * Every constructor inflates the same layout into this view, so the ids looked up below exist
     * whichever constructor created it.
     */
    constructor(context: Context) : super(context) {
        inflate(getContext(), R.layout.protocol_bottom_view, this@ProtocolBottomView)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(getContext(), R.layout.protocol_bottom_view, this@ProtocolBottomView)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        inflate(getContext(), R.layout.protocol_bottom_view, this@ProtocolBottomView)
    }

    /**
     * 返回/改变checkBox的状态
     */
    var checkState: Boolean
        get() = (findViewById<View>(R.id.check_view) as CheckBox).isChecked
        set(check) {
            (findViewById<View>(R.id.check_view) as CheckBox).isChecked = check
        }

    /**
     * 设置自定义Content内容
     */
    fun setViewContent(content: CharSequence) {
        (findViewById<View>(R.id.tv1) as TextView).text = content
        (findViewById<View>(R.id.tv1) as TextView).movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * 设置默认Content内容
     */
    fun setViewContentV1() {
        // setViewContent also installs LinkMovementMethod; without it, the ClickableSpans in this
        // text would not receive taps.
        setViewContent(protocolStr)
    }

    /**
     * 获取内容
     */
    val protocolStr: SpannableStringBuilder
        get() {
            // A new builder and new span objects are made on each access, so a returned sentence
            // never shares spans with an earlier one.
            val stringBuilder = SpannableStringBuilder()
            val leadIn = SpannableString("我已阅读并同意")
            // One colour span covers the whole lead-in, 0 to 7 for its seven characters.
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge from taking on the
            // colour.
            leadIn.setSpan(
                ForegroundColorSpan(Color.parseColor("#999999")),
                0,
                leadIn.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            val serviceAgreement = SpannableString("《星河物流服务协议》")
            // Each link span covers its whole title string. After appending, this title follows
            // the seven lead-in characters and sits at 7 to 17 for its ten characters.
            serviceAgreement.setSpan(object : ClickableSpan() {
                // context is the view's context, read at tap time. The page address comes from
                // HttpURLConfig.getWebUrl applied to a relative path.
                override fun onClick(widget: View) {
                    X5WebActivity.startContentUI(context, "星河物流服务协议", HttpURLConfig.getWebUrl("/form_h5/documents/app_documents/ship_carrier/service.html?sceneCode=137&plateType=1"))
                }

                // Overriding updateDrawState without calling super replaces ClickableSpan's
                // default link styling, so the title is drawn in this colour with no underline.
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = Color.parseColor("#5086fc")
                }
            }, 0, serviceAgreement.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            val tradeRules = SpannableString("《星河物流服务协议平台交易规则》")
            tradeRules.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    X5WebActivity.startContentUI(context, "星河物流平台交易规则", HttpURLConfig.getWebUrl("/form_h5/documents/app_documents/ship_carrier/tradeRule.html?sceneCode=137&plateType=2"))
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = Color.parseColor("#5086fc")
                }
            }, 0, tradeRules.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            val privacyAgreement = SpannableString("《隐私协议》")
            privacyAgreement.setSpan(object : ClickableSpan() {
                // Unlike the other three document paths, this one has no query string.
                override fun onClick(widget: View) {
                    X5WebActivity.startContentUI(context, "隐私协议", HttpURLConfig.getWebUrl("/form_h5/documents/doubleList/zczyShipPrivacyList.html"))
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = Color.parseColor("#5086fc")
                }
            }, 0, privacyAgreement.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            val authorizationAgreement = SpannableString("《用户授权协议》")
            authorizationAgreement.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    X5WebActivity.startContentUI(context, "用户授权协议", HttpURLConfig.getWebUrl("/form_h5/documents/app_documents/ship_carrier/authorization.html?sceneCode=137&plateType=3"))
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = Color.parseColor("#5086fc")
                }
            }, 0, authorizationAgreement.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // append copies each piece's spans into the builder, shifted by the current length.
            // This order therefore sets both the reading order and every span's final range.
            stringBuilder.append(leadIn).append(serviceAgreement).append(tradeRules).append(privacyAgreement).append(authorizationAgreement)
            return stringBuilder
        }
}
