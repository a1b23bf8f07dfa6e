/*
 * Two requests share one pattern: execute runs the request with true, and a successful reply goes
 * to setValue under a fixed key. A failure shows the reply's message through showDialogToast.
 */
package com.zalravo.cargo_owner.user.setting.model

import com.calvidor.lib.mvvm.service.BaseViewModel
import com.zalravo.certification.carrier.req.ReqQueryPersonalInfoByUserId
import com.zalravo.certification.carrier.req.ReqSubmitPersonalDownLoad
import com.zalravo.comm.CommServer

/**
 * Personal-data download: the user's profile, then the request that mails the download link.
 */
class SilentProtocolModel : BaseViewModel() {

    fun queryPersonalInfoByUserId() {
        // Without a login the user id sent is null.
        execute(true, ReqQueryPersonalInfoByUserId(CommServer.getUserServer().login?.userId)) {
            if (it.success()) {
                setValue("queryPersonalInfoByUserIdSuccess", it.data)
            } else {
                showDialogToast(it.msg)
            }
        }
    }

    fun submitPersonalDownLoad(source: String?, email: String?, customerName: String?, mobile: String?, content: String?) {
        execute(true, ReqSubmitPersonalDownLoad(source, email, customerName, mobile, content)) {
            if (it.success()) {
                // Passes the whole reply, not its data, under a key whose casing differs from the
                // one above.
                setValue("SubmitPersonalDownLoadSuccess", it)
            } else {
                showDialogToast(it.msg)
            }
        }
    }
}
