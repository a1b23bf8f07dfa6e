/*
 * Carries four summed totals as nullable strings, each null by default.
 */
package com.zalravo.shipping.home.main.req

data class AccountConfirmingSumDto(
    var packCountSum : String? = null,
    var totalAmountSum : String? = null,
    var settledAmountSum : String? = null,
    var settleMoneySum : String? = null
)
