package com.zalravo.shipping.waybill.module.billManagement.req

/**
 * 处理中=0，已发送=1
 */
fun RspBillSendApplyRecordList.formatPushMsg(): String {
    // Any pushState other than "0" or "1", including null, yields an empty label.
    return when (pushState) {
        "0" -> "处理中"
        "1" -> "已发送"
        else -> ""
    }
}
