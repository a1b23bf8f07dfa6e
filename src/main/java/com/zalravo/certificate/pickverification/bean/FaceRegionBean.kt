/*
 * All three fields start as empty strings rather than null and stay so until assigned.
 */
package com.zalravo.certificate.pickverification.bean

import com.zalravo.comm.http.entity.ResultData

/**
 * 人脸识别结果：失败时带回身份证姓名、号码与最佳照片，供失败页展示
 */
class FaceRegionBean : ResultData() {
    var idCardName: String? = ""
    var idCardNo: String? = ""
    var bestImageUrl: String? = ""
}
