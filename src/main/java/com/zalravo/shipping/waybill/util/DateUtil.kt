/*
 * Date-string helpers built on SimpleDateFormat with Locale.CHINA. Each call creates its own
 * formatters, and input that cannot be parsed throws from parse.
 */
package com.zalravo.shipping.waybill.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

fun String.dateFormat(): String {
    return formatTo("yyyy-MM-dd'T'HH:mm:ss.SSSZ", "yyyy-MM-dd HH:mm:ss")
}

fun String.formatTo(from: String, to: String): String =
    SimpleDateFormat(to, Locale.CHINA).format(SimpleDateFormat(from, Locale.CHINA).parse(this))


//当前时间是否晚于 startTime 加 days 天
fun String.moreThanMonths(
    startTime: String,
    days: Int,
    format: String
): Boolean {
    val sdf = SimpleDateFormat(format, Locale.CHINA)
    val startTimeUtils = Calendar.getInstance()
    startTimeUtils.time = sdf.parse(startTime)
    // Calendar is lenient by default, so a day sum past the end of the month rolls over into the
    // following months.
    startTimeUtils[Calendar.DAY_OF_MONTH] = startTimeUtils[Calendar.DAY_OF_MONTH] + days
    val endTime = Calendar.getInstance()
    endTime.time = sdf.parse(this)
    // Compares the receiver's time, not the clock; equal instants give false.
    return endTime.after(startTimeUtils)
}
