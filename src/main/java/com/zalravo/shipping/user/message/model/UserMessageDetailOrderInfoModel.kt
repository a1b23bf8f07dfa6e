/*
 * Fetches the state of one order and publishes the response data under the generic key
 * "onSuccess". Both callbacks call hideLoading first, so it runs on success, error response and
 * failure alike; both error paths show their message in a dialog toast.
 */
package com.zalravo.shipping.user.message.model

import com.calvidor.lib.exception.HandleException
import com.calvidor.lib.mvvm.service.BaseViewModel
import com.calvidor.lib.rx.IResult
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.shipping.user.message.model.req.ReqMessageOrderInfoDetail
import com.zalravo.shipping.user.message.model.rsp.RspMessageOrderInfoDetail

class UserMessageDetailOrderInfoModel : BaseViewModel() {

    fun queryOrderState(orderId: String) {
        // The request is built with no arguments, so orderId is set afterwards inside apply.
        execute(true, ReqMessageOrderInfoDetail().apply {
            this.orderId = orderId
        }, object : IResult<BaseRsp<RspMessageOrderInfoDetail>> {
            override fun onSuccess(data: BaseRsp<RspMessageOrderInfoDetail>) {
                hideLoading()
                if(data.success()){
                    setValue("onSuccess", data.data)
                }else{
                    showDialogToast(data.msg)
                }
            }

            override fun onFail(rsp: HandleException) {
                hideLoading()
                showDialogToast(rsp.msg)
            }

        })
    }
}
