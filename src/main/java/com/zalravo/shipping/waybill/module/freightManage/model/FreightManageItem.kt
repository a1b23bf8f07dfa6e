/*
 * Holds one payment-application row from the carrier payment-confirmation list. Every field is
 * nullable and defaults to null. It extends ResultData, so it can sit inside the list response
 * wrapper.
 */
package com.zalravo.shipping.waybill.module.freightManage.model

import com.zalravo.comm.http.entity.ResultData

/**
 * payApplyState and payNodeType are numeric codes stored as strings, so the extension helpers
 * compare them with string literals; extraFlag and payNodeFlag are Ints.
 */
data class FreightManageItem(
    var orderId: String? = null,
    var payApplyId: String? = null,
    var detailId: String? = null,
    var extraFlag: Int? = null,
    var payNo: String? = null,
    var cargoName: String? = null,
    var shipName: String? = null,
    var carrierMobile: String? = null,
    var payNodeType: String? = null,
    var payNodeFlag: Int? = null,
    var payNodeTypeName: String? = null,
    var applyTime: String? = null,
    // 1-待货主确认 2-待船运方确认 3-已打回 4-已结算 6-待平台确认 7-待船东确认
    var payApplyState: String? = null,
    var confirmTime: String? = null,
    var handleContent: String? = null,
    var noTaxMoneyAll: String? = null,
    var lastByTime: String? = null,
    var despatchAddress: String? = null,
    var receiveAddress: String? = null,
    var payErrorReason: String? = null,
) : ResultData()
