/*
 * Carries one company's statement amounts as text for a confirmation request, plus a flag and
 * message for showing an over-total error.
 */
package com.zalravo.plugin.wisdom.reconciliation.req

/**
 * The two error fields are declared in the class body, so the data class's equals, hashCode, copy
 * and toString ignore them.
 */
data class RspConfirmStatementV1(
    var tradeId: String = "",	// 内部交易订单号
    var busiSubsidiaryId: String = "",	//	业务公司id
    var busiSubsidiaryName: String = "",	//	业务公司名称
    var tradeMoney: String? = null, // 支付总金额
    var amountOfThisApplication: String? = null, // 本次申请汇总金额
    var subsidiaryTradeMoney: String? = null, // 公司对账单金额
    var notApplyMoney: String? = null, // 未申请金额
    var moneyLimit: String? = null, // 是否为金额受限的对账单
) {
    // 是否显示错误提示
    var showErrorMsg: Boolean = false
    // 错误提示文案
    var showErrorMsgStr: String = "已超过该公司本次对账结算总额，请重新输入"
}
