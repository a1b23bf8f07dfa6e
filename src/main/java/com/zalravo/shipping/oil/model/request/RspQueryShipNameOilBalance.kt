package com.zalravo.shipping.oil.model.request

import com.zalravo.comm.http.entity.ResultData

/**船余额*/
class RspQueryShipNameOilBalance(
    var leftMoney: String? = null, // 余额
    var mobile: String? = null,
    var discountMoney: String? = null,
    var activeDiscountMoney: String? = null
) : ResultData()
