/*
 * Fetches the unread count for each message kind. On success it posts the data under
 * "onRspAllMsgSuccess", the name of the activity method that fills the menu. Otherwise it shows
 * the server message in a toast dialog.
 */
package com.zalravo.shipping.user.message.model

import com.calvidor.lib.mvvm.service.BaseViewModel
import com.zalravo.shipping.user.message.model.req.ReqAllMsgCount

class UserMessageMainModelV2 : BaseViewModel() {

    /** 各类消息未读数量 */
    fun queryAllMsgCount() {
        execute(ReqAllMsgCount()) { rsp ->
            if (rsp.success()) {
                setValue("onRspAllMsgSuccess", rsp.data)
            } else {
                showDialogToast(rsp.msg)
            }
        }
    }
}
