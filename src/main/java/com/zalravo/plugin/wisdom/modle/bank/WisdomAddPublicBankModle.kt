/*
 * Drives the bank-card binding screen for the corporate (public) account. Each method sends one
 * request through execute and turns the answer into either a value published under a string key
 * with setValue or a dialog toast. The class keeps no state of its own, so the calls can run in
 * any order. Only addBank sorts its failures by response code, and it also posts a bus event on
 * success. queryBindBankList reports every failure as null under its success key rather than as a
 * toast.
 */
package com.zalravo.plugin.wisdom.modle.bank

import android.text.TextUtils

import com.calvidor.lib.event.RxBusEventManager
import com.calvidor.lib.exception.HandleException
import com.calvidor.lib.mvvm.service.BaseViewModel
import com.calvidor.lib.rx.IResult
import com.zalravo.comm.data.request.ReqUserBriefInfo
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.PageList
import com.zalravo.livecard.OrcInfo
import com.zalravo.livecard.ReqOcrInfo
import com.zalravo.plugin.wisdom.req.bank.ReqAddPersonBank
import com.zalravo.plugin.wisdom.req.bank.ReqBankList
import com.zalravo.plugin.wisdom.req.bank.ReqQueryPublicBankChanleList
import com.zalravo.plugin.wisdom.req.bank.RspAddBank
import com.zalravo.plugin.wisdom.rsp.bank.RspAddPublicBankChanleList
import com.zalravo.plugin.wisdom.rsp.bank.RspBankList

/**
 * 绑卡
 */
class WisdomAddPublicBankModle : BaseViewModel() {

    // 获取OCR识别信息
    fun getOrcInfo() {
        execute(true, ReqOcrInfo(),
            object : IResult<BaseRsp<OrcInfo>> {
                override fun onFail(e: HandleException) {
                    showDialogToast(e.message)
                }

                override fun onSuccess(it: BaseRsp<OrcInfo>) {
                    if (it.success()) {
                        setValue("onOrcInfoSuccess", it.data)
                    } else {
                        // The message inside the OCR data comes first. When data or its resultMsg
                        // is null, the response's own msg is shown instead.
                        showDialogToast(it.data?.resultMsg ?: it.msg)
                    }
                }
            })
    }


    // 查询支持的银行卡列表
    fun queryCardBank() {
        // The loading indicator is raised here and lowered in both callbacks, so it is cleared
        // whether the request fails or succeeds.
        showLoading(true)
        execute(ReqQueryPublicBankChanleList(), object : IResult<BaseRsp<PageList<RspAddPublicBankChanleList>>> {
            override fun onFail(e: HandleException) {
                hideLoading()
                showDialogToast(e.msg)
            }

            override fun onSuccess(it: BaseRsp<PageList<RspAddPublicBankChanleList>>) {
                hideLoading()
                if (it.success()) {
                    setValue("onQueryCardBankSuccess", it.data)
                } else {
                    showDialogToast(it.msg)
                }
            }

        })
    }


    // 查询绑卡信息（公户 ）
    fun queryBindBankList() {
        // A network failure, an unsuccessful response and a successful response with no data all
        // publish null under the same key. The observer cannot tell these cases apart and must
        // treat null as a normal value.
        execute(
            ReqBankList("1"), object : IResult<BaseRsp<PageList<RspBankList>>> {
                override fun onFail(e: HandleException) {
                    setValue("onQueryBindBankListSuccess", null)
                }

                override fun onSuccess(bankListBaseRsp: BaseRsp<PageList<RspBankList>>) {
                    if (bankListBaseRsp.success()) {
                        setValue("onQueryBindBankListSuccess", bankListBaseRsp.data)
                    } else {
                        setValue("onQueryBindBankListSuccess", null)
                    }
                }
            })
    }


    // 添加银行卡
    fun addBank(reqAddPersonBank: ReqAddPersonBank) {
        execute(
            true,
            reqAddPersonBank
        ) { rsp ->
            hideLoading()
            if (rsp.success()) {
                // Success is announced twice: a bus event that carries only the name, for
                // listeners outside this view model, and the keyed value for this screen's
                // observer.
                RxBusEventManager.postEvent("onAddBankSuccess")
                // An empty RspAddBank stands in when data is null, so observers of this key never
                // receive null.
                setValue("onAddBankSuccess", rsp.data ?: RspAddBank())
            } else if (TextUtils.equals(rsp.code, "0011") || TextUtils.equals(rsp.code, "0012")) {
                // For codes 0011 and 0012 the observer gets the original request object back
                // rather than the response, so the same request can be submitted again.
                setValue("onSendImg", reqAddPersonBank)
            } else if (TextUtils.equals(rsp.code, "0001")) {
                // Code 0001 passes on only the message, while every other failure passes on the
                // whole response, code included.
                setValue("onAddBankErrorV1", rsp.msg)
            } else {
                setValue("onAddBankError", rsp)
            }
        }
    }

    // 获取当前用户信息
    fun getUserInfo() {
        execute(ReqUserBriefInfo()) { rsp ->
            if (rsp.success()) {
                setValue("onQueryUserSuccess", rsp.data)
            } else {
                // Only a successful response publishes the user info; any other response ends in a
                // dialog toast.
                showDialogToast(rsp.msg)
            }
        }
    }
}
