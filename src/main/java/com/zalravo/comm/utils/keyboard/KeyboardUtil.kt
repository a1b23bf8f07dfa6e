/*
 * Uses the focused view's window token, falls back to the decor view when nothing has focus, and
 * does nothing when the activity has no window or no input-method service.
 */
package com.zalravo.comm.utils.keyboard

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

object KeyboardUtil {

    /** Hides the soft keyboard from the focused view of [activity]. */
    @JvmStatic
    fun hideKeyboard(activity: Activity) {
        val view = activity.currentFocus ?: activity.window?.decorView ?: return
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
