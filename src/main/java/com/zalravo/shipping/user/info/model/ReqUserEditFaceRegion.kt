package com.zalravo.shipping.user.info.model

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.ResultData

/**
 * 人脸
 */
data class ReqUserEditFaceRegion(var orderNo: String = "", var from: String = "ship") : BaseNewRequest<BaseRsp<ResultData>>("mms-app/member/faceRecognitionV2")
