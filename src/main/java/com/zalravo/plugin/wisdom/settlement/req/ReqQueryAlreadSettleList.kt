/*
 * Requests one page of already settled batches, ten rows per page by default, filtered by a month
 * or a start and end day as timeQueryFlag chooses; the rows reuse RspQueryNoSettleList.
 */
package com.zalravo.plugin.wisdom.settlement.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.PageList

/**
 * 已结算列表, one page: timeQueryFlag "1" a month, "2" a day range.
 */
class ReqQueryAlreadSettleList(
    var timeQueryFlag: String?,
    var settleMonth: String?,
    var settleTimeStart: String?,
    var settleTimeEnd: String?,
    var nowPage: Int
) : BaseNewRequest<BaseRsp<PageList<RspQueryNoSettleList>>>("ams-app/checkSettle/queryAlreadySettleList") {
    var pageSize: Int = 10
}
