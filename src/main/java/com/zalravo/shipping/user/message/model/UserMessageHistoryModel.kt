/*
 * Backs the message history screen: pages through past tips filtered by message type, year and
 * month, marks a type's tips in that period as read, and repeats the recall and relative-check
 * requests. Results reach observers through setValue keys. Observers of "onTipsHistoryInfo"
 * receive either a wrapped page or null, so they must treat null as the error case.
 */
package com.zalravo.shipping.user.message.model

import com.calvidor.lib.exception.HandleException
import com.calvidor.lib.mvvm.service.BaseViewModel
import com.calvidor.lib.rx.IResult
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.PageList
import com.zalravo.comm.http.entity.PageListUtil
import com.zalravo.plugin.wisdom.bank.req.ReqHaveRelative
import com.zalravo.plugin.wisdom.bank.req.ReqRecall
import com.zalravo.shipping.user.message.model.req.ReqReadTipsByType
import com.zalravo.shipping.user.message.model.rsp.RspUserMessage
import com.zalravo.shipping.user.message.model.rsp.RspUserMessageWrapper
import com.zalravo.user.message.model.req.ReqTipsHistoryInfo

class UserMessageHistoryModel : BaseViewModel() {

    fun reqRecall(){
        execute(true, ReqRecall()) {
            hideLoading()
            setValue("onReqRecallSuccess", it)
        }
    }


    /**
     * nowPage is passed positionally and the rest by name; messageType contributes only its type
     * field, as informType.
     */
    fun tipsHistoryInfo(nowPage: Int, messageType: UserMessageType, year: String, month: String) {
        execute(ReqTipsHistoryInfo(nowPage, year = year, month = month, informType = messageType.type), object :
            IResult<BaseRsp<PageList<RspUserMessage>>> {
            override fun onSuccess(rsp: BaseRsp<PageList<RspUserMessage>>) {
                if (rsp.success()) {
                    // Each RspUserMessage in the page is wrapped in RspUserMessageWrapper through
                    // PageListUtil.mapWrapper before publishing.
                    val list = PageListUtil.mapWrapper(rsp.data) {
                        RspUserMessageWrapper(it)
                    }
                    setValue("onTipsHistoryInfo", list)
                } else {
                    showDialogToast(rsp.msg)
                    // Null is published after the toast on both error paths, so the observer gets
                    // a value for every outcome.
                    setValue("onTipsHistoryInfo", null)
                }
            }

            override fun onFail(exception: HandleException) {
                showDialogToast(exception.msg)
                setValue("onTipsHistoryInfo", null)
            }

        })
    }


    fun readTipsByType(informType: UserMessageType, year: String, month: String) {
        execute(
            true,
            ReqReadTipsByType(informType.type.toString(), year, month)
        ) {
            if (it.success()) {
                // Only the key is published; the response data is not passed on, unlike
                // UserMessageListModel's version.
                setValue("onReadTipsByTypeSuccess")
            } else {
                showDialogToast(it.msg)
            }
        }
    }

    fun haveRelative() {
        execute(true, ReqHaveRelative()) {
            hideLoading()
            setValue("onHaveRelativeSuccess", it)
        }
    }
}
