/*
 * Server result carrying the four OCR signing values, each defaulting to an empty string.
 */
package com.zalravo.livecard

import com.zalravo.comm.http.entity.ResultData

/**
 * OCR 识别的签名参数，交给证件/银行卡扫描使用
 */
class OrcInfo : ResultData() {
    var nonceStr: String? = ""
    var orderNo: String? = ""
    var sign: String? = ""
    var userId: String? = ""
}
