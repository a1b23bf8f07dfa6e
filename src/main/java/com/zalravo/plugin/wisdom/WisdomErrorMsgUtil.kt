package com.zalravo.plugin.wisdom

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan

private const val LINE_SERVER = "在线客服"

/**
 * The error text for a dialog, with each "在线客服" in it shown in the link colour: tapping the
 * dialog opens online customer service.
 */
fun dealErrorMsg(msg: String?): SpannableStringBuilder {
    val builder = SpannableStringBuilder(msg ?: "")
    var start = builder.indexOf(LINE_SERVER)
    while (start >= 0) {
        builder.setSpan(
            ForegroundColorSpan(Color.parseColor("#5086FC")),
            start, start + LINE_SERVER.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        start = builder.indexOf(LINE_SERVER, start + LINE_SERVER.length)
    }
    return builder
}

@JvmName("dealErrorMsgOf")
fun String?.dealErrorMsg(): SpannableStringBuilder = dealErrorMsg(this)
