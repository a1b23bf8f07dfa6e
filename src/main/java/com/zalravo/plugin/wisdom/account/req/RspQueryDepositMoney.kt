/*
 * Response holding one balance as a string, extending ResultData.
 */
package com.zalravo.plugin.wisdom.account.req

import com.zalravo.comm.http.entity.ResultData

data class RspQueryDepositMoney(
    //押金或者账户余额
    var accountBalance: String = "",
) : ResultData() {
}
