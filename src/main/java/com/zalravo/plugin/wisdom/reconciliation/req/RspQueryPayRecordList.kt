package com.zalravo.plugin.wisdom.reconciliation.req

/**
 * The state codes are held as strings, so checks must compare against "0" through "3", not
 * integers.
 */
data class RspQueryPayRecordList(
    //账期
    var settleInfo: String? = null,
    //账单金额
    var tradeMoney: String? = null,
    //子公司Name
    var busiSubsidiaryName: String? = null,
    //子公司Id
    var busiSubsidiaryId: String? = null,
    //账单处理状态
    var tradeRemark: String? = null,
    //交易日期
    var payTime: String? = null,
    /*
       交易状态 0 = 对账中 1 = 已付款 2 = 下一期代付款 3 = 已转存
     */
    var state: String? = null,
    //已转存
    var depositProgress:String?=null,
    //转存对账次数
    var progressFlag:String?=null,
    )
