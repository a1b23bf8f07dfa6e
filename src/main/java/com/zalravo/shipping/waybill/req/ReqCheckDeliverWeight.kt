/*
 * Sends an order id and a delivery weight, given as a string, to the weight check endpoint, which
 * answers with a generic result.
 */
package com.zalravo.shipping.waybill.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.ResultData

class ReqCheckDeliverWeight(
    var orderId: String = "",
    var deliverWeight: String = ""
): BaseNewRequest<BaseRsp<ResultData>>("ship-app/shipOrder/transportDeliver/checkDeliverWeight")
