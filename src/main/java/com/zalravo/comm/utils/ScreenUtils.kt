/*
 * Converts whole dp to pixels, dropping the fraction, and reads the screen width, both from the
 * given context's display metrics.
 */
package com.zalravo.comm.utils

import android.content.Context
import android.util.TypedValue

object ScreenUtils {

    @JvmStatic
    fun dpToPixels(context: Context, dp: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics).toInt()

    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels
}
