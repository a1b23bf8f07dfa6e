/*
 * Formats a Date with a pattern and puts a Date into a Calendar, as static methods with top-level
 * and extension functions that call them.
 */
package com.zalravo.comm.utils.ex

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateUtil {

    /** Formats [date] with the pattern [format], e.g. "yyyy-MM-dd"; a null date gives "". */
    @JvmStatic
    fun getFormatTime(date: Date?, format: String): String {
        date ?: return ""
        return SimpleDateFormat(format, Locale.getDefault()).format(date)
    }

    @JvmStatic
    fun toCalendar(date: Date): Calendar = Calendar.getInstance().apply { time = date }
}

fun getFormatTime(date: Date?, format: String): String = DateUtil.getFormatTime(date, format)

/**
 * Without this name the extension and the top-level getFormatTime would share one JVM signature.
 */
@JvmName("formatTime")
fun Date?.getFormatTime(format: String): String = DateUtil.getFormatTime(this, format)

fun Date.toCalendar(): Calendar = DateUtil.toCalendar(this)
