/*
 * Describes one item tag; unlike its sibling classes, all four fields are required.
 */
package com.zalravo.shipping.waybill.module.evaluate.req

data class RspToEvaluationPageV4(
    val tagCode: String,
    val tagId: String,
    val tagName: String,
    val tagScore: String
)
