/*
 * Data-class request for the clinch bond-money query, so equality follows the fields; orderId
 * defaults to empty and hugeFlag may be null.
 */
package com.zalravo.shipping.waybill.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp

data class ReqQueryClinchBondMoney constructor(
    var orderId: String = "",
    var hugeFlag: String? = ""
) : BaseNewRequest<BaseRsp<RspQueryClinchBondMoney>>("ship-app/shipOrder/clinch/queryClinchBondMoney")
