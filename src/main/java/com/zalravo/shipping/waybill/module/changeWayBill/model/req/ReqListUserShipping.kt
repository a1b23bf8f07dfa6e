/*
 * Requests a page of EShipowner entries from the shipping-user query, sending one nullable
 * queryParam string that defaults to empty.
 */
package com.zalravo.shipping.waybill.module.changeWayBill.model.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.PageList
import com.zalravo.shipping.waybill.module.pick.model.EShipowner

class ReqListUserShipping(
    var queryParam: String? = ""
) : BaseNewRequest<BaseRsp<PageList<EShipowner>>>("mms-app/shipping/queryShippingUser")
