package com.zalravo.plugin.wisdom.reconciliation.req

import android.text.TextUtils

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
    return !TextUtils.isEmpty(orderId) || !TextUtils.isEmpty(settleImei)
}

fun RspQueryAlreadyStatementListNew.showAddress(): Boolean = !TextUtils.isEmpty(
    startPlace + endPlace
)

fun RspQueryAlreadyStatementListNew.showBatchNumber(): String = "对账批次:$batchNumber"
