package com.zalravo.shipping.waybill.module.evaluate.req

/**
 * Answer of toEvaluationAddInfo: the items to rate, one rating row each, in this order.
 */
data class RspToEvaluationAdd(
    val evaluationItemConfigDetailList: List<RspToEvaluationAddV1>? = null
)

/**
 * One item to rate. evaluateType "0" no score, "1" stars, "2" levels; the flags are "1"/"0"
 * switches for the comment, the pictures and the tags.
 */
data class RspToEvaluationAddV1(
    // 评价配置编码, sent back with the evaluation
    val configCode: String? = null,
    // 业务订单配置项ID
    val itemId: String? = null,
    val itemName: String? = null,
    val evaluateType: String? = null,
    val commentFlag: String? = null,
    val fileFlag: String? = null,
    val smartTagFlag: String? = null,
    val tagConfigDtoList: List<RspToEvaluationAddV2>? = null
)

/**
 * A tag that can be chosen; tagScore is the star count it belongs to.
 */
data class RspToEvaluationAddV2(
    val tagId: String? = null,
    val tagCode: String? = null,
    val tagName: String? = null,
    val tagScore: String? = null
)
