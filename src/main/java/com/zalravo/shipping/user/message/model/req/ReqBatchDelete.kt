package com.zalravo.shipping.user.message.model.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.ResultData

/** Deletes the messages whose ids are listed, comma separated. */
class ReqBatchDelete(var operateType: String = "", var informIds: String = "") :
    BaseNewRequest<BaseRsp<ResultData>>("mms-app/tips/batchDelete")
