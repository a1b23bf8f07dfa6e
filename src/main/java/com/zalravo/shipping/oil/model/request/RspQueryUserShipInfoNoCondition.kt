package com.zalravo.shipping.oil.model.request

import com.zalravo.comm.http.entity.ResultData

/**用户船舶*/
class RspQueryUserShipInfoNoCondition(
    var shippingNm: String? = null, // 船名
    var bookName: String? = null,
    var subsidiaryName: String? = null
) : ResultData()
