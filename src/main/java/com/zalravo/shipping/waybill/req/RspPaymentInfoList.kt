/*
 * Holds the settlement details for one payment node: amounts, times, states and flags as strings,
 * a list of payment records, and nullable identifiers.
 */
package com.zalravo.shipping.waybill.req

/**
 * Every field is mutable and has a default (empty string, false, an empty list or null), so the
 * class can be built without arguments.
 */
data class RspPaymentInfoList(
    var payNodeType: String="",

    var payNodeTypeName: String="",

    var payApplyMoney: String="",//应付金额

    var payApplyTime: String="",//应付时间

    var payApplyState: String="",

    var payApplyStateName: String="",

    var payTime: String="",

    var payApplyOtherMoney: String="",//上报的其它异常金额

    var otherMoneyFlag: String="",//其他异常金额标识

    var handleContent: String="",//运费结算处理结果

    var oilFlag: String="",//油费的标识

    var oilMoney: String="",//油费

    var payInfoList: List<RspPayRecord> = mutableListOf(),

    var urgeState: String?=null,

    var negotiatePriceId: String?= null,

    var settleReconciliationBtn:Boolean = false, //是否显示核对按钮

    var payNo: String?=null,//结算单编号
    var orderId:String?=null
)
