/*
 * Sends the two withdraw-screen requests. On success each posts the response data under a key
 * naming its activity handler, and on failure it shows the response message in a dialog toast.
 */
package com.zalravo.shipping.waybill.module.withdraw.model

import com.calvidor.lib.mvvm.service.BaseViewModel
import com.zalravo.shipping.waybill.module.withdraw.req.ReqCarrierCancelPayMoney
import com.zalravo.shipping.waybill.module.withdraw.req.ReqQueryCarrierBackApplyMoneyDetail

class WaybillWithdrawModel : BaseViewModel() {

    fun carrierCancelPayMoney(req: ReqCarrierCancelPayMoney) {
        execute(true, req) {
            if (it.success()) {
                // This key is the same string as the activity's handler name, so the two must stay
                // identical when either is renamed.
                setValue("onCarrierCancelPayMoney", it.data)
            } else {
                showDialogToast(it.msg)
            }
        }
    }

    fun queryCarrierBackApplyMoneyDetail(req: ReqQueryCarrierBackApplyMoneyDetail) {
        execute(true, req) {
            if (it.success()) {
                setValue("onQueryCarrierBackApplyMoneyDetail", it.data)
            } else {
                showDialogToast(it.msg)
            }
        }
    }
}
