/*
 * A request without parameters that asks whether reconciliation has records still open to apply
 * for.
 */
package com.zalravo.plugin.wisdom.reconciliation.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.ResultData

/**
 * 对账中是否有可申请的记录: resFlag is the number of such records.
 */
class ReqHasStatementingApplyableRecord :
    BaseNewRequest<BaseRsp<RspHasStatementingApplyableRecord>>("ams-app/statement/hasStatementingApplyableRecord")

class RspHasStatementingApplyableRecord : ResultData() {
    /**
     * This is text as the server sends it, so callers convert it before treating it as a count.
     */
    var resFlag: String? = null
}
