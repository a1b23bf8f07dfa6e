/*
 * Request to the queryCentrProcureSixConfig endpoint; both fields may stay null, and the reply
 * parses as BaseRsp<RspQueryCentrProcureSixConfig>.
 */
package com.zalravo.shipping.waybill.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp

class ReqQueryCentrProcureSixConfig(
    var orderId: String? = null,
    var receiveWeight: String? = null
) : BaseNewRequest<BaseRsp<RspQueryCentrProcureSixConfig>>("/ship-app/shipOrder/transportReceive/queryCentrProcureSixConfig") {

}
