package com.zalravo.shipping.home.main.model

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp

/**
 * 查询有多少个勋章
 */
class ReqQuerryMedalCount : BaseNewRequest<BaseRsp<RespMedalCountData>>("mms-app/medal/queryMedalCount")
