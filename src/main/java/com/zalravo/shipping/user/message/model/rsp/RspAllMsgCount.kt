package com.zalravo.shipping.user.message.model.rsp

import com.zalravo.comm.http.entity.ResultData

/**
 * Unread counts per message kind, as strings.
 */
open class RspAllMsgCount(
    var balanceMsgNum: String = "",
    var recommendMsgNum: String = "",
    var systemMsgNum: String = "",
    var waybillMsgNum: String = ""
) : ResultData()
