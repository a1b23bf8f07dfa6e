/*
 * ResultData reply for ReqQueryBusinessEvaluation, nesting the evaluation state beside an order
 * id.
 */
package com.zalravo.shipping.waybill.module.list.req

import com.zalravo.comm.http.entity.ResultData

data class RspQueryBusinessEvaluationEntity(
    var data: RspQueryBusinessEvaluation? = null,
    var orderId: String? = null) : ResultData()
