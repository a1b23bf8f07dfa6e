/*
 * Face-recognition request for the faceRecognitionForRelation path, carrying order, source, ID
 * card and reason fields, all nullable and defaulting to empty.
 */
package com.zalravo.certificate.pickverification.req

import com.zalravo.certificate.pickverification.bean.FaceRegionBean
import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp

/**
 * 人脸识别
 */
open class ReqFaceRecognitionForVideoV1(var orderNo: String? = "",
                                        var faceSource: String? = "",
                                        var idCardName: String? = "",
                                        var idCardNo: String? = "",
                                        var faceReason:String?=""):
    BaseNewRequest<BaseRsp<FaceRegionBean>>("mms-app/relation/faceRecognitionForRelation") {

    /**
     * This override only calls the base setPath, so it does not change behaviour.
     */
    override fun setPath(path: String?) {
        super.setPath(path)
    }
}
