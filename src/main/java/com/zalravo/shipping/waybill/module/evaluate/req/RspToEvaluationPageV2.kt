/*
 * Describes one evaluated item with its score, comment, level and nested file and tag lists.
 */
package com.zalravo.shipping.waybill.module.evaluate.req

/**
 * Every field may be null.
 */
data class RspToEvaluationPageV2(
    val businessItemId: String? = null,
    val fileDtoList: List<RspToEvaluationPageV3>? = null,
    val itemComment: String? = null,
    val itemName: String? = null,
    val itemScore: String? = null,
    val level: String? = null,
    val tagDtoList: List<RspToEvaluationPageV4>? = null
)
