/*
 * Asks for a settled batch by batch number, state, pack success time and statement id. The answer
 * gives the batch money, its time and its trade records.
 */
package com.zalravo.plugin.wisdom.reconciliation.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.ResultData

/**
 * 已结算记录: the settled batch and its trade records.
 */
class ReqQueryAlreadyPayRecordList(
    var batchNumber: String?,
    var state: String?,
    var packSuccessTime: String?,
    var statementId: String?
) : BaseNewRequest<BaseRsp<RspQueryAlreadyPayRecordList>>("ams-app/statement/queryAlreadyPayRecordList")

class RspQueryAlreadyPayRecordList : ResultData() {
    var money: String? = null
    var packSuccessTime: String? = null
    /**
     * May be null, so callers check it before listing the records.
     */
    var tradeRecordList: MutableList<RspQueryAlreadyPayRecordListV1>? = null
}
