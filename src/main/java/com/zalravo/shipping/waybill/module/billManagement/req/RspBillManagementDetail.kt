/*
 * Holds one bill's detail as a ResultData, with every field a non-null String that defaults to
 * empty, so amounts and counts arrive as text and must be parsed before any arithmetic.
 */
package com.zalravo.shipping.waybill.module.billManagement.req

import com.zalravo.comm.http.entity.ResultData

/**
 * As a data class, equals, hashCode and copy span all fifteen fields.
 */
data class RspBillManagementDetail(
    var checkId: String = "",//对账单订单号
    var checkNo: String = "",//对账单号
    var carrierName: String = "",//承运商
    var subsidiaryName: String = "",//货主名称
    var subsidiaryId: String = "",//货主ID
    var orderType: String = "",//计费单管理、提单对账单（计费单）管理、卸货签收单（用车单）管理
    var feeType: String = "",
    var generationTimeStr: String = "",//生成时间
    var packingNum: String = "",//订单数量
    var totalAmountSum: String = "",//供应商对账金额(含税)
    var settleAmountSum: String = "",//发债金额(含税)
    var settleMoney: String = "",//已核销金额
    var packRemark: String = "",
    var settleMoneyTotal: String = "",//已核销金额总计
    var totalAmountSumTotal: String = ""//供应商对账金额总计(含税)
) :
    ResultData()
