package com.zalravo.shipping.waybill.module.billManagement.req

/**
 * 票据管理列表
 */
data class RspBillManagementList(
    var checkId: String = "",//ID
    var checkNo: String = "" ,//票据编号
    var subsidiaryId: String = "",//分公司ID
    var subsidiaryName: String = "",//分公司名称
    var totalAmount: String = "",//应收总金额
    var settledAmount: String = "",//已结算金额
    var settleMoney: String = "",//待结算金额
    var generationTime: String = "",//生成时间
    var packingState: String = "",//是否成包 0是未成包 1是成包 2是待成包
)
