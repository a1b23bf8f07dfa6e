/*
 * Null checks as static methods for Java and as top-level functions for Kotlin.
 */
package com.zalravo.comm.utils.ex

object AnyUtil {

    @JvmStatic
    fun isNull(any: Any?): Boolean = any == null

    @JvmStatic
    fun isNotNull(any: Any?): Boolean = any != null
}

fun isNull(any: Any?): Boolean = AnyUtil.isNull(any)

fun isNotNull(any: Any?): Boolean = AnyUtil.isNotNull(any)
