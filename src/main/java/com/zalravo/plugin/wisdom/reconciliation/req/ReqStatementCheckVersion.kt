package com.zalravo.plugin.wisdom.reconciliation.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.ResultData

/**
 * 检查对账版本: resultCode "500" means this app version must be updated, with resultMsg.
 */
class ReqStatementCheckVersion : BaseNewRequest<BaseRsp<ResultData?>>("ams-app/statement/statementCheckVersion") {
    var appVersion: String? = null
}
