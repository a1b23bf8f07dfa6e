/*
 * Sends an order id, a detail id and an optional cargo list to the deliver-goods check endpoint,
 * which answers with a generic result.
 */
package com.zalravo.shipping.waybill.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.ResultData

class ReqCheckConfirmDeliverGoods(
    var orderId: String = "",
    var detailId: String = "",
    var cargoList: List<Cargo>? = null
): BaseNewRequest<BaseRsp<ResultData>>("ship-app/shipOrder/transportDeliver/checkConfirmDeliverGoods")
