/*
 * Data-class request with the same two fields as the clinch bond-money query but answered as
 * BaseRsp<RspBondMoney>.
 */
package com.zalravo.shipping.waybill.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp

data class ReqQueryEarnestMoneyAndBondMoney constructor(
    var orderId: String = "",
    var hugeFlag: String? = ""
) : BaseNewRequest<BaseRsp<RspBondMoney>>("ship-app/shipOrder/clinch/queryEarnestMoneyAndBondMoney")
