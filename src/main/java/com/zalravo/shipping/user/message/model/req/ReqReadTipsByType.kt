package com.zalravo.shipping.user.message.model.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.shipping.user.message.model.rsp.RspReadTipsByType

/** Marks every message of a kind read; year and month narrow it to one month of the history. */
class ReqReadTipsByType(
    var informType: String = "",
    var year: String = "",
    var month: String = "",
    var sysType: String = "1"
) : BaseNewRequest<BaseRsp<RspReadTipsByType>>("mms-app/tips/readTipsByType")
