package com.zalravo.plugin.wisdom.req

import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.ResultData
import com.zalravo.plugin.wisdom.BaseWisdomRequest

/**
 * 发送短信验证码: type is the kind of code, moduleType the module asking for it.
 */
class ReqSendCodeWisdom : BaseWisdomRequest<BaseRsp<ResultData>>("mms-app/mms/verifyCode/sendVerifyCode") {
    var mobile: String? = null
    var type: String? = null
    var moduleType: String? = null
    var plateFormType: String? = null
    var imageCode: String? = null
}
