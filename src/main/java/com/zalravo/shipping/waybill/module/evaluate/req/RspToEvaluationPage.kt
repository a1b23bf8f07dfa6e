package com.zalravo.shipping.waybill.module.evaluate.req

/**
 * Answer of queryEvaluationBusinessDetail: the evaluation that was given, in its fullest form.
 */
data class RspToEvaluationPage(
    val evaluationDetailInfo: RspToEvaluationPageV1? = null
)
