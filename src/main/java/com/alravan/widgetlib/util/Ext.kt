/*
 * Converts sizes between pixels, dp and sp using the system display metrics, and formats calendars
 * and date strings with SimpleDateFormat patterns.
 */
package com.alravan.widgetlib.util

import android.content.res.Resources
import android.util.TypedValue
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Divides by density and truncates, so 90 px at density 2.0 gives 45, and 91 px also gives 45.
 */
val Int.px2Dp: Int
    get() = (this / Resources.getSystem().displayMetrics.density).toInt()
val Float.dp: Int
    get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, Resources.getSystem().displayMetrics).toInt()
val Float.sp: Int
    get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this, Resources.getSystem().displayMetrics).toInt()
/**
 * Converts the float to whole pixels first, then divides by scaledDensity, truncating twice.
 */
val Float.dp2Sp: Int get() = (dp / Resources.getSystem().displayMetrics.scaledDensity).toInt()

/** The function forms the widgets call: getSp(17f) is 17f.sp, getPx2Dp(v) is v.px2Dp. */
@JvmName("spOf")
fun getSp(value: Float): Int = value.sp

@JvmName("px2DpOf")
fun getPx2Dp(value: Int): Int = value.px2Dp

/**
 * 按给定格式把日历格式化为字符串，日历为空时返回空串
 */
fun Calendar?.getDefTime(formatStr: String): String {

    // A null calendar yields an empty string instead of throwing.
    if (this == null) {
        return ""
    }

    return SimpleDateFormat(formatStr).format(time)
}

fun String.formatToDate(format: String): String {
    val sdf = SimpleDateFormat(format)
    // Parses and re-formats with the same pattern, so the output is normalized; unparseable input
    // throws ParseException.
    return sdf.format(sdf.parse(this))

}
