package com.zalravo.plugin.wisdom.settlement.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.PageList

/**
 * 待结算列表 of one platform (business subsidiary).
 */
class ReqQueryNoSettleList(var busiSubsidiaryId: String?) :
    BaseNewRequest<BaseRsp<PageList<RspQueryNoSettleList>>>("ams-app/checkSettle/queryNoSettleList")

/**
 * One settlement batch: its number, platform, amount and time.
 */
class RspQueryNoSettleList {
    var settleBatchNumber: String? = null
    var busiSubsidiaryName: String? = null
    var settleMoney: String? = null
    var notApplyMoney: String? = null
    var settleTime: String? = null
    var stateText: String? = null
}
