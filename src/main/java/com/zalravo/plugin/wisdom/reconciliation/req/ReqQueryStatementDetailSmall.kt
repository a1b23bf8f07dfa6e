/*
 * Fetches the amount breakdown of one statement by statementId.
 */
package com.zalravo.plugin.wisdom.reconciliation.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.ResultData

/**
 * 对账单金额明细 of one statement.
 */
class ReqQueryStatementDetailSmall(var statementId: String?) :
    BaseNewRequest<BaseRsp<RspQueryStatementDetailSmall>>("ams-app/statement/queryStatementDetailSmall")

/**
 * All four amounts are text, and WisdomReconciliationDialog shows them unparsed.
 */
class RspQueryStatementDetailSmall : ResultData() {
    var statementMoney: String? = null// 对账金额
    var deductMoney: String? = null// 扣款金额
    var alreadyApplyMoney: String? = null// 已申请金额
    var notApplyMoney: String? = null// 剩余待申请金额
}
