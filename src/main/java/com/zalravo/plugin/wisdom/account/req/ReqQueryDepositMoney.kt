/*
 * Request for one subsidiary's deposit money, answered by BaseRsp wrapping RspQueryDepositMoney.
 */
package com.zalravo.plugin.wisdom.account.req

import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.plugin.wisdom.BaseWisdomRequest

class ReqQueryDepositMoney(var subsidiaryId: String = "") : BaseWisdomRequest<BaseRsp<RspQueryDepositMoney>>(
    "pps-app/account/deposit/queryDepositMoney") {
}
