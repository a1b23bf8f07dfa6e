/*
 * Requests one page of the already-reconciled list with optional filters, and adds display helpers
 * that pick order ids and labels from each result row.
 */
package com.zalravo.plugin.wisdom.reconciliation.req

import android.text.TextUtils
import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.PageList

/**
 * 已对账列表, one page; timeQueryFlag "1" a month (packTimeMonth), "2" a range (packTimeStart/End).
 */
class ReqQueryAlreadyStatementListNew :
    BaseNewRequest<BaseRsp<PageList<RspQueryAlreadyStatementListNew>>>("ams-app/statement/queryAlreadyStatementListNew") {
    /**
     * Pages start at 1, with 10 rows by default.
     */
    var nowPage: Int = 1
    var pageSize: Int = 10
    var orderId: String? = null
    var carrierCustomerName: String? = null
    var plateNumber: String? = null
    var goodsName: String? = null
    var batchNumber: String? = null
    var timeQueryFlag: String? = null
    var packTimeStart: String? = null
    var packTimeEnd: String? = null
    var packTimeMonth: String? = null
}

/**
 * Type "4" rows show settleImei, which may be null; other rows show orderId, with null mapped to
 * "".
 */
fun RspQueryAlreadyStatementListNew.showOrderIdStr(): String? {
    if (showItemType == "4") {
        return settleImei
    } else {
        return if (orderId == null) {
            ""
        } else {
            orderId
        }
    }
}

fun RspQueryAlreadyStatementListNew.showOrderId(): Boolean {
    // True when either orderId or settleImei is non-empty.
    return !TextUtils.isEmpty(orderId) || !TextUtils.isEmpty(settleImei)
}

fun RspQueryAlreadyStatementListNew.showAddress(): Boolean = !TextUtils.isEmpty(
    startPlace + endPlace
)

/**
 * For example, batchNumber B01 gives 对账批次:B01.
 */
fun RspQueryAlreadyStatementListNew.showBatchNumber(): String = "对账批次:$batchNumber"
