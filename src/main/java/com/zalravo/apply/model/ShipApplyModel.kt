/*
 * Runs the network calls for ship applications and face checks, and hands results to screens by
 * posting them under string keys with setValue. Each method passes a request object to execute
 * with a callback and checks success() on the returned BaseRsp before posting. Failures are shown
 * as a toast or a dialog toast. queryList is the only method that also posts an error key, which
 * lets a list screen leave its loading state when a request does not succeed.
 */
package com.zalravo.apply.model

import com.calvidor.lib.exception.HandleException
import com.calvidor.lib.mvvm.service.BaseViewModel
import com.calvidor.lib.rx.IResult
import com.zalravo.apply.req.ReqShipApplyList
import com.zalravo.apply.req.ReqUpdateApplyState
import com.zalravo.apply.req.ReqUpdateExamineType
import com.zalravo.apply.req.RspShipApplyList
import com.zalravo.certificate.shipmanage.bean.ShipDetailsBean
import com.zalravo.certificate.shipmanage.req.ReqFaceRecognitionV3
import com.zalravo.certificate.shipmanage.req.ReqShipDetails
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.PageList
import com.zalravo.comm.http.entity.ResultData
import com.zalravo.livecard.FaceInfo
import com.zalravo.livecard.ReqFaceInfo

class ShipApplyModel : BaseViewModel() {

    /**
     * 船舶管理列表
     */
    fun queryList(req: ReqShipApplyList) {
        // On success, b.data is posted as "onListSuccess" even if it is null. An unsuccessful
        // response and a failed request both show the message and then post "onListError" with no
        // value.
        execute(req, object : IResult<BaseRsp<PageList<RspShipApplyList>>> {
            override fun onSuccess(b: BaseRsp<PageList<RspShipApplyList>>) {
                if (b.success()) {
                    setValue("onListSuccess", b.data)
                } else {
                    showToast(b.msg)
                    setValue("onListError")
                }
            }

            override fun onFail(e: HandleException) {
                showToast(e.msg)
                setValue("onListError")

            }
        })
    }


    /**
     *  查询船舶详情
     */
    fun queryShipDetail(shippingId: String) {
        val details = ReqShipDetails()
        details.setShippingId(shippingId)
        // No error key is posted here. An unsuccessful response or a failure only shows a toast,
        // so an observer of "onShipDetailSuccess" receives nothing in those cases.
        execute(details, object : IResult<BaseRsp<ShipDetailsBean>> {
            override fun onSuccess(baseRsp: BaseRsp<ShipDetailsBean>) {
                if (baseRsp.success()) {
                    setValue("onShipDetailSuccess", baseRsp.data)
                } else {
                    showToast(baseRsp.msg)
                }
            }

            override fun onFail(e: HandleException) {
                showToast(e.msg)
            }
        })
    }


    /**
     *  船舶审批
     */
    fun update(req: ReqUpdateApplyState) {
        // Only a successful response posts "onUpdateSuccess".
        execute(req) {
            val b: BaseRsp<*> = it
            if (b.success()) {
                setValue("onUpdateSuccess")
            } else {
                showToast(b.msg)
            }
        }
    }


    /**
     *  更新船舶人脸考核状态
     */
    fun updateFace(req: ReqUpdateExamineType) {
        // Only a successful response posts "onUpdateExamineType".
        execute(req) {
            val b: BaseRsp<*> = it
            if (b.success()) {
                setValue("onUpdateExamineType")
            } else {
                showToast(b.msg)
            }
        }
    }


    fun getFaceInfo(req: ReqFaceInfo) {
        execute(
            req,
            object : IResult<BaseRsp<FaceInfo>> {

                override fun onFail(e: HandleException) {
                    // The face calls report errors with showDialogToast and read e.message, while
                    // the list and detail queries use showToast with e.msg.
                    showDialogToast(e.message)
                }

                override fun onSuccess(faceInfoBaseRsp: BaseRsp<FaceInfo>) {
                    if (faceInfoBaseRsp.success()) {
                        setValue("onFaceInfoSuccess", faceInfoBaseRsp.data)
                    } else {
                        // For an unsuccessful response, the message shown is resultMsg from the
                        // FaceInfo payload, not the response's msg.
                        showDialogToast(faceInfoBaseRsp.data?.resultMsg)
                    }
                }
            })
    }

    fun faceRecognitionV2(req: ReqFaceRecognitionV3) {
        execute(false, req, object : IResult<BaseRsp<ResultData>> {

            override fun onSuccess(baseRsp: BaseRsp<ResultData>) {
                // The whole BaseRsp is posted without calling success(), so whoever observes
                // "faceRecognitionSuccess" has to check the result itself.
                setValue("faceRecognitionSuccess", baseRsp)
            }

            override fun onFail(e: HandleException) {
                showDialogToast(e.message)
            }
        })
    }

}
