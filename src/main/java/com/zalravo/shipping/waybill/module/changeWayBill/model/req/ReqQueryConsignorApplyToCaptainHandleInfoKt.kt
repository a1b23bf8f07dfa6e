@file:JvmName("ReqQueryConsignorApplyToCaptainHandleInfoKt")

package com.zalravo.shipping.waybill.module.changeWayBill.model.req

import android.text.TextUtils

/**
 * 展示领取计划费
 */
fun RspConsignorApplyToCaptain?.showPlanMoney() : Boolean {
    // A null receiver or null payNodeType gives false; only the exact "4" counts.
    return TextUtils.equals("4",this?.payNodeType)
}
