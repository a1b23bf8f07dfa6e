/*
 * A BaseViewModel that sends the OCR, bank-card, user-info, common-card and face requests used
 * when adding a card. Each method sends one request through execute and branches on success() and
 * on specific result codes. It reports each outcome either by calling setValue with a string key
 * that observers listen for, or by showing a dialog toast. Some methods pass a boolean first to
 * execute and call hideLoading at the start of the callback. Successful card additions are also
 * posted to RxBusEventManager.
 */
package com.zalravo.plugin.wisdom.modle.bank

import android.text.TextUtils

import com.calvidor.lib.event.RxBusEventManager
import com.calvidor.lib.exception.HandleException
import com.calvidor.lib.mvvm.service.BaseViewModel
import com.calvidor.lib.rx.IResult
import com.zalravo.certificate.pickverification.bean.FaceRegionBean
import com.zalravo.certificate.pickverification.req.ReqFaceRecognition
import com.zalravo.comm.data.request.ReqUserBriefInfo
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.PageList
import com.zalravo.livecard.FaceInfo
import com.zalravo.livecard.OrcInfo
import com.zalravo.livecard.ReqFaceInfo
import com.zalravo.livecard.ReqOcrInfo
import com.zalravo.plugin.wisdom.bank.req.ReqAddRelationBank
import com.zalravo.plugin.wisdom.bank.req.ReqCheckBankCardNumber
import com.zalravo.plugin.wisdom.bank.req.ReqHaveRelative
import com.zalravo.plugin.wisdom.bank.req.ReqQueryRelative
import com.zalravo.plugin.wisdom.postdata.RxAddBankSuccess
import com.zalravo.plugin.wisdom.req.bank.ReqAddPersonBank
import com.zalravo.plugin.wisdom.req.bank.ReqBankList
import com.zalravo.plugin.wisdom.req.bank.ReqQueryBankChanle
import com.zalravo.plugin.wisdom.rsp.bank.RspBankList

class WisdomAddPersonBankModle : BaseViewModel() {

    fun getOrcInfo(){
        execute(true,ReqOcrInfo(), object : IResult<BaseRsp<OrcInfo>> {
            override fun onSuccess(orcInfoBaseRsp: BaseRsp<OrcInfo>) {
                if(orcInfoBaseRsp.success()){
                    setValue("onOrcInfoSuccess",orcInfoBaseRsp.data)
                }else{
                    // On failure the message is taken from the payload's resultMsg, or from msg when there is no payload.
                    showDialogToast(orcInfoBaseRsp.data?.resultMsg ?: orcInfoBaseRsp.msg)
                }
            }

            override fun onFail(e: HandleException) {
                showDialogToast(e.message)
            }
        })
    }

    /**
     * 获取已有的银行卡列表
     */
    fun queryBindBankList() {
        // A failed call and an unsuccessful response both emit null on the same key as a success,
        // so the observer must treat null as having no list.
        execute(ReqBankList("1"), object : IResult<BaseRsp<PageList<RspBankList>>> {
            override fun onSuccess(baseRsp: BaseRsp<PageList<RspBankList>>) {
                if(baseRsp.success()){
                    setValue("onQueryBindBankListSuccess",baseRsp.data)
                }else{
                    setValue("onQueryBindBankListSuccess",null)
                }
            }

            override fun onFail(e: HandleException) {
                setValue("onQueryBindBankListSuccess",null)
            }
        })
    }

    /**
     * 查询银行卡子行
     */
    fun queryCardBank(reqQueryBankChanle: ReqQueryBankChanle, clickAdd: Boolean = false) {
        // clickAdd is forwarded unchanged with both the success and the error key, and it defaults
        // to false.
        execute(reqQueryBankChanle) { baseRsp ->
            if (baseRsp.success()) {
                setValue("onQueryCardBankSuccess", baseRsp.data, clickAdd)
            } else {
                setValue("onQueryCardBankError", baseRsp.msg, clickAdd)
            }
        }
    }

    /**
     * 添加实名绑卡
     */
    fun addBank(reqAddPersonBank: ReqAddPersonBank) {
        execute(
            true,
            reqAddPersonBank
        ) { baseRsp ->
            hideLoading()
            // Branch order matters. A response whose payload has checkState "1" goes to
            // onCheckUserInfo even if its code is 0011 or 0012. TextUtils.equals accepts null, so
            // a missing payload just fails the checkState test. For example, code 0001 with no
            // payload reaches onAddBankErrorV1, while code 0002 reaches onAddBankError with the
            // whole response.
            if (baseRsp.success()) {
                // The success is posted to the RxBus as a plain string before the observer key is
                // set.
                RxBusEventManager.postEvent("onAddBankSuccess")
                setValue("onAddBankSuccess", baseRsp.msg)
            } else if (TextUtils.equals(baseRsp.data?.checkState, "1")) {
                setValue(
                    "onCheckUserInfo",
                    baseRsp.data?.resultMsg
                )
            } else if (TextUtils.equals(baseRsp.code, "0011") || TextUtils.equals(
                    baseRsp.code,
                    "0012"
                )
            ) {
                // For codes 0011 and 0012, the original request is emitted rather than anything
                // from the response.
                setValue("onSendImg", reqAddPersonBank)
            } else if (TextUtils.equals(baseRsp.code, ADD_BANK_ERROR_CODE_V1)) {
                setValue("onAddBankErrorV1", baseRsp.msg)
            } else {
                setValue("onAddBankError", baseRsp)
            }
        }
    }

    /**
     * 获取用户基本信息
     */
    fun getUserInfo() {
        execute(ReqUserBriefInfo()) { baseRsp ->
            if (baseRsp.success()) {
                setValue("onQueryUserSuccess", baseRsp.data)
            } else {
                showDialogToast(baseRsp.msg)
            }
        }
    }

    /**
     * 检查是否设置过常用银行卡
     */
    fun haveRelative() {
        execute(true,ReqHaveRelative()) { baseRsp ->
            hideLoading()
            // Only a successful response emits a key; a failed one is silent apart from
            // hideLoading.
            if (baseRsp.success()) {
                setValue("onHaveRelativeSuccess")
            }
        }
    }

    /**
     * 查询常用银行卡信息
     */
    fun queryRelative() {
        execute(ReqQueryRelative()) { baseRsp ->
            if (baseRsp.success()) {
                setValue("onQueryRelativeSuccess", baseRsp.data)
            } else {
                showDialogToast(baseRsp.msg)
            }
        }
    }

    /**
     * 添加常用银行卡
     */
    fun addRelativeBank(req: ReqAddRelationBank) {
        execute(false, req) { baseRsp ->
            hideLoading()
            if (baseRsp.success()) {
                // Unlike addBank, this posts an RxAddBankSuccess object with success set to true
                // instead of a string, and any unmatched failure shows a dialog toast instead of
                // setting an observer key.
                val rxAddBankSuccess = RxAddBankSuccess()
                rxAddBankSuccess.setSuccess(true)
                RxBusEventManager.postEvent(rxAddBankSuccess)
                setValue("onAddRelativeSuccess", baseRsp.msg)
            } else if (TextUtils.equals(baseRsp.code, "0011") || TextUtils.equals(
                    baseRsp.code,
                    "0012"
                )
            ) {
                setValue("onAddRelativeSendImg", req)
            } else if (TextUtils.equals(baseRsp.code, ADD_BANK_ERROR_CODE_V1)) {
                setValue("onAddBankErrorV1", baseRsp.msg)
            } else {
                showDialogToast(baseRsp.msg)
            }
        }
    }

    /**
     * 输入银行卡号，校验是否存在
     */
    fun checkBankCardNumber(reqCheckBankCardNumber: ReqCheckBankCardNumber) {
        execute(reqCheckBankCardNumber) { baseRsp ->
            if (baseRsp.success()) {
                setValue("onCheckBankCardNumber", baseRsp.data)
            } else if (TextUtils.equals("9999", baseRsp.code)) {
                setValue("onCheckBankCardNumber", baseRsp.data)
            } else {
                showDialogToast(baseRsp.msg)
            }
        }
    }

    /**
     * 获取人脸信息
     */
    fun getFaceInfo() {
        execute(false, ReqFaceInfo(), object : IResult<BaseRsp<FaceInfo>> {
            override fun onSuccess(baseRsp: BaseRsp<FaceInfo>) {
                if (baseRsp.success()) {
                    setValue("onAuthSuccess", baseRsp.data)
                } else {
                    // Unlike getOrcInfo, there is no fallback to msg here, so an unsuccessful
                    // response without a payload emits null on onAuthFailed.
                    setValue("onAuthFailed", baseRsp.data?.resultMsg)
                }
            }

            override fun onFail(e: HandleException) {
                setValue("onAuthFailed", e.message)
            }
        })
    }

    /**
     * 人脸识别2.0
     */
    fun faceRecognitionV2(req: ReqFaceRecognition) {
        execute(false, req, object : IResult<BaseRsp<FaceRegionBean>> {
            override fun onSuccess(baseRsp: BaseRsp<FaceRegionBean>) {
                // The whole response is emitted whether or not success() holds, so the observer
                // has to check it.
                setValue("faceRecognitionSuccess", baseRsp)
            }

            override fun onFail(e: HandleException) {
                setValue("faceRecognitionFailed", e.msg)
            }
        })
    }

    companion object {
        /**
         * Shared by addBank and addRelativeBank, both of which route this code to onAddBankErrorV1
         * with the response message.
         */
        const val ADD_BANK_ERROR_CODE_V1: String = "0001"
    }
}
