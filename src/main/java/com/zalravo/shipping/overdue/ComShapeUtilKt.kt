package com.zalravo.shipping.overdue

import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.view.View

import androidx.annotation.ColorInt

fun View.setGradientShape(
    startColor: Int,
    endColor: Int,
    orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.BL_TR, radiusDP: Float = 0F, strokeDp: Float = 0F, @ColorInt strokeColor: Int
) {
    // A new drawable is built on each call, so views never share one shape's state.
    val shape = ComShapeUtil.createGradientShape(startColor, endColor, orientation, radiusDP, strokeDp, strokeColor)
    // The background setter needs API 16; older devices use the deprecated setBackgroundDrawable
    // with the same drawable.
    if (Build.VERSION.SDK_INT >= 16) {
        background = shape
    } else {
        @Suppress("DEPRECATION")
        setBackgroundDrawable(shape)
    }
}

/**
 * These overloads pass zero for any radius or stroke width not given.
 */
fun View.setGradientShape(startColor: Int, endColor: Int, @ColorInt strokeColor: Int) {
    return setGradientShape(startColor, endColor, GradientDrawable.Orientation.BL_TR, 0f, 0f, strokeColor)
}

fun View.setGradientShape(startColor: Int, endColor: Int, orientation: GradientDrawable.Orientation, radiusDP: Float, @ColorInt strokeColor: Int) {
    return setGradientShape(startColor, endColor, orientation, radiusDP, 0f, strokeColor)
}

fun View.setGradientShape(startColor: Int, endColor: Int, orientation: GradientDrawable.Orientation, @ColorInt strokeColor: Int) {
    return setGradientShape(startColor, endColor, orientation, 0f, 0f, strokeColor)
}
