/*
 * Request for one business evaluation, keyed by evaluator id, type and business id, answered as
 * RspQueryBusinessEvaluationEntity.
 */
package com.zalravo.shipping.waybill.module.list.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp

class ReqQueryBusinessEvaluation(
    val evaluateUserId: String? = null,
    val businessId: String? = null,
    val evaluateUserType: String? = null
) : BaseNewRequest<BaseRsp<RspQueryBusinessEvaluationEntity>>("ship-app/carrier/evaluation/queryBusinessEvaluation") {
}
