package com.zalravo.shipping.user.message.model.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.shipping.user.message.model.rsp.RspMessageOrderInfoDetail

/** The state of the order a message is about. */
class ReqMessageOrderInfoDetail(var orderId: String = "") :
    BaseNewRequest<BaseRsp<RspMessageOrderInfoDetail>>("mms-app/tips/queryOrderState")
