package com.zalravo.shipping.oil.model.request

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp

/**
 *默认优惠券
 */
class ReqOilMoneyCoupon(
        var consumptionAmount: String = "0.00",
        var couponTypeId: Int = 5,
        var merchantId: String? = null,
        var stationId: String? = null
                       ) :
        BaseNewRequest<BaseRsp<RspOilMoneyCoupon?>>("mms-app/coupon/queryDefaultUseCoupon")
