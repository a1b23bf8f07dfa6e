package com.zalravo.plugin.wisdom.widget

import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.View
import androidx.annotation.ColorInt

/**
 * Gives the view a gradient background from [startColor] to [endColor], with corners of [radiusDP]
 * and a [strokeDp] wide border in [strokeColor] (both in dp).
 */
fun View.setGradientShape(
    startColor: Int,
    endColor: Int,
    orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.BL_TR,
    radiusDP: Float = 0F,
    strokeDp: Float = 0F,
    @ColorInt strokeColor: Int
) {
    val dm = resources.displayMetrics
    val shape = GradientDrawable(orientation, intArrayOf(startColor, endColor))
    shape.cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radiusDP, dm)
    shape.setStroke(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, strokeDp, dm).toInt(), strokeColor)
    background = shape
}
