package com.zalravo.shipping.user.message.model

/**
 * The message kinds of the message centre; type is the informType code the tips requests send and
 * the messages carry.
 */
enum class UserMessageType(var type: Int) {
    系统消息(1),
    运单信息(2),
    我的余额(3),
    推荐信息(4),
    议价信息(5),
    短信消息(6);

    companion object {
        /** An unknown code gives 系统消息. */
        @JvmStatic
        operator fun get(type: Int): UserMessageType {
            return values().firstOrNull { it.type == type } ?: 系统消息
        }
    }
}
