package com.zalravo.shipping.waybill.module.pick.model

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import java.math.BigDecimal

/**
 * 查询货源委托费用
 */
class ReqQueryShipOrderDelistMoney(
    var orderId: String? = "",
    var hugeFlag: Int? =0,
    var freightAmount: BigDecimal? = null
):BaseNewRequest<BaseRsp<RspQueryShipOrderDelistMoney>>("ship-app/shipOrder/queryShipOrderDelistMoney"){
}
