package com.zalravo.plugin.wisdom.req

import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.ResultData
import com.zalravo.plugin.wisdom.BaseWisdomRequest

/**
 * 修改资金密码: the current and the new trade password, both as their MD5.
 */
class ReqUpdatePassword : BaseWisdomRequest<BaseRsp<ResultData>>("pps-app/account/password/updatePassword") {
    var oldPassword: String? = null
    var newPassword: String? = null
}
