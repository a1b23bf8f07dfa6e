package com.zalravo.plugin.wisdom.req

import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.ResultData
import com.zalravo.plugin.wisdom.BaseWisdomRequest

/**
 * 设置/找回资金密码: the SMS code sent to the login mobile proves the user; password is the new
 * trade password as its MD5. type "1" sets a first password, "2" replaces a forgotten one.
 */
class ReqSetPassword : BaseWisdomRequest<BaseRsp<ResultData>>("pps-app/account/password/setPassword") {
    var type: String? = null
    var mobile: String? = null
    var verifyCode: String? = null
    var verifyCodeType: String? = null
    var moduleType: String? = null
    var password: String? = null
}
