package com.zalravo.plugin.wisdom.modle.password

import com.zalravo.comm.data.entity.EShowVerifyCode
import com.zalravo.comm.data.request.ReqShowVerifyCode
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.plugin.wisdom.req.ReqSendCodeWisdom

/**
 * Sends wallet SMS codes after asking whether an image code is needed first: if it is, the
 * screen gets "onShowImageVerifyCode"(type) and sends the code with the image code entered.
 */
class WisdomSendMessageModle : WisdomSMSCodeModel() {

    fun showImageVerifyCode(req: ReqSendCodeWisdom?) {
        if (req == null) {
            return
        }
        execute(false, ReqShowVerifyCode(req.mobile)) { rsp: BaseRsp<EShowVerifyCode> ->
            if (rsp.success() && rsp.data != null && rsp.data!!.show()) {
                setValue("onShowImageVerifyCode", req.type)
            } else if (rsp.success()) {
                sendVerifyCode(req)
            } else {
                showDialogToast(rsp.msg)
                setValue("onSendCode", false, req.type)
            }
        }
    }
}
