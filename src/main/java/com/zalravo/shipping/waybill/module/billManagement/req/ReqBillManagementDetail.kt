/*
 * Requests the paged detail rows for one check ID, and turns a detail row's order and fee type
 * codes into a display label.
 */
@file:JvmName("ReqBillManagementDetailKt")

package com.zalravo.shipping.waybill.module.billManagement.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.PageList

class ReqBillManagementDetail(
    var checkId: String? = null
) : BaseNewRequest<BaseRsp<PageList<RspBillManagementDetail>>>("ams-app/accountCheckPackingApp/detail") {

}

/**
 * feeType is checked first, so orderType "1" with feeType "4" still gives the deposit label. Any
 * other row with orderType "1" is waybill freight, orderType "2" is adjustment freight, and
 * anything else gives "".
 */
fun RspBillManagementDetail.getOrderTypeStr(): String = when {
    feeType == "-1" -> "结算调整单-运费（不开票）"
    feeType == "4" -> "结算调整单-保证金"
    orderType == "1" && feeType == "1" || orderType == "1" -> "运单-运费"
    orderType == "2" && feeType == "1" -> "结算调整单-运费"
    orderType == "2" -> "结算调整单-运费"
    else -> ""
}
