/*
 * Fetches one reconciliation batch by packId: its number, money, time and statement count. It also
 * returns the statements in the batch.
 */
package com.zalravo.plugin.wisdom.reconciliation.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.ResultData

/**
 * 对账批次详情: the batch and its statements.
 */
class ReqQueryStatementPackDetailNew(var packId: String?) :
    BaseNewRequest<BaseRsp<RspQueryStatementPackDetailNew>>("ams-app/statement/queryStatementPackDetailNew")

class RspQueryStatementPackDetailNew : ResultData() {
    var batchNumber: String? = null
    var money: String? = null
    var statementTime: String? = null
    var totalCount: String? = null
    var accountStatementList: MutableList<RspQueryStatementPackDetailNewV1>? = null
}

/**
 * One statement of the batch, with its order, plate, carrier customer, amount and remark; every
 * field is nullable text.
 */
class RspQueryStatementPackDetailNewV1 {
    var orderId: String? = null
    var plateNumber: String? = null
    var carrierCustomerName: String? = null
    var statementMoney: String? = null
    var operateRemark: String? = null
}
