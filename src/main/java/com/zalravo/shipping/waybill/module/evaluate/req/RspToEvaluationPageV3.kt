/*
 * Describes one file attached to an item; all three fields default to null.
 */
package com.zalravo.shipping.waybill.module.evaluate.req

data class RspToEvaluationPageV3(
    val fileId: String? = null,
    val fileType: String? = null,
    val fileUrl: String? = null,
)
