/*
 * Stateless helpers for date strings, timestamps, and simple input checks and masking. The date
 * formatters use the default locale and time zone, and each call creates a new formatter rather
 * than sharing one.
 */
package com.zalravo.shipping.waybill.util

import android.text.TextUtils
import java.text.SimpleDateFormat
import java.util.Date

object WisdomUtils {
    /**
     * 获取当前月份
     */
    fun getCurrentMonth(): String {
        val format = SimpleDateFormat("yyyy-MM")
        return format.format(Date(System.currentTimeMillis()))
    }


    /**
     * 获取当前年份
     */
    fun getCurrentYear(): String {
        val format = SimpleDateFormat("yyyy")
        return format.format(Date(System.currentTimeMillis()))
    }


    /**
     * 获取当然天
     */
    fun getCurrentDay(): String {
        val format = SimpleDateFormat("yyyy-MM-dd")
        return format.format(Date(System.currentTimeMillis()))
    }

    /**
     * 获取10位数时间戳（秒）
     */
    fun getTimeStr(): String = (getTimeStr(Date().time))

    /**
     * 毫秒时间转10位数时间戳（秒）
     */
    fun getTimeStr(times: Long): String = (times / 1000).toString()

    /**
     * 检查银行卡号是否符合长度要求
     */
    fun checkBankCard(bankCard: String): Boolean {
        // Checks only the length, 15 to 30 inclusive; digits are not verified, so any 15-character
        // string passes.
        return if (bankCard.length in 15..30) true else false
    }

    /**
     * 根据时间转字符串
     */

    fun getMonthTime(date: Date): String {
        val format = SimpleDateFormat("yyyy-MM")
        return format.format(date)
    }

    /**
     * 根据时间转字符串
     */

    fun getDayTime(date: Date): String {
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm")
        return format.format(date)
    }

    /**
     * 格式化时间变成XXXX-XX-XX
     */
    fun getDayTimeV1(date: Date): String {
        val format = SimpleDateFormat("yyyy-MM-dd")
        return format.format(date)
    }


    /**
     * 隐藏手机号中间四位
     */
    fun hidePartMobile(mobile: String): String {
        // Returns an empty string for empty input and for any length other than 11. Otherwise it
        // keeps the first three and last four characters, so abcdefghijk becomes abc****hijk.
        var returnMobile = ""
        if (TextUtils.isEmpty(mobile))
            return returnMobile
        if (mobile.length == 11) {
            val start = mobile.substring(0, 3)
            val end = mobile.substring(mobile.length - 4, mobile.length)
            returnMobile = start + "****" + end
        }
        return returnMobile

    }

    /**
     * 生成6位随机数
     */
    fun randomNum(): String {
        // Math.random() is in [0,1), so this value is in [100000, 1000000), and truncation always
        // gives six digits, 100000 to 999999.
        val num = (Math.random() * 9 + 1) * 100000
        return num.toInt().toString()
    }

    /**
     * 判断输入的字符串是否为数字
     * [str] 需要检测的string
     */
    fun checkNumber(str: String?): Boolean =
        if (str != null && str.matches("-[0-9]+(\\.[0-9]+)?|[0-9]+(\\.[0-9]+)?".toRegex()))
            /**
             * The whole string must match: an optional leading minus, then digits, then an
             * optional fraction with at least one digit. So 1.5 and -2 pass, while 1., .5 and +1
             * fail.
             */
            true
        else
            false
}
