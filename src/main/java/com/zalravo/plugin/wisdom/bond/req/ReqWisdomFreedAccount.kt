/*
 * Holds the request and row types for the freeze/release records. The request has the same paging
 * and filters as the bond list, plus bookNo and fundMode to select one account book.
 */
package com.zalravo.plugin.wisdom.bond.req

import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.PageList
import com.zalravo.plugin.wisdom.BaseWisdomRequest
import com.zalravo.plugin.wisdom.rsp.settle.RspSettleBond

/**
 * 冻结/释放记录 of an account book, one page.
 */
class ReqWisdomFreedAccount : BaseWisdomRequest<BaseRsp<PageList<RspWisdomFreedAccount>>>("pps-app/account/freeze/queryFreezeRecordList") {
    var nowPage: Int = 1
    var pageSize: Int = 10
    var startMoney: String? = null
    var endMoney: String? = null
    var freezeMonth: String? = null
    var freezeDateS: String? = null
    var freezeDateE: String? = null
    var orderId: String? = null
    /**
     * Filled from the values the list screen got in its intent.
     */
    var bookNo: String? = null
    var fundMode: String? = null
}

/**
 * A freeze ("1") or release ("2") record.
 */
class RspWisdomFreedAccount {
    var freezeImei: String? = null
    var financeType: String? = null
    var title: String? = null
    var abstractRemark: String? = null
    var createTime: String? = null
    var subsidiaryName: String? = null
    var money: String? = null
    var remark: String? = null

    /**
     * financeType is passed through, so a row keeps its freeze or release type; subsidiaryName is
     * not carried over.
     */
    fun transData2RspSettleBond() = RspSettleBond(freezeImei, title, abstractRemark, createTime, remark, money, financeType)
}
