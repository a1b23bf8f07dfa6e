package com.zalravo.shipping.waybill.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.PageList

/**
 * Payment application records, filtered by detail id and order id, both empty by default.
 */
class ReqPaymentInfoList(
    var detailId: String = "",
    var orderId: String = ""
) : BaseNewRequest<BaseRsp<PageList<RspPaymentInfoList>>>("ship-app/shipOrder/payApply/carrierPayApplyRecordList")
