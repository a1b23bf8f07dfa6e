/*
 * Holds one evaluation record; its item list nests RspToEvaluationPageV2 entries, which carry file
 * and tag lists in turn.
 */
package com.zalravo.shipping.waybill.module.evaluate.req

/**
 * All fields default to null, so callers must null-check each one, including score, which is kept
 * as text.
 */
data class RspToEvaluationPageV1(
    val itemDtoList: List<RspToEvaluationPageV2>? = null,
    val businessId: String? = null,
    val content1: String? = null,
    val content2: String? = null,
    val content3: String? = null,
    val content4: String? = null,
    val content5: String? = null,
    val contentJson: String? = null,
    val evaluateCustomerName: String? = null,
    val evaluateUserId: String? = null,
    val evaluateUserName: String? = null,
    val evaluationId: String? = null,
    val picUrl: String? = null,
    val score: String? = null,
    val systemCode: String? = null,
    val title: String? = null
)
