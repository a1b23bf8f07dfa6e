/*
 * Asks how many reconciliations are left for today; restCount holds the number as text.
 */
package com.zalravo.plugin.wisdom.reconciliation.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.ResultData

/**
 * 今日剩余对账次数
 */
class ReqQueryStatementCount : BaseNewRequest<BaseRsp<RspQueryStatementCount>>("ams-app/statement/queryStatementCount")

class RspQueryStatementCount : ResultData() {
    var restCount: String? = null
}
