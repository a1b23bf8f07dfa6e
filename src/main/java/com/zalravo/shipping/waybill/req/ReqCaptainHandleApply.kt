/*
 * Carries a captain's handling of a payment application to the captainHandleApply path, keyed by
 * detail id and pay node type, and expects a BaseRsp of ResultData.
 */
package com.zalravo.shipping.waybill.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.ResultData

/**
 * The three leading fields are non-null, while noTaxOilMoney, payApplyId, payNo and centralizedSix
 * are nullable and start as null.
 */
data class ReqCaptainHandleApply(
    var detailId: String = "",
    var payNodeType: String = "",
    var handleState: String = "",

    var noTaxOilMoney: String? = null,
    var payApplyId: String? = null,
    var payNo: String? = null,

    var centralizedSix: String? = null,
) : BaseNewRequest<BaseRsp<ResultData>>("ship-app/shipOrder/payApply/captainHandleApply")
