package com.zalravo.shipping.user.message.model.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.ResultData

/** Marks one message read. */
class ReqReadTipsInfo(var informId: String = "", var sysType: String = "1") :
    BaseNewRequest<BaseRsp<ResultData>>("mms-app/tips/readTipsInfo")
