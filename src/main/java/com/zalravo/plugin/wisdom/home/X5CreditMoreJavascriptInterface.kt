/*
 * Keeps the activity only through a weak reference that destroy clears, so holding this bridge
 * does not keep the activity alive.
 */
package com.zalravo.plugin.wisdom.home

import androidx.fragment.app.FragmentActivity
import java.lang.ref.WeakReference

/**
 * JavascriptInterface Base
 */
open class X5CreditMoreJavascriptInterface(activity: FragmentActivity) {
    private var activity: WeakReference<FragmentActivity> ?= null

    init {
        this.activity = WeakReference(activity)
    }

    fun destroy() {
        this.activity = null
    }
}
