package com.zalravo.plugin.wisdom.reconciliation.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp

/**
 * 待对账的数量与金额
 */
class ReqQueryNoStatementCount : BaseNewRequest<BaseRsp<RspQueryNoStatementCount>>("ams-app/statement/queryNoStatementCount")
