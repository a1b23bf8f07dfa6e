/*
 * View model for a waybill's payment records that sends three requests: the fee list, the
 * price-negotiation urge and the order check state. It publishes each outcome through setValue
 * under a named key for the screen to pick up. On failure the server message is shown, and the
 * list and check-state calls also publish null so the screen still receives a result.
 */
package com.zalravo.shipping.waybill.module.payrecord.model

import com.calvidor.lib.mvvm.service.BaseViewModel
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.plugin.wisdom.reconciliation.req.ReqQueryOrderCheckState
import com.zalravo.shipping.waybill.req.ReqNegotiatePriceUrge
import com.zalravo.shipping.waybill.req.ReqPaymentInfoList

class WaybillPayRecordModel : BaseViewModel() {

    /**
     * 查费用流水列表
     */
    fun queryShipList(orderId: String, detailId: String) {
        // The request takes detailId before orderId, the reverse of this method's parameter order.
        execute(ReqPaymentInfoList(detailId, orderId)) {
            val rsp = it
            if (rsp.success()) {
                setValue("onQueryListSuccess", rsp.data?.rootArray)
            } else {
                showDialogToast(rsp.msg)
                setValue("onQueryListSuccess", null)
            }
        }
    }

    /**
     * 议价催审
     */
    fun negotiatePriceUrge(req: ReqNegotiatePriceUrge) {
        execute(true, req) {
            val rsp = it as BaseRsp<String>
            if (rsp.success()) {
                showToast("操作成功")
                setValue("onNegotiatePriceUrgeSuccess")
            } else {
                showToast(rsp.msg)
            }
        }
    }

    fun queryOrderCheckState(orderId: String?, feeType: String?, feeNo: String?) {
        val orderIdLong = orderId?.toLongOrNull()
        val feeTypeInt = feeType?.toIntOrNull()
        // Bad or missing values stop here with a toast, and no request or setValue happens; for
        // example orderId "12a" gives null from toLongOrNull, as does an empty feeNo.
        if (orderIdLong == null || feeTypeInt == null || feeNo.isNullOrEmpty()) {
            showToast("该节点当前暂不支持对账")
            return
        }
        execute(ReqQueryOrderCheckState(orderIdLong, feeTypeInt, feeNo)) {
            it as BaseRsp<Boolean>
            if (it.success()) {
                setValue("queryOrderCheckStateSuccess", it.data)
            } else {
                showToast(it.msg)
                setValue("queryOrderCheckStateSuccess", null)
            }
        }
    }
}
