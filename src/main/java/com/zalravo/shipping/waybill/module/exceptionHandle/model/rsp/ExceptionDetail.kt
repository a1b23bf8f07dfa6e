/*
 * Holds one exception record's fields (order, route, carrier, node code, reason, time, attachment
 * URLs) and derives a display label for the exception node from its numeric type code.
 */
package com.zalravo.shipping.waybill.module.exceptionHandle.model.rsp

import android.text.TextUtils

/**
 * <p>Title: ExceptionDetail</p>
 */
data class ExceptionDetail(
        /** 异常单id */
        var exceptionId: String? = null,
        /** 物流单号 */
        var orderId: String? = null,
        /** 发货地 */
        var despatchAddress: String? = null,
        /** 目的地 */
        var deliverAddress: String? = null,
        /** 承运人 */
        var carrierName: String? = null,
        /** 船名 */
        var shipName: String? = null,
        /** 承运人手机号*/
        var carrierMobile:String? = null,
        /** 异常节点 1 船舶订金 2 启航费 3 卸货费 4 回单*/
        var exceptionNodeType: String? = null,
        /** 异常原因 */
        var message: String? = null,
        /** 异常申请时间 */
        var examineTime: String? = null,
        /** 附件集合 */
        var fileList: MutableList<String>? = null) {

    /** 异常节点 */
    val exceptionNode: String
        get() {
            // TextUtils.equals tolerates a null exceptionNodeType, so a missing code reaches the
            // final fallback instead of throwing.
            if (TextUtils.equals("1", exceptionNodeType)) {
                return "船舶订金"
            } else if (TextUtils.equals("2", exceptionNodeType)) {
                return "启航费"
            } else if (TextUtils.equals("3", exceptionNodeType)) {
                return "卸货费"
            }
            // Any code other than "1", "2" or "3" lands here, including "4", null or an unexpected
            // value such as "5", which also shows "回单".
            return "回单"
        }
}
