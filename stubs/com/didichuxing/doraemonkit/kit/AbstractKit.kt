// Stand-in for DoKit (com.didichuxing.doraemonkit), lighter than the served AAR: one tool of the
// debug panel, with its name and icon, set up at app start and run when picked.
package com.didichuxing.doraemonkit.kit

import android.app.Activity
import android.content.Context

abstract class AbstractKit {
    abstract fun getName(): Int

    abstract fun getIcon(): Int

    abstract fun onAppInit(context: Context)

    /** Runs the tool; true when it handled the pick. */
    open fun onClickWithReturn(activity: Activity): Boolean = true
}
