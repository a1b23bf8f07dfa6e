/*
 * Wraps two argument-free requests, ReqHaveRelative and ReqRecall, in a view model; each callback
 * hides loading and then publishes the raw response under its own key.
 */
package com.zalravo.shipping.user.message.model

import com.calvidor.lib.mvvm.service.BaseViewModel
import com.zalravo.plugin.wisdom.bank.req.ReqHaveRelative
import com.zalravo.plugin.wisdom.bank.req.ReqRecall

class MessageDetailWisdomModel: BaseViewModel() {
    fun haveRelative() {
        execute(true, ReqHaveRelative()) {
            hideLoading()
            setValue("onHaveRelativeSuccess", it)
        }
    }

    fun reqRecall(){
        execute(true, ReqRecall()) {
            hideLoading()
            setValue("onReqRecallSuccess",it)
        }
    }
}
