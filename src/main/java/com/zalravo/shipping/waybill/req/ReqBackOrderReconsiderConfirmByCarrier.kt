/*
 * Sends an order id and detail id to the carrier back-order reconsideration confirm path, typed to
 * expect a BaseRsp of ResultData.
 */
package com.zalravo.shipping.waybill.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.ResultData

data class ReqBackOrderReconsiderConfirmByCarrier(
    var orderId: String = "", //订单id
    var detailId: String = "",
) : BaseNewRequest<BaseRsp<ResultData>>("ship-app/shipOrder/carrierBackOrder/backOrderReconsiderConfirmByCarrier")
