package com.zalravo.shipping.user.message.model.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.shipping.user.message.model.rsp.RspAllMsgCount

/** Unread counts per message kind. */
class ReqAllMsgCount(var sysType: String = "1") :
    BaseNewRequest<BaseRsp<RspAllMsgCount>>("mms-app/tips/queryAllMsgCount")
