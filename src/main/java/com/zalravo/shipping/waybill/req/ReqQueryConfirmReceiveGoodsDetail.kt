/*
 * Request for the confirm-receive-goods detail query; callers must pass both fields, orderId
 * non-null and updateTag possibly null.
 */
package com.zalravo.shipping.waybill.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp

class ReqQueryConfirmReceiveGoodsDetail constructor(
    var orderId: String,
    var updateTag: String?
) : BaseNewRequest<BaseRsp<RspConfirmReceiveGoodsDetail>>("ship-app/shipOrder/transportReceive/queryConfirmReceiveGoodsDetail")
