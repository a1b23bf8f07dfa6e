/*
 * Carries one payment application as mutable String fields. Because it extends ResultData, it can
 * be used as response data.
 */
package com.zalravo.shipping.waybill.req

import com.zalravo.comm.http.entity.ResultData

/**
 * The first ten fields default to an empty string and the last nine default to null, so an unset
 * value is empty in the first group and null in the second.
 */
data class EPayApply(
    var orderId:String = "",
    var detailId:String = "",
    var payNodeType:String = "",
    var despatchWharf:String = "",
    var deliverWharf:String = "",
    var allCargoName:String = "",
    var weight:String = "",
    var payApplyMoney:String = "",
    var newPayApplyMoney:String = "",
    var reason:String = "",
    var noTaxOilMoney:String? = null,//油不含税金额
    var isCarrierOilFlag:String? = null,//是否承运商加油
    var payNo:String? = null,
    var payApplyId:String? = null,
    var centralizedSix:String? = null,
    var carrierCheckMoney:String? = null,
    var consignorUserId:String? = null,
    var noTaxPayMoneyAll:String?=null,
    var otherMoney:String?=null,
):ResultData()
