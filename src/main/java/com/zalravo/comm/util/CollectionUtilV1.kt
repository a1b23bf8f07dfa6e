@file:JvmName("CollectionUtilV1")
@file:JvmMultifileClass

package com.zalravo.comm.util

/**
 * Each element is preceded by the separator, so the leading separator is dropped afterwards. An
 * empty iterable gives "".
 */
fun <T> Iterable<T>.toCommaString(symbol: String = ","): String {
    val buffer = StringBuffer()
    forEach {
        buffer.append(symbol)
        buffer.append(it)
    }
    if (buffer.isNotEmpty()) {
        buffer.delete(0, symbol.length)
    }
    return buffer.toString()
}

/**
 * Same joining, but each element is first mapped through block.
 */
fun <T> Iterable<T>.toCommaString(symbol: String = ",", block: (T) -> String): String {
    val buffer = StringBuffer()
    forEach {
        buffer.append(symbol)
        buffer.append(block.invoke(it))
    }
    if (buffer.isNotEmpty()) {
        buffer.delete(0, symbol.length)
    }
    return buffer.toString()
}
