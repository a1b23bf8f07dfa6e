/*
 * Builds a dialog saying the payment result is being checked, with numbered advice for payments
 * that did not go through and two buttons to give up or confirm. bindView fills the shared
 * base_toast_dialog layout and sets the title. It then assembles the body from SpannableString
 * pieces, with a red underlined link and blue highlighted button names, and turns on the views it
 * uses with setVisible. Each button reports to the optional OnPayingInfoClickListener and then
 * dismisses the dialog, so the listener should be set before the user can tap.
 */
package com.zalravo.comm.ui

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.zalravo.comm.CommServer
import com.zalravo.comm.R
import com.zalravo.comm.config.HttpURLConfig
import com.zalravo.comm.utils.ex.setVisible
import com.zalravo.comm.x5.X5WebActivity

class PayingInfoDialog : BaseDialog() {

    /**
     * Optional; when it is null, the buttons only dismiss the dialog.
     */
    private var clickListener: OnPayingInfoClickListener? = null

    fun setOnPayingInfoClickListener(clickListener: OnPayingInfoClickListener) {
        this.clickListener = clickListener
    }

    override fun getDialogTag(): String = "PayingInfoDialog"

    override fun getDialogLayout(): Int = R.layout.base_toast_dialog

    override fun bindView(v: View, savedInstanceState: Bundle?) {
        val tvTitle = v.findViewById<TextView>(R.id.tvTitle)
        tvTitle.text = "支付结果查询中"
        tvTitle.setVisible(true)

        val tvContent = v.findViewById<TextView>(R.id.tvContent)
        // Builds the body piece by piece so each span covers exactly its own piece; the builder
        // keeps the spans of the SpannableStrings appended to it.
        val contentSpanBuilder = SpannableStringBuilder()

        val info1 = SpannableString("1、如果您选择了“微信”支付方式但是没有能成功进入支付密码输入页面，可能是您的微信悬浮窗权限未开启，您需要先完成开启授权，请打开【")
        contentSpanBuilder.append(info1)

        val tvOperate = SpannableString("如何开启")
        val clickSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Reads the cached server time at tap time, adds it as the _t query value, and
                // opens the page in X5WebActivity without a title bar.
                val serverTime = CommServer.getCacheServer().getSystemTime()
                X5WebActivity.startNoTitleContentUI(
                    tvContent.context,
                    HttpURLConfig.getWebUrl() + "form_h5/ship-owner-h5/index.html?_t=" + serverTime + "#/commonOperate"
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Drawn red and underlined so the link stands apart from the plain text.
                ds.color = Color.RED
                ds.isUnderlineText = true
            }
        }
        // The span covers the whole link piece, but it reacts to taps only because movementMethod
        // is set to LinkMovementMethod below.
        tvOperate.setSpan(clickSpan, 0, tvOperate.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        contentSpanBuilder.append(tvOperate)
        val operate1 = SpannableString(" 】操作，然后点击\"")
        contentSpanBuilder.append(operate1)
        val giveUp1 = SpannableString("放弃支付")
        // The blue color marks words that match the labels of the two buttons set below, so the
        // text points the user to those buttons.
        giveUp1.setSpan(
            ForegroundColorSpan(Color.parseColor("#5086fc")),
            0,
            giveUp1.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        contentSpanBuilder.append(giveUp1)
        val info1_1 = SpannableString("\"后重新发起支付申请。\n")
        contentSpanBuilder.append(info1_1)

        val info2 = SpannableString("2、如您已经进入支付页面但是未输入支付密码，未完成整个支付流程，请您点击\"")
        contentSpanBuilder.append(info2)
        val giveUp2 = SpannableString("放弃支付")
        giveUp2.setSpan(
            ForegroundColorSpan(Color.parseColor("#5086fc")),
            0,
            giveUp2.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        contentSpanBuilder.append(giveUp2)
        val info2_1 = SpannableString("\"关闭本次支付申请。\n")
        contentSpanBuilder.append(info2_1)

        val info3 = SpannableString("3、如您已经成功完成支付，请您点击\"")
        contentSpanBuilder.append(info3)
        val finishOperate = SpannableString("已完成支付")
        finishOperate.setSpan(
            ForegroundColorSpan(Color.parseColor("#5086fc")),
            0,
            finishOperate.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        contentSpanBuilder.append(finishOperate)
        val info3_1 = SpannableString("\"，平台将会根据银行返回的支付状态确认您当前已支付成功。")
        contentSpanBuilder.append(info3_1)

        tvContent.text = contentSpanBuilder
        tvContent.gravity = Gravity.START
        // Without LinkMovementMethod, the ClickableSpan would still be drawn but would ignore
        // taps.
        tvContent.movementMethod = LinkMovementMethod.getInstance()
        tvContent.setVisible(true)

        val leftClick = v.findViewById<TextView>(R.id.tvLeftClick)
        leftClick.text = "放弃支付"
        leftClick.setVisible(true)
        // onCancel fires before dismiss, so the listener runs while the dialog is still showing;
        // onSubmit below works the same way.
        leftClick.setOnClickListener {
            clickListener?.onCancel()
            dismiss()
        }
        val vLine = v.findViewById<View>(R.id.vLine)
        vLine.setVisible(true)
        val rightClick = v.findViewById<TextView>(R.id.tvRightClick)
        rightClick.text = "已完成支付"
        rightClick.setVisible(true)
        rightClick.setOnClickListener {
            clickListener?.onSubmit()
            dismiss()
        }
    }
}
