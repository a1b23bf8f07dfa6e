/*
 * Carries the payment-apply amounts and flags for one order as a data class that extends
 * ResultData; it has no logic of its own and only holds mutable values.
 */
package com.zalravo.shipping.waybill.req

import com.zalravo.comm.http.entity.ResultData

/**
 * Money values such as payMoney and maxApplyMoney are Strings, so any arithmetic must parse them
 * first. Every property has a default: empty strings, false for the two Booleans, and null for
 * payNo, extraFileArray and payReason. This lets the class be built with no arguments.
 */
data class RspCarrierPayApplyMoneyDetail(
    var orderId: String = "",

    var payNodeType: String = "",

    var payNodeTypeName: String = "",
    /**
     * 支付金额
     */
    var payMoney: String = "",

    /**
     * 待处理分笔内容
     */
    var handleContent: String = "",

    /**
     * 特殊费用 标识
     */
    var otherMoneyFlag: String = "",

    /**
     * 特殊费用 费用
     */
    var noTaxOtherMoney: String = "",

    /**
     * 结算金额
     */
    var settleAllMoney: String = "",

    /**
     * 最高可支付金额
     */
    var maxApplyMoney: String = "",

    /**
     * 本期可支付金额
     */
    var noTaxPayMoney: String = "",

    /**
     * 是否可以处理费用
     */
    var payNodeFlag: Boolean = false,

    /**
     * 平台服务费
     */
    var enterprisesManageFee: String = "",

    /**
     * 平台服务费 比率
     */
    var enterprisesManageFeeRate: String = "",


    /**
     * 是否有 油卡列表
     */
    var oilFlag: String = "",

    /**
     * 油卡金额
     */
    var oilMoney: String = "",

    /**
     * 添加 油卡按钮
     */
    var addOilButton: Boolean = false,

    var showPayType: String = "",

    var readPayType: String = "",

    var payType: String = "",

    var delistTime: String = "",

    var subsidiaryFlag: String = "",
    var extraFlag: String = "",
    var payNo: String? = null,
    var extraFileArray: List<String>? = null,
    var payReason: String? = null
) : ResultData()
