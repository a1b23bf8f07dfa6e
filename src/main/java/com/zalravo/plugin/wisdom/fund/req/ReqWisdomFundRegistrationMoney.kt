/*
 * Builds the registered-fund list request from a caller-chosen page number, an optional state and
 * an optional time window. The page size is fixed at 10.
 */
package com.zalravo.plugin.wisdom.fund.req

import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.PageList
import com.zalravo.plugin.wisdom.BaseWisdomRequest

/**
 * 登记资金, one page; state "1" 可用, "2" 不可用, null all; received between startTime and endTime.
 */
class ReqWisdomFundRegistrationMoney(
    var nowPage: Int,
    var state: String? = null,
    var startTime: String? = null,
    var endTime: String? = null
) : BaseWisdomRequest<BaseRsp<PageList<RspWisdomFundRegistrationMoney>>>("pps-app/account/fund/queryFundRegistrationList") {
    var pageSize: Int = 10
}

/**
 * One fund row: the total, used and available amounts as strings, with the subsidiary, receive
 * time and state.
 */
class RspWisdomFundRegistrationMoney {
    var fundImei: String? = null
    var availableMoney: String? = null
    var subsidiaryName: String? = null
    var receiveTime: String? = null
    var totalMoney: String? = null
    var usedMoney: String? = null
    var state: String? = null
}
