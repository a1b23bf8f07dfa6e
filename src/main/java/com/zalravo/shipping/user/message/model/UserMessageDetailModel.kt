/*
 * Loads one tip's detail and sends a read request for the same message. The detail goes to
 * "onToTipsDetailSuccess" only when the response reports success; otherwise its message is shown
 * in a dialog toast.
 */
package com.zalravo.shipping.user.message.model

import com.calvidor.lib.exception.HandleException
import com.calvidor.lib.mvvm.service.BaseViewModel
import com.calvidor.lib.rx.IResult
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.shipping.user.message.model.req.ReqReadTipsInfo
import com.zalravo.shipping.user.message.model.req.ReqToTipsDetail
import com.zalravo.shipping.user.message.model.rsp.RspTipsDetail

class UserMessageDetailModel : BaseViewModel() {

    fun toTipsDetail(messageId: String) {
        execute(true, ReqToTipsDetail("1", messageId), object : IResult<BaseRsp<RspTipsDetail>> {
            override fun onSuccess(data: BaseRsp<RspTipsDetail>) {
                if (data.success()) {
                    setValue("onToTipsDetailSuccess", data.data)
                }else{
                    showDialogToast(data.msg)
                }
            }

            override fun onFail(rsp: HandleException) {
                showDialogToast(rsp.msg)
            }

        })
        // Sent right after the detail request without waiting for it; its callback is empty, so
        // its result is ignored.
        execute(ReqReadTipsInfo(messageId)) {}
    }
}
