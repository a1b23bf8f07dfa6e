package com.zalravo.plugin.wisdom.account.model

import com.calvidor.lib.mvvm.service.BaseViewModel
import com.zalravo.plugin.wisdom.account.req.ReqWisdomCutAccount

/**
 * The accounts (one per subsidiary) the user can switch between or open.
 */
class WisdomCutAccountModule : BaseViewModel() {

    fun queryData() {
        execute(true, ReqWisdomCutAccount()) { rsp ->
            hideLoading()
            if (rsp.success()) {
                setValue("onCutAccountSuccess", rsp.data?.accountList.orEmpty())
            } else {
                showDialogToast(rsp.msg)
            }
        }
    }
}
