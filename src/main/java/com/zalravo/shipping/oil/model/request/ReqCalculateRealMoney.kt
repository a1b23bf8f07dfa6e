package com.zalravo.shipping.oil.model.request

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp

/**
 * 预计入账金额
 */
class ReqCalculateRealMoney(
        var stationId: String = "",
        var token: String = "",
        var oilModel: String = "",
        var oilTrdModel: String = "",
        var gunNo: String = "",
        var oilMoney: String = "",
        var merchantId: String = ""
                           ) :
        BaseNewRequest<BaseRsp<RspCalculateRealMoney?>>("/oilcard-app/oilcard/trd/calculateRealMoney")
