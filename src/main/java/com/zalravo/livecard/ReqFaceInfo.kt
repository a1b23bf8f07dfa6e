package com.zalravo.livecard

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp

/**
 * Desc：人脸识别
 */
data class ReqFaceInfo(var userId: String? = "", var idCardName: String? = "", var idCardNo: String? = "", var from: String = "ship") : BaseNewRequest<BaseRsp<FaceInfo>>("mms-app/mms/upgrade/initFaceRecognition")
