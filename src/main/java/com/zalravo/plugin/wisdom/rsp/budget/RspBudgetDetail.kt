package com.zalravo.plugin.wisdom.rsp.budget

import com.zalravo.comm.http.entity.ResultData

/**
 * 收支详情; a take-out carries depositInfo, a top-up rechargeInfo. tradingState "1" 已提交待审核,
 * "2" 失败, "3" 成功.
 */
class RspBudgetDetail : ResultData() {
    var title: String? = null
    var tradeImei: String? = null
    var ordTypeDesc: String? = null
    var abstractRemark: String? = null
    var sumMoney: String? = null
    var money: String? = null
    var createTime: String? = null
    var remark: String? = null
    var tradingState: String? = null
    var depositInfo: RspCashDetail? = null
    var rechargeInfo: RspRechargeDetail? = null
}
