@file:JvmName("LoginHelp")

package com.zalravo.comm.data.help

import android.content.Context
import androidx.fragment.app.Fragment
import com.zalravo.comm.CommServer
import com.zalravo.comm.pluginserver.AMainServer

/**
 * Runs [block] when someone is logged in; otherwise asks the main plugin to open the login, from
 * the receiver when it is a Context or a Fragment.
 */
fun Any?.isLogin(block: () -> Unit) {
    if (CommServer.getUserServer().isLogin()) {
        block()
        return
    }
    val context: Context? = when (this) {
        is Context -> this
        is Fragment -> this.context
        else -> null
    }
    if (context != null) {
        AMainServer.getPluginServer()?.openLogin(context)
    }
}

/** [isLogin] on [owner]. */
@JvmName("isLoginOf")
fun isLogin(owner: Any?, block: () -> Unit) = owner.isLogin(block)
