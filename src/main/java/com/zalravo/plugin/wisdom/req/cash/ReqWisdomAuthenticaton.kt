/*
 * Holds the fields sent to checkVerifyCodeAndUpdateFinanceDevice: a verification code with its
 * mobile, code type and module type. The reply is a plain ResultData.
 */
package com.zalravo.plugin.wisdom.req.cash

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.ResultData

class ReqWisdomAuthenticaton : BaseNewRequest<BaseRsp<ResultData>>("mms-app/mms/financeDevice/checkVerifyCodeAndUpdateFinanceDevice") {
    var verifyCodeType = "1"
    var mobile = ""
    var verifyCode = ""
    var moduleType = ""
}
