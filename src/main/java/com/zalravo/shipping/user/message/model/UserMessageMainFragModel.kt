/*
 * Loads a page of tips filtered by message type and read state for the main message fragment. On
 * success it broadcasts the response's rspAllMsgCount through RxBusEventManager and publishes the
 * wrapped page under "onTipsInfo". A success response with null data is handled like a failure.
 */
package com.zalravo.shipping.user.message.model

import com.calvidor.lib.event.RxBusEventManager
import com.calvidor.lib.exception.HandleException
import com.calvidor.lib.mvvm.service.BaseViewModel
import com.calvidor.lib.rx.IResult
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.PageListUtil
import com.zalravo.shipping.user.message.model.req.ReqTipsInfo
import com.zalravo.shipping.user.message.model.req.UserMessageReadType
import com.zalravo.shipping.user.message.model.rsp.RspUserMessageList
import com.zalravo.shipping.user.message.model.rsp.RspUserMessageWrapper
import com.zalravo.shipping.user.message.model.rsp.rspAllMsgCount

class UserMessageMainFragModel : BaseViewModel() {


    fun tipsInfo(nowPage: Int, messageType: UserMessageType, readType: UserMessageReadType) {
        execute(
            ReqTipsInfo(nowPage = nowPage, informType = messageType.type, readState = readType.type),
            object : IResult<BaseRsp<RspUserMessageList>> {
                override fun onSuccess(rsp: BaseRsp<RspUserMessageList>) {
                    val data = rsp.data
                    // Checking data != null gives the wrapping and the count broadcast non-null
                    // data; a success flag with null data falls into the else branch, which shows
                    // rsp.msg and publishes null.
                    if (rsp.success() && data != null) {
                        val list = PageListUtil.mapWrapper(data) {
                            RspUserMessageWrapper(it)
                        }
                        // Posted only on this path, so error responses and failures post no count.
                        RxBusEventManager.postEvent(data.rspAllMsgCount)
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

}
