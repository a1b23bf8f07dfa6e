/*
 * Checks connectivity before a call reaches a channel: when connected, it hands the activity, call
 * and callback straight to the channel, and otherwise it reports failure without touching the
 * channel.
 */
package com.zalravo.shipping.home.main.dialog.netphone

import android.app.Activity
import com.calvidor.lib.utils.UtilTool
import com.zalravo.shipping.home.main.dialog.netphone.NetPhoneUtils.EffectiveCall
import com.zalravo.shipping.home.main.dialog.netphone.NetPhoneUtils.NetPhoneChannel

 internal object Engine {
    fun dispatch(
        activity: Activity,
        ch: NetPhoneChannel,
        effective: EffectiveCall,
        result: ((Boolean, String?) -> Unit)?
    ) {
        // A null callback becomes a no-op, so the channel can always invoke it.
        val callback = result ?: { _, _ -> }

        if (!UtilTool.isConnect(activity)) {
            callback(false, "网络异常")
            return
        }

        ch.call(activity, effective, callback)
    }
}
