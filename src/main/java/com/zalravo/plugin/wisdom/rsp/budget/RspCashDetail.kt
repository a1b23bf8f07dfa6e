package com.zalravo.plugin.wisdom.rsp.budget

/**
 * The bank a take-out went to.
 */
class RspCashDetail {
    var depositBankName: String? = null
}
