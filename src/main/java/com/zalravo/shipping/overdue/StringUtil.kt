/*
 * Extensions on nullable strings that parse, check and format values, returning a fallback for
 * null or bad input rather than throwing, except toCalendar on unparseable text.
 */
@file:JvmName("StringUtil")
@file:JvmMultifileClass

package com.zalravo.shipping.overdue

import android.text.TextUtils
import java.math.BigDecimal
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.regex.Pattern

fun String?.ifNotNullOrEmpty(block: (String) -> Unit) {
    if (!TextUtils.isEmpty(this) && this != null) {
        block(this)
    }
}

/**
 * Falls back to def when the text is null or not a whole number, e.g. "12a" gives 0.
 */
fun String?.parseLong(def: Long = 0L) = this?.toLongOrNull() ?: def

/**是否是真*/
fun String?.isTrue() = "1" == this

fun String?.formatPhoneNum(): String {
    this ?: return ""
    // Removes a +86 prefix and every non-digit, so "+86 138-0000-0000" becomes "13800000000".
    val pattern = Pattern.compile("(\\+86)|[^0-9]")
    val matcher = pattern.matcher(this)
    return matcher.replaceAll("")
}

fun String?.checkMobileNumber(): Boolean {
    this ?: return false
    // Accepts exactly 11 digits starting with 1.
    val pattern = Pattern.compile("^1[1234567890]\\d{9}$")
    val matcher = pattern.matcher(this)
    return matcher.matches()
}

/**
 * Truncates toward zero to newScale places, e.g. "3.789" gives "3.78"; null or unparseable text
 * recurses on "0" and gives "0.00".
 */
fun String?.toDoubleRoundDownString(
    newScale: Int = 2
): String =
    this?.toDoubleOrNull()?.let { BigDecimal(it.toString()).setScale(newScale, BigDecimal.ROUND_DOWN) }
        ?.toString() ?: "0".toDoubleRoundDownString(newScale)

//向下取整
fun String?.toDoubleRoundDown(
    newScale: Int = 2
): Double =
    this?.toDoubleOrNull()?.let { BigDecimal(it.toString()).setScale(newScale, BigDecimal.ROUND_DOWN) }
        ?.toDouble() ?: 0.0

fun String?.toCommaList(): List<String> = if (this == null) emptyList() else if ("" == this) emptyList() else split(
    ","
)

/**
 * Null or empty text gives null; text that does not match formatStr throws ParseException.
 */
@Throws(ParseException::class)
fun String?.toCalendar(formatStr: String): Calendar? {
    this?.let {
        if (it.isEmpty()) return null
        val sdk = SimpleDateFormat(formatStr)
        val date = sdk.parse(it)
        val instance = Calendar.getInstance()
        instance.setTime(date)
        return instance
    }
    return null
}
