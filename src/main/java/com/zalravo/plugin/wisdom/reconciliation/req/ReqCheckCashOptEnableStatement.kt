package com.zalravo.plugin.wisdom.reconciliation.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.ResultData

/**
 * 对账前校验 (运费对账资格): checkState "0" may go on, "1" no trade password, "2" not verified,
 * "9" data to complete; other states come with resultMsg.
 */
class ReqCheckCashOptEnableStatement :
    BaseNewRequest<BaseRsp<RspCheckCashOptEnableStatement>>("ams-app/statement/checkCashOptEnableStatement")

class RspCheckCashOptEnableStatement : ResultData() {
    var checkState: String? = null
}
