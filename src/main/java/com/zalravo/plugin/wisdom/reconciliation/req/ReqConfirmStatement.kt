/*
 * Holds the user name, statement id string and optional mtd flag posted to confirm a statement.
 */
package com.zalravo.plugin.wisdom.reconciliation.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp

class ReqConfirmStatement(
    var userName: String = "",
    // 对账单号
    var statementIdStr: String = "",
    var mtdFlag: String? = null
) : BaseNewRequest<BaseRsp<RspConfirmStatement>>("ams-app/statement/confirmStatement")
