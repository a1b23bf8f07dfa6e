package com.zalravo.shipping.oil.model.request

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp

/**
 * 预计入账金额
 */
class ReqCalculateRealMoneyNew(
    var merchantId: String? = null,
    var stationId: String? = null,
    var oilModel: String = "",
    var oilMoney: String = "0.00",
    var subsidiaryId: String? = null,
    var bookNo:String?=null,
    var bookType:String?=null
) :
    BaseNewRequest<BaseRsp<RspCalculateRealMoneyNew?>>("oilcard-app/oilcard/calculateRealMoney")
