package com.zalravo.shipping.overdue.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.ResultData

/** 证件识别 */
class ReqOcrAndCompareData constructor(
    var idCardFrontLicenseUrl: String? = null, // 身份证正面照
    var businessLicenseUrl: String? = null, // 营业执照
) : BaseNewRequest<BaseRsp<ResultData>>("mms-app/member/ocrAndCompareData")
