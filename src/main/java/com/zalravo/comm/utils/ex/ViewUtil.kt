package com.zalravo.comm.utils.ex

import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.View
import android.widget.Toast

/**
 * View helpers for Java callers; Kotlin callers use the extensions below.
 */
object ViewUtil {

    /** VISIBLE when [visible], otherwise GONE. A null view is skipped. */
    @JvmStatic
    fun setVisible(view: View?, visible: Boolean) {
        view?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** True only for a view that is VISIBLE itself; a null view counts as not visible. */
    @JvmStatic
    fun isVisible(view: View?): Boolean = view?.visibility == View.VISIBLE

    @JvmStatic
    fun showToast(view: View, msg: String?) {
        Toast.makeText(view.context, msg, Toast.LENGTH_SHORT).show()
    }

    /**
     * Gives the view a gradient background from [startColor] to [endColor]; [radius] is in dp and
     * rounds all four corners. A null orientation means left to right.
     */
    @JvmStatic
    fun setGradientShape(view: View, startColor: Int, endColor: Int, orientation: GradientDrawable.Orientation?, radius: Float) {
        val shape = GradientDrawable(orientation ?: GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(startColor, endColor))
        shape.cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radius, view.resources.displayMetrics)
        view.background = shape
    }
}

fun View?.setVisible(visible: Boolean) = ViewUtil.setVisible(this, visible)

fun View.setGradientShape(startColor: Int, endColor: Int, orientation: GradientDrawable.Orientation? = null, radius: Float = 0f) =
    ViewUtil.setGradientShape(this, startColor, endColor, orientation, radius)

/** VISIBLE or GONE. */
var View.isVisible: Boolean
    get() = ViewUtil.isVisible(this)
    @JvmName("setIsVisible") set(value) = ViewUtil.setVisible(this, value)

/** Same as [isVisible]. */
var View.visible: Boolean
    @JvmName("getVisibleValue") get() = ViewUtil.isVisible(this)
    @JvmName("setVisibleValue") set(value) = ViewUtil.setVisible(this, value)
