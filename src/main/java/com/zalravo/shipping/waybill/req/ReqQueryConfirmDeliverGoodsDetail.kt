/*
 * Request for the confirm-deliver-goods detail query, sent with only orderId and answered as
 * BaseRsp<RspConfirmDeliverGoodsDetail>.
 */
package com.zalravo.shipping.waybill.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp

class ReqQueryConfirmDeliverGoodsDetail constructor(
    var orderId: String = ""
) : BaseNewRequest<BaseRsp<RspConfirmDeliverGoodsDetail>>("ship-app/shipOrder/transportDeliver/queryConfirmDeliverGoodsDetail")
