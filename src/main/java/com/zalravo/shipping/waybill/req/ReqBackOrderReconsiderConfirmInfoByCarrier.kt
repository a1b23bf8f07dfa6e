/*
 * Carries the same order id and detail id pair as the confirm request, but targets the info path
 * and is typed to return RspBackOrderReconsiderConfirmInfoByCarrier.
 */
package com.zalravo.shipping.waybill.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp

data class ReqBackOrderReconsiderConfirmInfoByCarrier(
    var orderId: String = "",
    var detailId: String = "",
) : BaseNewRequest<BaseRsp<RspBackOrderReconsiderConfirmInfoByCarrier>>("ship-app/shipOrder/carrierBackOrder/backOrderReconsiderConfirmInfoByCarrier")
