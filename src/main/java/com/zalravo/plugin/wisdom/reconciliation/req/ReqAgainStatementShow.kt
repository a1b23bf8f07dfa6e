package com.zalravo.plugin.wisdom.reconciliation.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp

/**
 * 尾款支付--再次对账
 */
class ReqAgainStatementShow(
    var packId:String = ""//支付包号

):BaseNewRequest<BaseRsp<RspConfirmStatement>>("ams-app/statement/againStatementShow") {

}
