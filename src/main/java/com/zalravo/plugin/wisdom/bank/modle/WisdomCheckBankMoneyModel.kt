/*
 * Sends a ReqVerifyPaymentResult and calls hideLoading in its callback. It then publishes
 * onAddBankSuccess with only the reply message, or onAddBankError with the whole reply.
 */
package com.zalravo.plugin.wisdom.bank.modle

import com.calvidor.lib.mvvm.service.BaseViewModel
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.plugin.wisdom.bank.req.ReqVerifyPaymentResult

class WisdomCheckBankMoneyModel : BaseViewModel(){


    fun verifyPaymentResult(req : ReqVerifyPaymentResult){
        execute(
            true,req
        ) {
            hideLoading()
            if (it.success()) {
                setValue("onAddBankSuccess", it.msg)
            } else {
                setValue("onAddBankError", it)
            }
        }
    }
}
