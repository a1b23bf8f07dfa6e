package com.zalravo.shipping.user.account.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.ResultData

/**
 * 找回账号：为账号设置新手机号和新密码
 */
class ReqPwdMember(
    var userId: String? = "",
    var realName: String? = "",
    var idCard: String? = "",
    var newMobile: String? = "",
    var newPassword: String? = ""
) : BaseNewRequest<BaseRsp<ResultData>>("mms-app/getBackAccount/setNewPassword")
