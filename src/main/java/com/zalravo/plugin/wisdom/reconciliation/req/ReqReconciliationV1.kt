/*
 * Builds the paged query for the not-yet-reconciled list, with order, consignor, plate, goods and
 * settle-time filters. It also adds helpers on RspReconciliationV1 that turn each row into display
 * flags and label text, and showContent calls showOrderId to pick its field order.
 */
package com.zalravo.plugin.wisdom.reconciliation.req

import android.text.TextUtils
import com.zalravo.comm.utils.ex.StringUtil
import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.PageList

/**
 * 待对账列表, filtered by order, consignor, plate/ship, goods and settle time.
 */
class ReqReconciliationV1 : BaseNewRequest<BaseRsp<PageList<RspReconciliationV1>>>("ams-app/statement/queryNoStatementList") {
    var nowPage: Int = 1
    /**
     * Defaults to 1000 rows per page, where ReqReconciliationV2 defaults to 10.
     */
    var pageSize: Int = 1000
    var orderId: String? = null
    var carrierCustomerName: String? = null
    var plateNumber: String? = null
    var goodsName: String? = null
    var settleTimeStart: String? = null
    var settleTimeEnd: String? = null
}

/**
 * True when startPlace and endPlace joined together are non-empty, so text on either side is
 * enough.
 */
fun RspReconciliationV1.showAddress(): Boolean {
    val result = StringBuilder()
    result.append(startPlace)
    result.append(endPlace)
    return !TextUtils.isEmpty(result)
}

fun RspReconciliationV1.showOrderId(): Boolean {
    return !TextUtils.isEmpty(orderId) || !TextUtils.isEmpty(settleImei)
}

/**
 * Item type "4" shows settleImei in place of orderId; any other value, null included, shows
 * orderId.
 */
fun RspReconciliationV1.showOrderIdStr(): String? {
    return if (showItemType == "4") {
        settleImei
    } else orderId
}


fun RspReconciliationV1.showCompany(): String? {
    return busiSubsidiaryName
}

fun RspReconciliationV1.showContent(): String {
    // When an order id or IMEI is present, the consignor leads; otherwise goods and plate come
    // first and the consignor goes last.
    return if (showOrderId()) {
        val builder = StringBuilder()
        if (!TextUtils.isEmpty(carrierCustomerName)) {
            builder.append(carrierCustomerName).append("|").append("  ")
        }
        if (!TextUtils.isEmpty(goodsName)) {
            builder.append(goodsName).append("|").append("  ")
        }
        if (!TextUtils.isEmpty(plateNumber)) {
            builder.append(plateNumber).append("|").append("  ")
        }
        // Drops the final "|" but keeps its two spaces: goods "Coal" and plate "A1" give "Coal|
        // A1|  ", and deleting index length-3 = 9 leaves "Coal|  A1  ".
        if (builder.endsWith("|  ")) {
            builder.deleteCharAt(builder.length - 3)
        }
        builder.toString()
    } else {
        val builder = StringBuilder()
        if (!TextUtils.isEmpty(goodsName)) {
            builder.append(goodsName).append("|").append("  ")
        }
        if (!TextUtils.isEmpty(plateNumber)) {
            builder.append(plateNumber).append("|").append("  ")
        }
        if (!TextUtils.isEmpty(carrierCustomerName)) {
            builder.append(carrierCustomerName).append("|").append("  ")
        }
        if (builder.endsWith("|  ")) {
            builder.deleteCharAt(builder.length - 3)
        }
        builder.toString()
    }
}

fun RspReconciliationV1.showOrderNo(): Boolean {
    val result = StringBuilder()
    result.append(orderNo)
    return !TextUtils.isEmpty(result)
}

fun RspReconciliationV1.showPaying(): Boolean {
    return StringUtil.isTrue(payState)
}

fun RspReconciliationV1.showCargoName(): String {
    return gatherInfo ?: ""
}

fun RspReconciliationV1.showTime(): String {
    return "清算时间：$settleTime"
}

fun RspReconciliationV1.showTimeV1(): Boolean {
    return !TextUtils.isEmpty(settleTime)
}

fun RspReconciliationV1.showPayText(): String {
    // buttonFlag "2" asks for an upload, "3" offers paying again, and every other value gives
    // empty text.
    return if (buttonFlag == "2") "去上传" else if (buttonFlag == "3") "重新支付" else ""
}
