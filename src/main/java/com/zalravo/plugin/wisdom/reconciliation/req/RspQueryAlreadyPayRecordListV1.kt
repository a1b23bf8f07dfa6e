package com.zalravo.plugin.wisdom.reconciliation.req

/**
 * 已支付记录
 *
 * busiSubsidiaryName : 公司名称
 * payTime : 支付时间
 * settleInfo : 结算信息
 * stateStr : 支付状态
 * tradeMoney : 交易金额
 */
data class RspQueryAlreadyPayRecordListV1(
    var settleInfo: String? = null,
    var tradeMoney: String? = null,
    var busiSubsidiaryName: String? = null,
    var payTime: String? = null,
    var stateStr: String? = null,
    var payType: String? = null
)
