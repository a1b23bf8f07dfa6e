/*
 * Holds the settlement result: the summed amount, the check state, the list of receipt entries, a
 * limit flag and a debt list. checkState defaults to "", and the other fields default to null.
 */
package com.zalravo.plugin.wisdom.settlement.req

import com.zalravo.comm.http.entity.ResultData
import com.zalravo.plugin.wisdom.req.RspCheckCustomerTotalDebt

class RspSettleApplyPreV1 (
    //金额合计
    var sumSelectMoney: String? = null,

    var checkState: String? = "",

    //结算主收款单列表
    var receiptFundList: List<RspSettleApplyPre>? = null,

    //限制结算提示
    var limitFlag: String? = null,

    val debtList: List<RspCheckCustomerTotalDebt>? = null
) : ResultData() {}
