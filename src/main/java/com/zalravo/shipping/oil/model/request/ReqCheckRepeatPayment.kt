package com.zalravo.shipping.oil.model.request

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.ResultData

/**
 * 校验是否重复消费
 */
class ReqCheckRepeatPayment(
    var money: String? = null,
    var stationId: String? = null
) :
    BaseNewRequest<BaseRsp<ResultData?>>("oilcard-app/oilcard/validatePayRepeat")
