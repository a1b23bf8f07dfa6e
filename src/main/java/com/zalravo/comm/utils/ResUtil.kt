/*
 * Looks up dimensions, colours, strings and drawables through the application held by
 * AppCacheManager, so callers pass no Context.
 */
package com.zalravo.comm.utils

import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.core.content.ContextCompat
import com.calvidor.lib.AppCacheManager

/**
 * Resources of the running application.
 */
object ResUtil {

    /**
     * A getter, so the application is fetched on every call rather than stored.
     */
    private val context get() = AppCacheManager.getApplication<android.app.Application>()

    /**
     * toInt() truncates, so 10.5 px becomes 10.
     */
    @JvmStatic
    fun dp2px(dp: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics).toInt()

    @JvmStatic
    fun getResColor(res: Int): Int = ContextCompat.getColor(context, res)

    @JvmStatic
    fun getResString(res: Int, vararg args: Any?): String = context.getString(res, *args)

    @JvmStatic
    fun getResDrawable(res: Int): Drawable? = ContextCompat.getDrawable(context, res)
}
