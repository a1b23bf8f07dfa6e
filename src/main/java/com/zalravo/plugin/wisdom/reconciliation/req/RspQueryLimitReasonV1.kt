/*
 * Carries a credit-limit reason and its notice, both defaulting to empty text.
 */
package com.zalravo.plugin.wisdom.reconciliation.req

data class RspQueryLimitReasonV1(
    /**
     * 授信限制原因
     */
    var auditTypeRemark:String="",

    /**
     * 授信说明
     */
    var auditTypeRemarkNotice:String=""
)
