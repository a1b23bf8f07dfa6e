package com.zalravo.user.message.model.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.PageList
import com.zalravo.shipping.user.message.model.rsp.RspUserMessage

/** One page of a kind's messages of a month. */
class ReqTipsHistoryInfo(
    var nowPage: Int = 1,
    var pageSize: Int = 10,
    var year: String = "",
    var month: String = "",
    var informType: Int = 0,
    var sysType: String = "1"
) : BaseNewRequest<BaseRsp<PageList<RspUserMessage>>>("mms-app/tips/tipsHistoryInfo")
