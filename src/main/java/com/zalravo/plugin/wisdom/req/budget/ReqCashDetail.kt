/*
 * Asks for the detail of one take-out record; the answer uses RspBudgetDetail, the same type as
 * the top-up detail.
 */
package com.zalravo.plugin.wisdom.req.budget

import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.plugin.wisdom.BaseWisdomRequest
import com.zalravo.plugin.wisdom.rsp.budget.RspBudgetDetail

/**
 * 提现详情
 */
class ReqCashDetail : BaseWisdomRequest<BaseRsp<RspBudgetDetail>>("pps-app/account/finance/queryDepositDetail") {
    /**
     * Together with ordType it identifies the record, and both start null.
     */
    var ordId: String? = null
    var ordType: String? = null
}
