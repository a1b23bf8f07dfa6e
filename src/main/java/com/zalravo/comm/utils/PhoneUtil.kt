package com.zalravo.comm.utils

import android.content.Context
import android.content.Intent
import android.net.Uri

object PhoneUtil {

    /** Opens the dialler with [phone] filled in; the user places the call. */
    @JvmStatic
    fun callPhone(context: Context?, phone: String?) {
        context ?: return
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + (phone ?: "")))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
