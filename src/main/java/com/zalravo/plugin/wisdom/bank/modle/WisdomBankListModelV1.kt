/*
 * View model for the bank-card screens. Each public method sends one request through the inherited
 * execute and turns the reply into either a keyed setValue event, with an optional payload, or a
 * dialog toast. The methods share no fields, so they can be called in any order. Several keys are
 * shared: onQueryBankListError comes from both list queries, and onChangeStateSuccess from both
 * the delete and the state change, so observers of those keys see both paths alike.
 */
package com.zalravo.plugin.wisdom.bank.modle

import com.calvidor.lib.exception.HandleException
import com.calvidor.lib.mvvm.service.BaseViewModel
import com.calvidor.lib.rx.IResult
import com.zalravo.certificate.pickverification.bean.FaceRegionBean
import com.zalravo.certificate.pickverification.req.ReqFaceRecognition
import com.zalravo.comm.data.request.ReqUserBriefInfo
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.PageList
import com.zalravo.livecard.FaceInfo
import com.zalravo.livecard.ReqFaceInfo
import com.zalravo.plugin.wisdom.bank.req.ReqBankOrder
import com.zalravo.plugin.wisdom.bank.req.ReqQueryBankCardNumber
import com.zalravo.plugin.wisdom.bank.req.ReqQueryPaymentResult
import com.zalravo.plugin.wisdom.req.bank.ReqBankList
import com.zalravo.plugin.wisdom.req.bank.ReqChangeBankState
import com.zalravo.plugin.wisdom.req.bank.ReqDeleteInvalidCardList
import com.zalravo.plugin.wisdom.req.bank.ReqQueryInvalidCardList
import com.zalravo.plugin.wisdom.rsp.bank.RspBankList
import com.zalravo.plugin.wisdom.rsp.bank.RspInvalidBankList

class WisdomBankListModelV1 : BaseViewModel() {


    /**
     * Fetches the bank list. A transport failure and a non-success reply both publish
     * onQueryBankListError and show the message; only the order of those two steps differs.
     */
    fun queryCardBank() {
        execute(
            ReqBankList("1"),
            object : IResult<BaseRsp<PageList<RspBankList>>> {
                override fun onFail(e: HandleException) {
                    setValue("onQueryBankListError")
                    showDialogToast(e.msg)
                }

                override fun onSuccess(baseRsp: BaseRsp<PageList<RspBankList>>) {
                    if (baseRsp.success()) {
                        setValue("onQueryBankListSuccess", baseRsp.data)
                    } else {
                        showDialogToast(baseRsp.msg)
                        setValue("onQueryBankListError")
                    }
                }

            })
    }
    /**
     * 查询未生效的银行卡记录
     */
    fun queryInvalidCardList()
    {
        // Errors reuse onQueryBankListError from queryCardBank, while success gets its own key,
        // onQueryInvalidBankListSuccess.
        execute(ReqQueryInvalidCardList(),object :IResult<BaseRsp<PageList<RspInvalidBankList>>>{
            override fun onFail(e: HandleException) {
                setValue("onQueryBankListError")
                showDialogToast(e.msg)

            }

            override fun onSuccess(baseRsp: BaseRsp<PageList<RspInvalidBankList>>) {
                if (baseRsp.success()) {
                    setValue("onQueryInvalidBankListSuccess", baseRsp.data)
                } else {
                    showDialogToast(baseRsp.msg)
                    setValue("onQueryBankListError")
                }
            }

        })

    }
    fun deleteInvalidCardList(idList:List<Long>)
    {
        // Success publishes onChangeStateSuccess, the same key editBankState uses. A non-success
        // reply only shows a toast and publishes no event.
        execute(false,ReqDeleteInvalidCardList(idList)){
            if (it.success()) {
                setValue("onChangeStateSuccess")
            } else {
                showDialogToast(it.msg)
            }
        }
    }

    /**
     * 人脸识别
     */
    fun faceRecognitionV2(req: ReqFaceRecognition) {
        // onSuccess publishes the whole response without checking success(), so the observer must
        // read its status. A transport failure publishes the error text instead.
        execute(false, req, object : IResult<BaseRsp<FaceRegionBean>> {
            override fun onSuccess(baseRsp: BaseRsp<FaceRegionBean>) {
                setValue("faceRecognitionSuccess", baseRsp)
            }

            override fun onFail(e: HandleException) {
                setValue("faceRecognitionFailed", e.msg)
            }
        })
    }

    fun getFaceInfo() {
        execute(false, ReqFaceInfo(), object : IResult<BaseRsp<FaceInfo>> {
            override fun onSuccess(baseRsp: BaseRsp<FaceInfo>) {
                // A non-success reply publishes resultMsg taken from the payload, which is null
                // when data is null. A transport failure publishes the exception's message.
                if (baseRsp.success()) {
                    setValue("onAuthSuccess", baseRsp.data)
                } else {
                    setValue("onAuthFailed", baseRsp.data?.resultMsg)
                }
            }

            override fun onFail(e: HandleException) {
                setValue("onAuthFailed", e.message)
            }

        })
    }

    fun editBankState(reqChangeBankState: ReqChangeBankState) {
        // Success publishes onChangeStateSuccess with no payload; a non-success reply only shows a
        // toast.
        execute(false, reqChangeBankState) {
            if (it.success()) {
                setValue("onChangeStateSuccess")
            } else {
                showDialogToast(it.msg)
            }
        }
    }

    fun queryPaymentResult(req: ReqQueryPaymentResult) {
        execute(false, req) {
            if (it.success()) {
                // Copies the request's cardId onto the reply, so the published data carries the
                // card it was queried for. If data is null, the copy is skipped and null is
                // published.
                it.data?.cardId = req.cardId
                setValue("onQueryPaymentResultSuccess", it.data)
            } else {
                showDialogToast(it.msg)
            }
        }
    }

    fun getUserInfo() {
        execute(ReqUserBriefInfo()) {
            if (it.success()) {
                setValue("onQueryUserSuccess", it.data)
            } else {
                showDialogToast(it.msg)
            }
        }
    }

    /**
     * 查询银行卡当前状态
     */
    fun queryBankOrder(cardId: String?) {
        execute(true, ReqBankOrder(cardId)) {
            // Branches on the payload's resultCode rather than success(). Codes 0000 through 0004
            // each publish onBankOrderSuccess with the code itself, for example 0003 publishes
            // 0003. Any other code, or a null payload, shows the reply message instead.
            when (it.data?.resultCode) {
                "0000" -> {
                    setValue("onBankOrderSuccess", it.data?.resultCode)
                }

                "0001" -> {
                    setValue("onBankOrderSuccess", it.data?.resultCode)
                }

                "0002" -> {
                    setValue("onBankOrderSuccess", it.data?.resultCode)
                }

                "0003" -> {
                    setValue("onBankOrderSuccess", it.data?.resultCode)
                }

                "0004" -> {
                    setValue("onBankOrderSuccess", it.data?.resultCode)
                }

                else -> {
                    showDialogToast(it.msg)
                }
            }


        }
    }


    fun queryBankCardNumber(cardId: String?) {
        // Success publishes the RspQueryBankCardNumber payload, whose bankCardNumber may still be
        // null.
        execute(ReqQueryBankCardNumber(cardId)) {
            if (it.success()) {
                setValue("onQueryBankCardNumberSuccess", it.data)
            } else {
                showDialogToast(it.msg)
            }
        }
    }


}
