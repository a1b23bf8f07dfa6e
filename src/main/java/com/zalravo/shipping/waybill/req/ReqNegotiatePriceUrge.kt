/*
 * Request that urges a negotiated price, keyed by negotiatePriceId, with a ResultData response.
 */
package com.zalravo.shipping.waybill.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.ResultData

/**
 * negotiatePriceId defaults to null, so it can be sent unset.
 */
class ReqNegotiatePriceUrge(
    var negotiatePriceId: String? = null,
) : BaseNewRequest<BaseRsp<ResultData>>("ship-app/shipOrder/payApply/negotiatePriceUrge")
