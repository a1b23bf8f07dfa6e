/*
 * Holds stateless helpers for date strings from the device clock, second-based timestamps, a bank
 * card length check, phone masking, a six-digit random number and a numeric-string test. Each date
 * helper builds a new SimpleDateFormat with the default locale and time zone.
 */
package com.zalravo.plugin.wisdom.util

import android.text.TextUtils
import java.text.SimpleDateFormat
import java.util.Date

object WisdomUtils {
    /**
     * 当前月份
     */
    fun getCurrentMonth(): String = SimpleDateFormat("yyyy-MM").format(Date(System.currentTimeMillis()))

    /**
     * 当前年份
     */
    fun getCurrentYear(): String = SimpleDateFormat("yyyy").format(Date(System.currentTimeMillis()))

    /**
     * 当前时间
     */
    fun getCurrentDay(): String = SimpleDateFormat("yyyy-MM-dd").format(Date(System.currentTimeMillis()))


    /**
     * 生成当前的时间戳
     */
    fun getTimeStr() :String{
        // Milliseconds are divided by 1000 with integer truncation, so 12345678 ms gives "12345".
        return (Date().time/1000).toString()
    }

    /**
     * 验证银行卡号
     */
    fun checkBankCard(bankCard: String): Boolean {
        // Only the length is tested, 16 to 19 inclusive. Characters are not checked, so any
        // 16-character string passes.
        if (bankCard.length in 16..19) {
            return true
        }
        return false
    }

    fun getMonthTime(date: Date): String = SimpleDateFormat("yyyy-MM").format(date)

    /**
     * 生成时间戳
     */
    fun getTimeStr(times : Long):String{
        // Truncates the same way as the no-argument version. Negative values round toward zero.
        return (times/1000).toString()
    }

    /**
     * 格式化日期
     */
    fun getDayTime(date: Date):String = SimpleDateFormat("yyyy-MM-dd").format(date)

    /**
     * 脱敏手机号
     */
    fun hidePartMobile(mobile :String): String {
        var mobileStr = ""
        if(TextUtils.isEmpty(mobile)){
            return mobileStr
        }else{
            // Only 11-character input is masked: "12345678901" becomes "123****8901". Any other
            // length returns "", the same as empty input.
            if(mobile.length == 11){
                mobileStr = mobile.substring(0,3)

                mobileStr += "****"

                mobileStr += mobile.substring(mobile.length - 4,mobile.length)
            }
        }
        return mobileStr
    }

    /**
     * 生成六位随机数
     */
    fun randomNum():String{
        // Math.random is in [0,1), so ×9+1 is in [1,10) and ×100000 is in [100000,1000000). toInt
        // then gives 100000 to 999999, always six digits.
        return (((Math.random() * 9 + 1) * 100000).toInt()).toString()
    }

    /**
     * 是否是整数或浮点数的字符串
     */
    fun checkNumber(str: String?): Boolean {
        // matches needs the whole string to fit. Only an optional leading minus is allowed, and a
        // dot needs digits on both sides. "-3.5" passes, while "3.", ".5" and "+1" fail. Null
        // returns false.
        var regex = "-[0-9]+(\\.[0-9]+)?|[0-9]+(\\.[0-9]+)?"
        return str?.matches(Regex(regex))?:false
    }


}
