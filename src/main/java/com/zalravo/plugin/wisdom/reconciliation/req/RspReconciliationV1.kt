/*
 * Holds one reconciliation statement as a flat data class of mutable properties covering
 * identifiers, amounts, route, goods, vehicle, dispatcher, status flags and operator details, each
 * defaulting to an empty string or false.
 */
package com.zalravo.plugin.wisdom.reconciliation.req

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor on the JVM.
 * Amounts such as notApplyMoney and statementMoney are strings and must be parsed before
 * arithmetic. Only gatherInfo and limitStatementFlag accept null. The generated equals and
 * hashCode cover every property, and all are var, so changing one changes hashCode; don't mutate
 * an instance held in a hash-based collection.
 */
data class RspReconciliationV1(
    /**
     * 账单id
     */
    var statementId: String = "",

    /**
     * 未申请金额
     */
    var notApplyMoney: String = "",

    /**
     * 是否智享会员
     */
    var wisdomVipCardFlag: Boolean = false,

    /**
     * 智享会员卡类型
     */
    var vipCardType: String = "",

    /**
     * 会员有效期
     */
    var validityDate: String = "",

    /**
     * 出发地
     */
    var startPlace: String = "",

    /**
     * 目的地
     */
    var endPlace: String = "",

    /**
     * 订单id
     */
    var packId: String = "",

    /**
     * 账单备注
     */
    var statementRemark: String = "",

    /**
     * 货品名称
     */
    var goodsName: String = "",

    /**
     * 吨位
     */
    var tonnage: String = "",

    /**
     * 车牌号码
     */
    var plateNumber: String = "",

    /**
     * 调度员ID
     */
    var busiSubsidiaryId: String = "",

    /**
     * 调度员名称
     */
    var busiSubsidiaryName: String = "",

    /**
     * 操作说明
     */
    var operateRemark: String = "",

    /**
     * 账单结算时间
     */
    var settleTime: String = "",

    /**
     * 账单金额
     */
    var statementMoney: String = "",

    /**
     * 账单状态
     */
    var state: String = "",

    /**
     * 订单编号
     */
    var orderId: String = "",

    /**
     * 按钮类型
     */
    var buttonFlag: String = "",

    /**
     * 子订单类型
     */
    var subFlag: String = "",

    /**
     * 支付状态
     */
    var payState: String = "",

    /**
     * 申请失败原因
     */
    var failReason: String = "",

    /**
     * 操作人
     */
    var operateChildCode: String = "",

    /**
     * 承运人拍照收款凭证
     */
    var gatherInfo: String? = "",

    /**
     * 对账单是否限制申请
     */
    var limitStatementFlag: String? = "",

    /**
     * 操作类型
     */
    var operateCode: String = "",

    /**
     * 展示项类型
     */
    var showItemType: String = "",

    /**
     * 中交易编号
     */
    var orderNo: String = "",

    /**
     * 申请原因
     */
    var applyCause: String = "",

    /**
     * 承运人名称
     */
    var carrierCustomerName: String = "",

    var settleImei: String = "",

    var noticeMsg: String = ""
)
