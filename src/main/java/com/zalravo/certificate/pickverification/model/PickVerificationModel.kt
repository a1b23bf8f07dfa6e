/*
 * Wraps face and identity verification calls for a screen. Each method builds a request, passes it
 * to execute with an IResult callback, and publishes the outcome under a string key through
 * setValue, so observers must match those keys exactly. Some callbacks check success() themselves
 * and split the outcome, while others forward the whole response. queryFaceRecord differs: it
 * reports errors only through showDialogToast, not through a keyed value.
 */
package com.zalravo.certificate.pickverification.model

import com.calvidor.lib.exception.HandleException
import com.calvidor.lib.mvvm.service.BaseViewModel
import com.calvidor.lib.rx.IResult
import com.zalravo.certificate.pickverification.PickVerificationBean
import com.zalravo.certificate.pickverification.bean.FaceRegionBean
import com.zalravo.certificate.pickverification.req.ReQueryFaceRecord
import com.zalravo.certificate.pickverification.req.ReqArtificialExamine
import com.zalravo.certificate.pickverification.req.ReqFaceRecognition
import com.zalravo.certificate.pickverification.req.ReqQueryVerifyStatus
import com.zalravo.certificate.pickverification.req.RspQueryFaceRecord
import com.zalravo.certificate.ship.req.ReqSubmitExamingForFaceFailed
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.ResultData
import com.zalravo.livecard.FaceInfo
import com.zalravo.livecard.ReqFaceInfo

class PickVerificationModel: BaseViewModel() {

    /**
     * 查询验证状态
     */
    fun queryVerifyStatus() {
        // The success callback posts the raw response, which may be null, without checking
        // success(), so whoever observes onQueryVerifyStatusSuccess must inspect it.
        execute(false, ReqQueryVerifyStatus(), object : IResult<BaseRsp<PickVerificationBean>> {
            override fun onSuccess(t: BaseRsp<PickVerificationBean>?) {
                setValue("onQueryVerifyStatusSuccess", t)
            }

            override fun onFail(e: HandleException) {
                setValue("onQueryVerifyStatusFailed", e.message)
            }
        })
    }

    fun submitArtificialExamine(req: ReqArtificialExamine) {
        execute(true, req, object : IResult<BaseRsp<ResultData>> {
            override fun onSuccess(t: BaseRsp<ResultData>) {
                // These keys are shared with submitExamingForFaceFailed, so an observer of
                // submitArtificialSuccess or submitArtificialFailed cannot tell which of the two
                // submissions answered.
                setValue("submitArtificialSuccess", t)
            }

            override fun onFail(e: HandleException) {
                setValue("submitArtificialFailed", e.msg)
            }
        })
    }

    /**
     * 获取人脸信息
     */
    fun getFaceInfo() {
        execute(false, ReqFaceInfo(), object : IResult<BaseRsp<FaceInfo>> {
            override fun onSuccess(baseRsp: BaseRsp<FaceInfo>) {
                // A response that arrives but is not success() goes to the same onAuthFailed key
                // as a transport failure, carrying the resultMsg from data, which can be null.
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

    fun queryFaceRecord(faceReason: String, userId: String) {
        execute(false, ReQueryFaceRecord(faceReason, userId), object : IResult<BaseRsp<RspQueryFaceRecord>> {
            override fun onSuccess(baseRsp: BaseRsp<RspQueryFaceRecord>) {
                if (baseRsp.success()) {
                    setValue("onQueryFaceRecordSuccess", baseRsp.data)
                } else {
                    // Errors here post no value and show only a dialog toast, so observers of
                    // onQueryFaceRecordSuccess never hear of a failure.
                    showDialogToast(baseRsp.data?.resultMsg)
                }
            }

            override fun onFail(e: HandleException) {
                showDialogToast(e.message)
            }
        })
    }

    fun submitExamingForFaceFailed() {
        execute(true, ReqSubmitExamingForFaceFailed(), object : IResult<BaseRsp<ResultData>> {
            override fun onSuccess(t: BaseRsp<ResultData>) {
                setValue("submitArtificialSuccess", t)
            }

            override fun onFail(e: HandleException) {
                setValue("submitArtificialFailed", e.msg)
            }
        })
    }

    /**
     * 提交人脸识别V2
     */
    fun faceRecognitionV2(req:ReqFaceRecognition){
        execute(false, req, object : IResult<BaseRsp<FaceRegionBean>> {
            override fun onSuccess(t: BaseRsp<FaceRegionBean>){
                // The whole response is posted without checking success(), so the observer must do
                // that check.
                setValue("faceRecognitionSuccess", t)
            }

            override fun onFail(e: HandleException) {
                setValue("faceRecognitionFailed", e.msg)
            }
        })
    }
}
