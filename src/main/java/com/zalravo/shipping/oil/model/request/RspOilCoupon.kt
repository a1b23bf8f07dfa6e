package com.zalravo.shipping.oil.model.request

import com.zalravo.comm.http.entity.ResultData

/**
 * 加油返现券
 */
class RspOilCoupon(
    var couponUnitMoney: String = "", // 券面金额
    var minMoney: String = "", // 满多少可用
    var discountMoneyTop: String = "", // 最多抵用
    var useThreshold: String = "", // 使用门槛
    var discountType: String = "", // 1:金额
    var discountRatio: String = "", // 折扣
    var discountRatioStr: String = "",
    var haveUsed: String? = null, // 0:未使用
    var haveExpire: String? = null, // 0:未过期
    var isUse: String? = null // 1:可用
) : ResultData()
