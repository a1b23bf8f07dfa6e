package com.zalravo.plugin.wisdom.req

import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.plugin.wisdom.BaseWisdomRequest
import com.zalravo.plugin.wisdom.rsp.home.RspCheckSetPassWord

/**
 * 是否已设置资金密码
 */
class ReqCheckSetPassword : BaseWisdomRequest<BaseRsp<RspCheckSetPassWord>>("pps-app/account/password/checkSetPassword")
