package com.zalravo.shipping.user.account.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.ResultData

/**
 * 找回账号：人脸识别结果核验（orderNo 为活体检测单号）
 */
class ReqFaceRecognition(var orderNo: String? = "", var idCardName: String? = "", var idCardNo: String? = "") :
    BaseNewRequest<BaseRsp<ResultData>>("mms-app/getBackAccount/faceRecognition")
