/*
 * Posts an order id and an address string to the receive-address scope check, which answers with
 * its own scope response.
 */
package com.zalravo.shipping.waybill.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp

class ReqCheckReceiveAddressScope(
    var orderId:String = "",
    var orderAddress:String = ""
) :BaseNewRequest<BaseRsp<RspCheckReceiveAddressScope>>("ship-app/shipOrder/transportReceive/checkReceiveAddressScope")
