package com.zalravo.shipping.user.message.model.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.shipping.user.message.model.rsp.RspAllMsgCount

/**
 * 各类未读消息数量
 */
class ReqAllMsgCount : BaseNewRequest<BaseRsp<RspAllMsgCount>>("mms-app/tips/queryAllMsgCount")
