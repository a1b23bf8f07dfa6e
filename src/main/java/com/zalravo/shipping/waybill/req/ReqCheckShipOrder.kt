/*
 * Sends an order id, huge flag, weight and ship id to the delist check; the nullable fields
 * default to empty strings, not null.
 */
package com.zalravo.shipping.waybill.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp

data class ReqCheckShipOrder(
        var orderId: String = "",
        var hugeFlag: String?="",
        var weight: String?="",
        var shipId: String?=""
) : BaseNewRequest<BaseRsp<CheckOrder>>("ship-app/shipOrder/clinch/checkShipDelistOrder")
