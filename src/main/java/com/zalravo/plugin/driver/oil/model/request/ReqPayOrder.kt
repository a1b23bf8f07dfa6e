package com.zalravo.plugin.driver.oil.model.request

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp

/**
 * Every field is a String that defaults to empty, including the amount. The reply is read as
 * BaseRsp of RspPayOrder.
 */
class ReqPayOrder(
    var stationId: String = "", // Station ID
    var oilModel: String = "", // Fuel model
    var oilTrdModel: String = "",
    var gunNo: String = "", // Gun number
    var merchantId: String = "",
    var oilMoney: String = "", // Refueling amount
    var token: String = "",
    var userPwd: String = "", // Payment password
    var couponType: String = "", // Coupon type
    var couponNo: String = "" // Coupon number
) : BaseNewRequest<BaseRsp<RspPayOrder>>("/oilcard-app/oilcard/trd/payOrder")
