/*
 * Backs the message list screen: loads pages of tips filtered by message type and read state,
 * marks a whole type as read, deletes messages in batch, and repeats the recall and relative-check
 * requests. Each result is published under its own setValue key; a failed page load shows the
 * error and then publishes null to "onTipsInfo".
 */
package com.zalravo.shipping.user.message.model

import com.calvidor.lib.exception.HandleException
import com.calvidor.lib.mvvm.service.BaseViewModel
import com.calvidor.lib.rx.IResult
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.PageListUtil
import com.zalravo.plugin.wisdom.bank.req.ReqHaveRelative
import com.zalravo.plugin.wisdom.bank.req.ReqRecall
import com.zalravo.shipping.user.message.model.req.ReqBatchDelete
import com.zalravo.shipping.user.message.model.req.ReqReadTipsByType
import com.zalravo.shipping.user.message.model.req.ReqTipsInfo
import com.zalravo.shipping.user.message.model.req.UserMessageReadType
import com.zalravo.shipping.user.message.model.rsp.RspUserMessageList
import com.zalravo.shipping.user.message.model.rsp.RspUserMessageWrapper

class UserMessageListModel : BaseViewModel() {

    fun reqRecall() {
        execute(true, ReqRecall()) {
            hideLoading()
            setValue("onReqRecallSuccess", it)
        }
    }

    /**
     * Both enums contribute only their type field: messageType.type becomes informType and
     * readType.type becomes readState.
     */
    fun tipsInfo(nowPage: Int, messageType: UserMessageType, readType: UserMessageReadType) {
        execute(
            ReqTipsInfo(nowPage = nowPage, informType = messageType.type, readState = readType.type),
            object : IResult<BaseRsp<RspUserMessageList>> {
                override fun onSuccess(rsp: BaseRsp<RspUserMessageList>) {
                    if (rsp.success()) {
                        val list = PageListUtil.mapWrapper(rsp.data) {
                            RspUserMessageWrapper(it)
                        }
                        setValue("onTipsInfo", list)
                    } else {
                        showDialogToast(rsp.msg)
                        setValue("onTipsInfo", null)
                    }
                }

                override fun onFail(exception: HandleException) {
                    showDialogToast(exception.msg)
                    setValue("onTipsInfo", null)
                }

            })
    }


    /**
     * Only the type is sent, so this request carries no year or month, unlike the history screen's
     * version.
     */
    fun readTipsByType(informType: UserMessageType) {
        execute(
            true,
            ReqReadTipsByType(informType.type.toString())
        ) {
            if (it.success()) {
                // The response data is published along with the key.
                setValue("onReadTipsByTypeSuccess", it.data)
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

    /**
     * The caller builds the full ReqBatchDelete; execute gets false as its first argument here,
     * while the other requests in this class pass true.
     */
    fun batchDelete(req: ReqBatchDelete) {
        execute(false, req) {
            if (it.success()) {
                // Observers must subscribe to this exact key spelling, onHandleBatchDeletSeuccess.
                setValue("onHandleBatchDeletSeuccess", it.data)
            } else {
                showDialogToast(it.msg)
            }
        }
    }
}
