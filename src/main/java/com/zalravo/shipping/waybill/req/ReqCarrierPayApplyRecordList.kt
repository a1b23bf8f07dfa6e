package com.zalravo.shipping.waybill.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.PageList

class ReqCarrierPayApplyRecordList(detailId: String = "", orderId: String = "") :
    BaseNewRequest<BaseRsp<PageList<RspWaybillPayRecord>>>("ship-app/shipOrder/payApply/carrierPayApplyRecordList") {

    var detailId: String = ""

    var orderId: String = ""

    /**
     * Without these assignments, both ids would stay empty strings whatever arguments are passed.
     */
    init {
        this.detailId = detailId
        this.orderId = orderId
    }


}
