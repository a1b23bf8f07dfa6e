package com.zalravo.plugin.wisdom.req

import com.zalravo.comm.http.entity.ResultData

/**
 * Amounts and flags are nullable strings, so callers must parse them and handle null. hadBankCard
 * holds "true"/"false" text; multiAccountFlag is the only Boolean.
 */
class RspHomeAccount : ResultData() {

    var processType: String? = null// 进件状态
    var accountBalance: String? = null// 账户余额
    var accountFreeze: String? = null// 冻结余额
    var accountCredit: String? = null// 信用额度
    var wisdomPayTips: String? = null// 智慧支付提示信息
    var bookNo: String? = null
    var multiAccountFlag: Boolean = false //是否支持多账户体系
    var lastIncome: String? = null // 上笔进账金额
    var lastOutcome: String? = null // 上笔出账金额
    var incomeAccountDate: String? = null // 额度账户时间
    var outcomeAccountDate: String? = null // 出账时间
    var bankNum: String? = null// 成功提现的银行卡号
    var hadBankCard: String? = null// 是否绑卡 true已绑定银行卡,false未绑定银行卡
    var waitingSettledAmount: String? = null// 待结算车款
    var haveCreditMoney: String? = null// 已授信额度
}

/**
 * 进件状态 "1": the account runs the reconciliation (V1) flow.
 */
fun RspHomeAccount.showProcessTypeV1(): Boolean = processType == "1"

/**
 * 进件中 ("2"): the text that stops the reconciliation entry; empty when the entry may go on.
 */
fun RspHomeAccount.operateBtn(): String = if (processType == "2") "账户进件审核中，请审核通过后再操作" else ""
