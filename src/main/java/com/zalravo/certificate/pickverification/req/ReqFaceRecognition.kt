package com.zalravo.certificate.pickverification.req

import com.zalravo.certificate.pickverification.bean.FaceRegionBean
import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp

/**
 * 人脸识别V2
 */
class ReqFaceRecognition(var orderNo: String? = "", var from: String = "ship") :
    BaseNewRequest<BaseRsp<FaceRegionBean>>("mms-app/mms/upgrade/faceRecognitionVerifyV2")
