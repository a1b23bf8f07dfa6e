package com.zalravo.plugin.wisdom.util

import android.content.Context
import com.zalravo.comm.CommServer
import com.zalravo.plugin.wisdom.bank.WisdomAddPersonBankActivity
import com.zalravo.plugin.wisdom.bank.WisdomAddPublicBankActivity
import com.zalravo.plugin.wisdom.req.isPublic

/**
 * Opens the add-card screen that fits the user: a public account (company / carrier) adds a
 * public bank account, anyone else a personal card. flag is passed on to the personal screen.
 */
object WisdomAddBankUtil {

    @JvmStatic
    fun addBank(context: Context?, flag: String) {
        context ?: return
        if (CommServer.getUserServer().login.isPublic()) {
            WisdomAddPublicBankActivity.startContentUI(context)
        } else {
            WisdomAddPersonBankActivity.startContentUI(context, flag)
        }
    }
}
