/*
 * Holds the request and row types for the frozen bond list. The request pages from nowPage 1 with
 * 10 rows by default, and its filters stay null when unused. Each row can be turned into the
 * settlement bond shape.
 */
package com.zalravo.plugin.wisdom.bond.req

import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.PageList
import com.zalravo.plugin.wisdom.BaseWisdomRequest
import com.zalravo.plugin.wisdom.rsp.settle.RspSettleBond

/**
 * 保证金账户 (frozen bonds), one page, filtered by amount, freeze time and order.
 */
class ReqWisdomBondAccount : BaseWisdomRequest<BaseRsp<PageList<RspWisdomBondAccount>>>("pps-app/account/freeze/queryFreezeList") {
    var nowPage: Int = 1
    var pageSize: Int = 10
    /**
     * Amounts are strings as typed in the filter; the request does not check them as numbers or
     * check their order.
     */
    var startMoney: String? = null
    var endMoney: String? = null
    var freezeMonth: String? = null
    var freezeDateS: String? = null
    var freezeDateE: String? = null
    var orderId: String? = null
}

/**
 * A frozen bond; operateChildCode 1000057005 needs the ship to be handled (todoRemind).
 */
class RspWisdomBondAccount {
    var freezeImei: String? = null
    var title: String? = null
    var abstractRemark: String? = null
    var createTime: String? = null
    var subsidiaryName: String? = null
    var money: String? = null
    var remark: String? = null
    var operateChildCode: String? = null
    var todoRemind: String? = null

    fun transData2RspSettleBond() = RspSettleBond(freezeImei, title, abstractRemark, createTime, remark, money, "1")
}
