/*
 * Adds to the inherited ResultData fields a nullable order count held as text, which starts as "0"
 * rather than null.
 */
package com.zalravo.plugin.wisdom.bank.req

import com.zalravo.comm.http.entity.ResultData

class RspBankOrder : ResultData() {
    var orderNums: String? = "0"
}
