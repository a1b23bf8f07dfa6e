/*
 * Adds Iterable extensions that total amounts with NumUtil.sum and join elements with commas. The
 * JvmName and JvmMultifileClass annotations expose these to Java as static methods of a
 * CollectionUtilV1 facade.
 */
@file:JvmName("CollectionUtilV1")
@file:JvmMultifileClass

package com.zalravo.plugin.wisdom.util

import com.zalravo.comm.utils.NumUtil

/**
 * 比较是钱的大小
 */
inline fun<T> Iterable<T>.compareBig(money: Double, block: (T) -> Double): Boolean {
    var initValue = 0.0
    this.forEach {
        initValue = NumUtil.sum(initValue, block.invoke(it))
    }
    // The comparison is strict: for items 30 and 20 with money 50, 50 < 50 gives false. An empty
    // iterable totals 0.0, so it returns true only for negative money.
    return money < initValue
}

/**
 * 用逗号拼接各元素
 */
inline fun<T> Iterable<T>.toCommaString(): String {
    val stringBuffer = StringBuffer()
    this.forEach {
        // A comma goes before every element, and the first one is removed afterwards: [1, 2, 3]
        // gives ",1,2,3" and then "1,2,3". Null elements appear as "null", and an empty iterable
        // gives "".
        stringBuffer.append(",")
        stringBuffer.append(it.toString())
    }
    if (stringBuffer.isNotEmpty()) {
        stringBuffer.deleteCharAt(0)
    }
    return stringBuffer.toString()
}

/**
 * 用逗号拼接各元素经 block 转换后的字符串
 */
inline fun<T> Iterable<T>.toCommaString(block: (T) -> String): String {
    val stringBuffer = StringBuffer()
    this.forEach {
        stringBuffer.append(",")
        stringBuffer.append(block.invoke(it))
    }
    if (stringBuffer.isNotEmpty()) {
        stringBuffer.deleteCharAt(0)
    }
    return stringBuffer.toString()
}

/**
 * 进行累加计算
 */
inline fun<T> Iterable<T>.toComputeAdd(block: (T) -> String): Double {
    var money = 0.0
    this.forEach {
        // Strings that do not parse count as 0.0: "12.5", "abc" and "" total 12.5.
        money = NumUtil.sum(money, block.invoke(it).toDoubleOrNull()?:0.0)
    }
    return money
}
