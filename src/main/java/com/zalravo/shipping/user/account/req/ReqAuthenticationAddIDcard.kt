package com.zalravo.shipping.user.account.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.ResultData

/**
 * 找回账号：提交身份证姓名和号码
 */
class ReqAuthenticationAddIDcard(
    var idCardName: String? = "",
    var idCardNo: String? = "",
    var businessType: String? = ""
) : BaseNewRequest<BaseRsp<ResultData>>("mms-app/getBackAccount/memberAuthenticationAddIDcard")
