// Stand-in for DoKit (com.didichuxing.doraemonkit), lighter than the served AAR: there is no floating
// debug panel here; building sets up the app's own tools (onAppInit) and keeps them.
package com.didichuxing.doraemonkit

import android.app.Application
import android.content.Context
import com.didichuxing.doraemonkit.kit.AbstractKit

object DoKit {
    var kits: List<AbstractKit> = emptyList()
        private set
    var webDoorCallback: ((Context, String) -> Unit)? = null
        private set

    class Builder(private val app: Application) {
        private var customKits: List<AbstractKit> = emptyList()
        private var webDoor: ((Context, String) -> Unit)? = null

        fun customKits(kits: List<AbstractKit>): Builder = apply { customKits = kits }

        fun webDoorCallback(callback: (Context, String) -> Unit): Builder = apply { webDoor = callback }

        fun disableUpload(): Builder = this

        fun debug(debug: Boolean): Builder = this

        fun build() {
            kits = customKits
            webDoorCallback = webDoor
            customKits.forEach { it.onAppInit(app) }
        }
    }
}
