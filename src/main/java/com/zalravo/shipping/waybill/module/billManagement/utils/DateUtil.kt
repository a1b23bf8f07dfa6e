/*
 * Builds the first and last timestamps of one calendar month as "yyyy-MM-dd HH:mm:ss" strings, for
 * a start-to-end range.
 */
package com.zalravo.shipping.waybill.module.billManagement.utils

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class DateUtil {


    /**
     * Year and month are parsed with toInt, and the month runs from 1 to 12. For example, "2024"
     * and "2" give 2024-02-01 00:00:00 and 2024-02-29 23:59:59, because lengthOfMonth accounts for
     * leap years.
     */
    fun getFirstAndLastDayOfMonth(year: String ,month: String): Pair<String, String> {
        // 创建当月的第一天日期对象
        val firstDayOfMonth: LocalDateTime = LocalDateTime.of(year.toInt(), month.toInt(), 1, 0, 0,0)

        // 创建当月的最后一天日期对象
        val lastDayOfMonth: LocalDateTime = LocalDateTime.of(
            year.toInt(),
            month.toInt(),
            LocalDate.of(year.toInt(), month.toInt(), 1).lengthOfMonth(),
            23, 59,59
        )

        // 定义日期格式
        val dateFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

        // 格式化日期
        val firstDayStr = firstDayOfMonth.format(dateFormatter)
        val lastDayStr = lastDayOfMonth.format(dateFormatter)

        return Pair(firstDayStr, lastDayStr)
    }
}
