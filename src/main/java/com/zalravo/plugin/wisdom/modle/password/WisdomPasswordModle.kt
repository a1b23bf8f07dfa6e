/*
 * Two view-model calls send a password request and report back by event name. A successful answer
 * posts its resultMsg under "onSetPasswordSuccess" or "onUpdatePasswordSuccess", or an empty
 * string when there is none. The password screens receive those events through their methods of
 * the same names.
 */
package com.zalravo.plugin.wisdom.modle.password

import com.calvidor.lib.mvvm.service.BaseViewModel
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.ResultData
import com.zalravo.plugin.wisdom.req.ReqSetPassword
import com.zalravo.plugin.wisdom.req.ReqUpdatePassword

/**
 * Sets, resets and changes the trade password; a refused request shows the server's message.
 */
class WisdomPasswordModle : BaseViewModel() {

    fun setPassword(req: ReqSetPassword) {
        execute(true, req) { rsp: BaseRsp<ResultData> ->
            if (rsp.success()) {
                setValue("onSetPasswordSuccess", rsp.data?.resultMsg ?: "")
            } else {
                // The data's resultMsg is preferred over the envelope's msg, so a refusal shows
                // the more specific text when the server fills it.
                showDialogToast(rsp.data?.resultMsg ?: rsp.msg)
            }
        }
    }

    fun updatePassword(req: ReqUpdatePassword) {
        execute(true, req) { rsp: BaseRsp<ResultData> ->
            if (rsp.success()) {
                setValue("onUpdatePasswordSuccess", rsp.data?.resultMsg ?: "")
            } else {
                showDialogToast(rsp.data?.resultMsg ?: rsp.msg)
            }
        }
    }
}
