package com.zalravo.user.account.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp

/**
 * 找回账号：按姓名和身份证号查询名下账号
 */
class ReqAccountInfo(var idCard: String = "", var realName: String = "") :
    BaseNewRequest<BaseRsp<AccountInfoList<AccountInfoBean>>>("mms-app/getBackAccount/queryAccountInfo")
