package com.zalravo.shipping.waybill.req

/**
 * All fields, amounts included, are strings defaulting to empty, so money must be parsed before
 * arithmetic.
 */
data class RspWaybillPayRecord(
    var payNodeType: String = "",//打款节点类型
    var payNodeTypeName: String = "",//打款节点类型
    var payApplyMoney: String = "",//打款金额
    var payApplyTime: String = "",//申请时间
    var payApplyState: String = "",//状态
    var payApplyStateName: String = "",//状态
    var payTime: String = "",//打款时间
    var payApplyOtherMoney: String = "",//其他费用
    var otherMoneyFlag: String = "",//其他费用缩写
    var handleContent: String = "",//结果
    var oilFlag: String = "", //油费非油费标识
    var oilMoney: String = "",//油费
)
