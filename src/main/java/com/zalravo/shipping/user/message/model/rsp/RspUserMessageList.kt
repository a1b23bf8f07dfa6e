package com.zalravo.shipping.user.message.model.rsp

import com.zalravo.comm.http.entity.PageList

/**
 * A page of messages that also carries the unread counts per kind.
 */
class RspUserMessageList : PageList<RspUserMessage>() {
    var balanceMsgNum: String = ""
    var recommendMsgNum: String = ""
    var systemMsgNum: String = ""
    var waybillMsgNum: String = ""
}

val RspUserMessageList.rspAllMsgCount: RspAllMsgCount
    get() = RspAllMsgCount().also {
        it.balanceMsgNum = balanceMsgNum
        it.recommendMsgNum = recommendMsgNum
        it.systemMsgNum = systemMsgNum
        it.waybillMsgNum = waybillMsgNum
    }
