/*
 * Asks for the detail of one top-up record; the answer uses RspBudgetDetail, the same type as the
 * take-out detail.
 */
package com.zalravo.plugin.wisdom.req.budget

import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.plugin.wisdom.BaseWisdomRequest
import com.zalravo.plugin.wisdom.rsp.budget.RspBudgetDetail

/**
 * 充值详情
 */
class ReqRechargeDetail : BaseWisdomRequest<BaseRsp<RspBudgetDetail>>("pps-app/account/finance/queryRechargeDetail") {
    /**
     * Together with ordType it identifies the record, and both start null.
     */
    var ordId: String? = null
    var ordType: String? = null
}
