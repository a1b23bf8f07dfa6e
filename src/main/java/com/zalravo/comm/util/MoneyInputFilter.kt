/*
 * Accepts an edit only if the text it would produce is digits with an optional point and at most
 * `decimals` fractional digits; an empty result is allowed, and any other edit inserts nothing.
 */
package com.zalravo.comm.util

import android.text.InputFilter
import android.text.Spanned
import java.util.regex.Pattern

/**
 * 描述：价格输入过滤
 */
class MoneyInputFilter(private val decimals: Int = 2) : InputFilter {
    private val pattern = Pattern.compile("^\\d*(\\.\\d{0," + decimals + "})?$")

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        val builder = StringBuilder(dest)
        builder.replace(dstart, dend, source.subSequence(start, end).toString())
        return if (builder.isEmpty()) {
            null
        } else if (builder.toString() == ".") {
            // A lone "." becomes "0." when typed; when a deletion leaves only ".", "0" is put back
            // in place of the removed text.
            if (start == end) "0" else "0."
        } else if (pattern.matcher(builder).matches()) {
            null
        } else {
            ""
        }
    }
}
