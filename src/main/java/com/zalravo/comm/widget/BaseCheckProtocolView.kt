/*
 * Builds its check box and text view in code rather than from a layout. It fills the text with a
 * default prefix and agreement name, which setContent can replace at any time. The clickable span
 * set on the name calls whatever listener setOnClickContentListener stored last, so a tap on the
 * name does nothing until one is set.
 */
package com.zalravo.comm.widget

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView

/**
 * "I have read and agree to 《…》" row: a check box and a text whose agreement name opens the
 * agreement (OnClickCheckListener.onClickContent). check tells whether the box is ticked.
 */
class BaseCheckProtocolView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    interface OnClickCheckListener {
        fun onClickContent()
    }

    private val checkBox = CheckBox(context)
    private val tvContent = TextView(context)
    private var listener: OnClickCheckListener? = null

    var check: Boolean
        get() = checkBox.isChecked
        set(value) {
            checkBox.isChecked = value
        }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(checkBox)
        tvContent.textSize = 13f
        tvContent.setTextColor(Color.parseColor("#FF666666"))
        // Without LinkMovementMethod, the TextView passes no taps to the ClickableSpan.
        tvContent.movementMethod = LinkMovementMethod.getInstance()
        addView(tvContent)
        setContent("我已阅读并同意", "《委托协议》")
    }

    fun setContent(prefix: String, protocolName: String) {
        val builder = SpannableStringBuilder(prefix)
        // The span covers only the name. Example: a prefix of 7 characters and a name of 6 give
        // the range 7 to 13.
        val start = builder.length
        builder.append(protocolName)
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                listener?.onClickContent()
            }

            override fun updateDrawState(ds: TextPaint) {
                // Draws the name in its own link colour and drops the default link underline.
                ds.color = Color.parseColor("#FF5086FC")
                ds.isUnderlineText = false
            }
        }, start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        tvContent.text = builder
    }

    fun setOnClickContentListener(listener: OnClickCheckListener?) {
        this.listener = listener
    }
}
