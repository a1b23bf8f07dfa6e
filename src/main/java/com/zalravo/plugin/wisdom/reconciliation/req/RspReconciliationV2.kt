/*
 * Holds one reconciliation response record as mutable string fields on top of ResultData.
 */
package com.zalravo.plugin.wisdom.reconciliation.req

import com.zalravo.comm.http.entity.ResultData

/**
 * All parameters have defaults, so a no-argument constructor exists; only operateChildRemark can
 * be null.
 */
data class RspReconciliationV2(
    var packId: String = "",
    var money: String = "",
    var batchNumber: String = "",
    var statementType: String = "",
    var state: String = "",
    var buttonFlag: String = "",
    var totalCount: String = "",
    var subsidaryName: String = "",
    var sumNotApplyMoney:String="",
    var rechargeInfo: String="",
    var statementTime :String="",
    var operateChildCode:String ="",
    var statementRemark: String="",
    var operateChildRemark: String? = null,
) : ResultData()
