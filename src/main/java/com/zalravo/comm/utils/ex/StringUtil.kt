package com.zalravo.comm.utils.ex

import java.math.BigDecimal
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar

object StringUtil {

    /**
     * Truncates toward zero to [newScale] places: "3.789" gives 3.78. Null or text that is not a
     * number gives 0.0.
     */
    @JvmStatic
    @JvmOverloads
    fun toDoubleRoundDown(value: String?, newScale: Int = 2): Double =
        value?.trim()?.toDoubleOrNull()?.let { BigDecimal(it.toString()).setScale(newScale, BigDecimal.ROUND_DOWN).toDouble() } ?: 0.0

    /** As [toDoubleRoundDown], as text that keeps the trailing zeros: "3" gives "3.00". */
    @JvmStatic
    @JvmOverloads
    fun toDoubleRoundDownString(value: String?, newScale: Int = 2): String =
        BigDecimal(toDoubleRoundDown(value, newScale).toString()).setScale(newScale, BigDecimal.ROUND_DOWN).toPlainString()

    /** "1" is true; anything else, null included, is false. */
    @JvmStatic
    fun isTrue(value: String?): Boolean = "1" == value

    /** Parses [value] with the pattern [format]; null or empty text gives null. */
    @JvmStatic
    @Throws(ParseException::class)
    fun toCalendar(value: String?, format: String): Calendar? {
        if (value.isNullOrEmpty()) return null
        val date = SimpleDateFormat(format).parse(value) ?: return null
        return Calendar.getInstance().apply { time = date }
    }
}

fun String?.toDoubleRoundDown(newScale: Int = 2): Double = StringUtil.toDoubleRoundDown(this, newScale)

fun String?.toDoubleRoundDownString(newScale: Int = 2): String = StringUtil.toDoubleRoundDownString(this, newScale)

fun String?.isTrue(): Boolean = StringUtil.isTrue(this)

val String?.isTrue: Boolean
    @JvmName("isTrueValue") get() = StringUtil.isTrue(this)

fun String?.toCalendar(format: String): Calendar? = StringUtil.toCalendar(this, format)
