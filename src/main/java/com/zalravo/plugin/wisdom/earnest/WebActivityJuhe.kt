package com.zalravo.plugin.wisdom.earnest

import android.content.Context
import com.zalravo.comm.ui.SysWebActivity

/**
 * Opens the aggregated payment page (the cashier's H5 address the server returned) in the app's
 * web screen.
 */
object WebActivityJuhe {

    @JvmStatic
    fun jumpToWebActivity(context: Context, url: String?) {
        SysWebActivity.startContentUI(context, "支付", url)
    }
}
