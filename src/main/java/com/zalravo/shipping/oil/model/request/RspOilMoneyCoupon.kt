package com.zalravo.shipping.oil.model.request

import com.zalravo.comm.http.entity.ResultData

/**
 * 使用加油优惠券,获得抵扣金额
 */
data class RspOilMoneyCoupon(
        var couponRecordCode: String = "",
        var couponUnitMoney: String = "",
        var couponTypeId: String = ""
) : ResultData()
