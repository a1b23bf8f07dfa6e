/*
 * Request for a paged list of RespCarrierPayMoneyList pay entries belonging to one order id.
 */
package com.zalravo.shipping.waybill.module.list.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.PageList

class ReqCarrierPayMoneyList(var orderId: String? = null) :
    BaseNewRequest<BaseRsp<PageList<RespCarrierPayMoneyList>>>("ship-app/shipOrder/payApply/carrierPayMoneyList")
