/*
 * Extension formatters that turn an ESource's money and freightType into display text for the
 * source list adapter, so rows share one price style.
 */
package com.zalravo.shipping.source.bean.ex

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

import com.zalravo.comm.utils.ex.StringUtil
import com.zalravo.shipping.source.bean.ESource

/**
 * Styles only the money text with the given color, bold and 17 density-independent pixels; the
 * unit character is appended after, outside those spans.
 */
fun ESource.formatPrice(color: Int = Color.parseColor("#d9676b")): CharSequence {
    val builder = SpannableStringBuilder()
    val string = SpannableString(StringUtil.toDoubleRoundDownString(money))
    string.setSpan(ForegroundColorSpan(color), 0, string.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    string.setSpan(AbsoluteSizeSpan(17, true), 0, string.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    string.setSpan(StyleSpan(android.graphics.Typeface.BOLD), 0, string.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    builder.append(string)
    builder.append("元")
    return builder
}

/**
 * Returns one of two labels for freightType "0" or "1"; any other value yields an empty string.
 */
fun ESource.formatFreightInvoice() = StringBuilder().apply {
    if (freightType == "0") append("包船价")
    else if (freightType == "1") append("单价")
}.toString()
