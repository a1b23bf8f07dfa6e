package com.zalravo.plugin.wisdom.modle.password

import com.calvidor.lib.mvvm.service.BaseViewModel
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.plugin.wisdom.req.ReqSendCodeWisdom

/**
 * Base of the wallet view models that send SMS verification codes.
 */
open class WisdomSMSCodeModel : BaseViewModel() {

    /**
     * Sends the code; the outcome comes back as "onSendCode"(success, type), and a failure also
     * shows the server message.
     */
    fun sendVerifyCode(req: ReqSendCodeWisdom) {
        execute(true, req) { rsp: BaseRsp<*> ->
            hideLoading()
            if (!rsp.success()) {
                showToast(rsp.msg)
            }
            setValue("onSendCode", rsp.success(), req.type)
        }
    }
}
