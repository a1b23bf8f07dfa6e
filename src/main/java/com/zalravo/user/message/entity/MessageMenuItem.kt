package com.zalravo.user.message.entity

/** An entry of the message centre: its name, icon and unread count. */
data class MessageMenuItem(var name: String = "", var resId: Int = 0, var count: String = "")
