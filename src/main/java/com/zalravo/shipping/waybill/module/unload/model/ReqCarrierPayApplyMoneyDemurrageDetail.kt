/*
 * Requests the demurrage detail for one settlement item; the reply is a BaseRsp wrapping
 * PayApplyMoneyDemurrageDetail.
 */
package com.zalravo.shipping.waybill.module.unload.model

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp

/**
 * detailId and payNodeType default to empty strings, while payNo and extraFlag default to null.
 */
class ReqCarrierPayApplyMoneyDemurrageDetail(
    var detailId: String = "",
    var payNodeType: String = "",
    var payNo: String? = null,
    var extraFlag: String? = null,
):BaseNewRequest<BaseRsp<PayApplyMoneyDemurrageDetail>>(
    url = "ship-app/shipOrder/payApply/carrierPayApplyMoneyDemurrageDetail"
)
