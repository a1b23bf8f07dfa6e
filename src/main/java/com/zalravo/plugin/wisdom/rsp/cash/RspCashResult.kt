package com.zalravo.plugin.wisdom.rsp.cash

import com.zalravo.comm.http.entity.ResultData

/**
 * Result of a take-out: the bank it went to, that card's last digits and the amount.
 */
class RspCashResult : ResultData() {
    var bankName: String? = null
    var bankNo: String? = null
    var money: String? = null
}
