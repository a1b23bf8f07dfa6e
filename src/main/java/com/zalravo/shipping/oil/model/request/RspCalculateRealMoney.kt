/*
 * Carries a calculated payment result as a ResultData subclass, with every amount and coupon field
 * kept as a nullable string that defaults to empty.
 */
package com.zalravo.shipping.oil.model.request

import com.zalravo.comm.http.entity.ResultData

data class RspCalculateRealMoney(
    val totalMoney: String? = "",//金额
    val money: String? = "",
    val discountMoney: String? = "",//折扣金额
    val activeDiscountMoney: String? = "", //活动金额，内部字段，用户计算实际成交金额
    val enableActiveCouponCumulation: String? = "", //叠加优惠券返回此字段值0-可以，1-不可以
    val activeCouponTypeNo: String? = "", //优惠券类型 满减类/折扣类
): ResultData()
