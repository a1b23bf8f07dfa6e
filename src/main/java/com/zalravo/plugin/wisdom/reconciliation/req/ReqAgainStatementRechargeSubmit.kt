package com.zalravo.plugin.wisdom.reconciliation.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp

/**
 * 尾款支付--支付提交
 */
class ReqAgainStatementRechargeSubmit(
    var statementIdStr: String? = null,//String 对账单号
    var depositPwd: String? = null,//String 是 存管交易密码（恒丰支定金转尾款的交易密码）
    var payType: String? = null,//String 是 用于支付金额跟提交必传的跟domcshJsonSt是为了校验处理,15逆向支付，17恒丰宝
    var packId: String? = null,//String 否 用户选中银行卡 ID （freeSign = 1的 payType=05 必传 ）
    var bankId: String? = null//String 否 用户选中银行卡 ID （payType=05 必传)

):BaseNewRequest<BaseRsp<RspConfirmStatementSubmit>>(
    "ams-app/statement/againStatementRechargeSubmit"){
}
