package com.zalravo.certificate.pickverification

import com.zalravo.comm.http.entity.ResultData

/**
 * 摘单前人脸验证状态：data 为 "0" 成功，"1"/"4" 未认证，"2" 补录信息审核中，"3" 超时
 */
class PickVerificationBean : ResultData() {
    var data: String? = ""
}
