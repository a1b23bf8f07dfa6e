/*
 * Binds the statement/queryStatementingCount path to a response typed as BaseRsp wrapping
 * RspQueryStatementingCount, and adds no fields of its own.
 */
package com.zalravo.plugin.wisdom.reconciliation.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp

class ReqQueryStatementingCount : BaseNewRequest<BaseRsp<RspQueryStatementingCount>>("ams-app/statement/queryStatementingCount") {
}
