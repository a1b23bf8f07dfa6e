/*
 * Extension functions that turn EWaybill fields into display text. Money becomes a styled number
 * followed by 元, distance is wrapped as an approximate kilometre figure, and freight type codes
 * map to labels.
 */
package com.zalravo.shipping.waybill.bean.ex

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

import com.zalravo.comm.utils.ex.toDoubleRoundDownString
import com.zalravo.shipping.waybill.bean.EWaybill

/**
 * 格式化运价
 */
fun EWaybill.formatPrice(color: Int = Color.parseColor("#d9676b")): CharSequence {
    // A null or blank money yields an empty CharSequence with no 元 suffix, so no span is built.
    if (money.isNullOrBlank()) {
        return ""
    }
    val builder = SpannableStringBuilder()
    val span = SpannableString(money.toDoubleRoundDownString())
    // All three spans cover only the formatted number, so the appended 元 keeps the default style.
    span.setSpan(ForegroundColorSpan(color), 0, span.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    span.setSpan(AbsoluteSizeSpan(17, true), 0, span.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    span.setSpan(
        StyleSpan(Typeface.BOLD),
        0,
        span.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    builder.append(span)
    builder.append("元")
    return builder
}

/**
 * 格式化距离
 */
fun EWaybill.formatDistance(): String {
    return "约" + distance.toDoubleRoundDownString() + "公里"
}

fun EWaybill.formatFreight(): String {
    val builder = StringBuilder()
    // Only codes "0" and "1" produce a label; any other value, including null, returns an empty
    // string.
    when (freightType) {
        "0" -> builder.append("包船价")
        "1" -> builder.append("单价")
    }
    return builder.toString()
}

fun EWaybill.formatFreightInvoice(): String {
    val builder = StringBuilder()
    when (freightType) {
        "0" -> builder.append("包船价")
        "1" -> builder.append("单价")
    }
    return builder.toString()
}
