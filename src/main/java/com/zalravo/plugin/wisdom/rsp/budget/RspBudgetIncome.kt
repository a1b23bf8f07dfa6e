package com.zalravo.plugin.wisdom.rsp.budget

/**
 * One income/expense row; ordType "1" 充值, "2" 提现, others are trades (detail screen).
 */
class RspBudgetIncome {
    var recordId: String? = null
    var ordType: String? = null
    var title: String? = null
    var createTime: String? = null
    var money: String? = null
    var subsidiaryName: String? = null
    var tradingState: String? = null
}
