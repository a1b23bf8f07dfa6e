/*
 * Runs the password, identity-verification, face-recognition and bank-relation checks, each method
 * sending one request and reacting in its callback. Every callback calls hideLoading before it
 * looks at the reply. Failures are mostly handled in one of three ways. The first is a dialog
 * toast with rsp.msg. The second is a failure key whose message prefers the reply data. The third,
 * used in haveRelative and reqRecall, publishes the whole reply without checking success.
 */
package com.zalravo.plugin.wisdom.modle.password

import android.text.TextUtils

import com.calvidor.lib.mvvm.service.BaseViewModel
import com.zalravo.certificate.pickverification.bean.FaceRegionBean
import com.zalravo.livecard.FaceInfo
import com.zalravo.livecard.ReqFaceInfo
import com.zalravo.plugin.wisdom.bank.req.ReqHaveAuthRelationBank
import com.zalravo.plugin.wisdom.bank.req.ReqHaveRelative
import com.zalravo.plugin.wisdom.bank.req.ReqRecall
import com.zalravo.plugin.wisdom.req.ReqCheckSetPassword
import com.zalravo.plugin.wisdom.req.ReqFaceRecognitionForVideo
import com.zalravo.plugin.wisdom.req.ReqQueryMemberVerifyStatus

class WisdomManageModle : BaseViewModel() {
    fun checkCashOptEnable() {
        // hideLoading runs before the branch, so loading is cleared on both outcomes.
        execute(true, ReqCheckSetPassword()) { baseRsp ->
            hideLoading()
            if (baseRsp.success()) {
                setValue("onCheckSetPassWordSuccess", baseRsp.data)
            } else {
                showDialogToast(baseRsp.msg)
            }
        }
    }

    fun queryMemberVerifyStatus() {
        execute(true, ReqQueryMemberVerifyStatus()) { rsp ->
            hideLoading()
            if (rsp.success()) {
                setValue(
                    "onQueryMemberVerifyStatusSuccess",
                    rsp.data
                )
            } else {
                showDialogToast(rsp.msg)
            }
        }
    }

    fun getFaceInfo() {
        execute(true, ReqFaceInfo()) { rsp ->
            hideLoading()
            if (rsp.success()) {
                setValue("onAuthSuccess", rsp.data)
            } else {
                // On failure the message is read from the data cast to FaceInfo, falling back to
                // rsp.msg when no data is present.
                setValue(
                    "onAuthFailed",
                    (rsp.data as? FaceInfo)?.resultMsg ?: rsp.msg
                )
            }
        }
    }

    fun faceRecognitionV2(req: ReqFaceRecognitionForVideo) {
        execute(true, req) { rsp ->
            hideLoading()
            if (rsp.success()) {
                setValue("faceRecognitionSuccess", rsp.data)
            } else {
                // Uses the same fallback as getFaceInfo, but reads the message through
                // FaceRegionBean.getResultMsg.
                setValue(
                    "faceRecognitionFailed",
                    (rsp.data as? FaceRegionBean)?.getResultMsg() ?: rsp.msg
                )
            }
        }
    }

    fun haveRelative() {
        execute(true, ReqHaveRelative()) { rsp ->
            hideLoading()
            // The whole reply is published even when it is not success, so the observer must check
            // it.
            setValue("onHaveRelativeSuccess", rsp)
        }
    }

    //召回
    fun reqRecall() {
        execute(true, ReqRecall()) { rsp ->
            hideLoading()
            // As in haveRelative, the reply is passed on unchecked.
            setValue("onReqRecallSuccess", rsp)
        }
    }

    fun haveAuth() {
        execute(true, ReqHaveAuthRelationBank()) { rsp ->
            hideLoading()
            if (rsp.success()) {
                // Success publishes the key with no value.
                setValue("onHaveAuthSuccess")
            } else if (!TextUtils.equals("0001", rsp.data?.resultCode)) {
                showDialogToast(rsp.msg)
            }
        }
    }

}
