package com.zalravo.shipping.waybill.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.PageList

/**
 * The response wraps the RspWaybillStatus rows in a PageList.
 */
class ReqQueryOrderStateByOrderId constructor(
    var orderId: String = ""
) :
    BaseNewRequest<BaseRsp<PageList<RspWaybillStatus>>>(
        "ship-app/shipOrder/orderDisplay/queryOrderStateByOrderId"
    ) {

}
