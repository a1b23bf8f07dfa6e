/*
 * Defines the captain handle info request for one payApplyId, answered with
 * RspConsignorApplyToCaptain, plus an extension that tests that reply's payNodeType.
 */
@file:JvmName("ReqQueryConsignorApplyToCaptainHandleInfoKt")

package com.zalravo.shipping.waybill.module.changeWayBill.model.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import android.text.TextUtils

class ReqQueryConsignorApplyToCaptainHandleInfo(
    var payApplyId: String = ""
) : BaseNewRequest<BaseRsp<RspConsignorApplyToCaptain>>("ship-app/shipOrder/payApply/queryConsignorApplyToCaptainHandleInfo")

/**
 * 展示领取计划费
 */
fun RspConsignorApplyToCaptain?.showPlanMoney() : Boolean {
    /**
     * A null receiver or a null payNodeType gives false; only exactly "4" gives true.
     */
    return TextUtils.equals("4",this?.payNodeType)
}
