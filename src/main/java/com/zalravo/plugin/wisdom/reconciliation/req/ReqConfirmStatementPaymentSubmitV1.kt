package com.zalravo.plugin.wisdom.reconciliation.req

/**
 * One row of a payment submit: the amount applied for now, for one business subsidiary.
 */
class ReqConfirmStatementPaymentSubmitV1(
    var amountOfThisApplication: String?,
    var busiSubsidiaryId: String?
)
