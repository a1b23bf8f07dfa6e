/*
 * Lists the read-state filter codes 0, 1 and 2 used as readState.
 */
package com.zalravo.shipping.user.message.model.req

enum class UserMessageReadType(var type: Int) {
    未读(0),
    已读(1),
    全部(2);

    companion object {
        @JvmStatic
        fun get(type: Int): UserMessageReadType {
            // An unknown code, e.g. 7, falls back to 全部 rather than throwing.
            return UserMessageReadType.values().firstOrNull { it.type == type } ?: 全部
        }
    }

}
