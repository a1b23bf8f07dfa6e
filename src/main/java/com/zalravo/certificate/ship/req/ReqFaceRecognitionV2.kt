/*
 * Request for the faceRecognitionV2 path, carrying order and ID-card details, answered as
 * BaseRsp<ResultData>.
 */
package com.zalravo.certificate.ship.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.ResultData

/**
 * Only from is non-null; the other three fields accept null but default to empty strings.
 */
data class ReqFaceRecognitionV2(
    var orderNo: String? = "",
    var idCardName: String? = "",//身份证姓名
    var idCardNo: String? = "",//身份证号码
    var from: String = "ship"//来源，默认ship(船舶)
) : BaseNewRequest<BaseRsp<ResultData>>("mms-app/mms/upgrade/faceRecognitionV2")
