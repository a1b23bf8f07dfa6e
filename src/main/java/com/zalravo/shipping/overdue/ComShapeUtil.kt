/*
 * Builds two-color gradient backgrounds with optional rounded corners and a border, and installs
 * them on views. Every shorter createGradientShape overload forwards to the six-argument one,
 * filling in BL_TR orientation and a zero radius or stroke width where omitted. The
 * View.setGradientShape extensions mirror that same overload set: they build the drawable through
 * the full overload and set it as the view's background. Corner radius and stroke width are taken
 * in dp and turned into pixels by ResUtil.dp2px before they reach the drawable.
 */
package com.zalravo.shipping.overdue

import android.graphics.drawable.GradientDrawable

import androidx.annotation.ColorInt

import com.zalravo.comm.utils.ResUtil
import android.os.Build
import android.view.View

/**
 * 通用的按钮背景shape设计
 */
object ComShapeUtil {
    /**
     *  startColor 渐变开始颜色 <br/>
     *  endColor   渐变结束颜色 <br/>
     *  orientation 渐变方向 <br/>
     *  radiusDP   圆角半径dp <br/>
     *  strokeDp   边框线宽 <br/>
     *  strokeColor 边框颜色 <br/>
     */
    fun createGradientShape(
        startColor: Int,
        endColor: Int,
        orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.BL_TR,
        radiusDP: Float = 0F, strokeDp: Float = 0F, @ColorInt strokeColor: Int
    ): GradientDrawable {
        // The two colors become a two-stop gradient along the orientation, so with BL_TR
        // startColor sits at the bottom-left corner and endColor at the top-right.
        val shape = GradientDrawable(orientation, intArrayOf(startColor, endColor)).apply {
            cornerRadius = ResUtil.dp2px(radiusDP).toFloat()
            // The stroke is set on every call, so strokeColor must be passed even when no visible
            // border is wanted.
            setStroke(ResUtil.dp2px(strokeDp), strokeColor)
        }
        return shape
    }

    /**
     *  startColor 渐变开始颜色 <br/>
     *  endColor   渐变结束颜色 <br/>
     */
    fun createGradientShape(
        startColor: Int, endColor: Int, @ColorInt
        strokeColor: Int
    ): GradientDrawable {
        // Shortest form: BL_TR orientation, square corners and a zero-width stroke.
        return createGradientShape(
            startColor,
            endColor,
            GradientDrawable.Orientation.BL_TR,
            0f,
            0f,
            strokeColor
        )
    }

    /**
     * Keeps the caller's orientation and radius but passes a zero stroke width.
     */
    fun createGradientShape(
        startColor: Int,
        endColor: Int,
        orientation: GradientDrawable.Orientation,
        radiusDP: Float,
        @ColorInt strokeColor: Int
    ): GradientDrawable {
        return createGradientShape(
            startColor,
            endColor,
            orientation,
            radiusDP,
            0f,
            strokeColor
        )
    }

    /**
     * Keeps the caller's orientation only; radius and stroke width are both zero.
     */
    fun createGradientShape(
        startColor: Int,
        endColor: Int,
        orientation: GradientDrawable.Orientation,
        @ColorInt strokeColor: Int
    ): GradientDrawable {
        return createGradientShape(
            startColor,
            endColor,
            orientation,
            0f,
            0f,
            strokeColor
        )
    }
}

/**
 * Shares its defaults with the full createGradientShape, so omitting the same arguments gives the
 * same drawable.
 */
fun View.setGradientShape(
    startColor: Int,
    endColor: Int,
    orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.BL_TR, radiusDP: Float = 0F, strokeDp: Float = 0F, @ColorInt strokeColor: Int
) {
    val shape = ComShapeUtil.createGradientShape(startColor, endColor, orientation, radiusDP, strokeDp, strokeColor)
    // View.setBackground, which the background property calls, exists only from API 16, so older
    // devices go through the deprecated setBackgroundDrawable.
    if (Build.VERSION.SDK_INT >= 16) {
        background = shape
    } else {
        @Suppress("DEPRECATION")
        setBackgroundDrawable(shape)
    }
}

fun View.setGradientShape(startColor: Int, endColor: Int, @ColorInt strokeColor: Int) {
    // Each shorter overload below delegates to the full extension with the same defaults as the
    // matching ComShapeUtil overload.
    return setGradientShape(startColor, endColor, GradientDrawable.Orientation.BL_TR, 0f, 0f, strokeColor)
}

fun View.setGradientShape(startColor: Int, endColor: Int, orientation: GradientDrawable.Orientation, radiusDP: Float, @ColorInt strokeColor: Int) {
    return setGradientShape(startColor, endColor, orientation, radiusDP, 0f, strokeColor)
}

fun View.setGradientShape(startColor: Int, endColor: Int, orientation: GradientDrawable.Orientation, @ColorInt strokeColor: Int) {
    return setGradientShape(startColor, endColor, orientation, 0f, 0f, strokeColor)
}
