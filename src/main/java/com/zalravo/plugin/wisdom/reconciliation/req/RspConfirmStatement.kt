package com.zalravo.plugin.wisdom.reconciliation.req

import com.zalravo.comm.http.entity.ResultData

/**
 * 确定打包
 */
data class RspConfirmStatement(
    var sumSelectMoney: String = "",//合计已选中的金额
    var statementIdStr: String = "",//根据选择勾选的对账单集合
    var packId: String = "",
    var checkState: String="",
    var transferFlag: String="",//是否转账打包
    var tradeListInfo:List<RspConfirmStatementV1> =ArrayList()
) : ResultData()
