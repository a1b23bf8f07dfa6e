package com.zalravo.plugin.wisdom.reconciliation.req

import com.zalravo.comm.utils.JsonUtil

/**
 * One row of a payment submit: the amount applied for now, for one business subsidiary.
 */
class ReqConfirmStatementPaymentSubmitV1(
    var amountOfThisApplication: String?,
    var busiSubsidiaryId: String?
) {
    /** The row as JSON, so a list of rows reads as a JSON array (the debt check's money). */
    override fun toString(): String = JsonUtil.toJson(this)
}
