/*
 * Fetches the stored evaluation detail for one business order by its ID.
 */
package com.zalravo.shipping.waybill.module.evaluate.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp

class ReqToEvaluationPage(
    // 业务订单ID
    var businessId: String? = null
) : BaseNewRequest<BaseRsp<RspToEvaluationPage>>("ship-app/carrier/evaluation/queryEvaluationBusinessDetail")
