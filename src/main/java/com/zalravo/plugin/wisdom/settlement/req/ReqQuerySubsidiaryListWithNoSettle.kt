/*
 * Asks for the platforms that have batches waiting for settlement. Each row gives the
 * busiSubsidiaryId that ReqQueryNoSettleList takes, plus a name to show.
 */
package com.zalravo.plugin.wisdom.settlement.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.PageList

/**
 * 有待结算数据的平台
 */
class ReqQuerySubsidiaryListWithNoSettle :
    BaseNewRequest<BaseRsp<PageList<RspQuerySubsidiaryListWithNoSettle>>>("ams-app/checkSettle/querySubsidiaryListWithNoSettle")

class RspQuerySubsidiaryListWithNoSettle {
    var busiSubsidiaryId: String? = null
    var busiSubsidiaryName: String? = null
}
