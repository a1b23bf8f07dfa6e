package com.zalravo.plugin.wisdom.surplus.req

import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.PageList
import com.zalravo.plugin.wisdom.BaseWisdomRequest

/**
 * 余额退回记录, one page: a month (queryDate) or a time range.
 */
class ReqQueryFinanceDepositSubList(var nowPage: Int) :
    BaseWisdomRequest<BaseRsp<PageList<RspQueryFinanceDepositSubList>>>("pps-app/account/deposit/queryFinanceDepositSubList") {
    var pageSize: Int = 10
    var fundMode: String? = null
    var queryDate: String? = null
    var startDate: String? = null
    var endDate: String? = null
}

/**
 * One balance refund: amount, time, its review state and the user's remark.
 */
class RspQueryFinanceDepositSubList {
    var money: String? = null
    var createTime: String? = null
    var state: String? = null
    var userRemark: String? = null
}
