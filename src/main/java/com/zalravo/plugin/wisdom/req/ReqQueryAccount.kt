package com.zalravo.plugin.wisdom.req

import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.plugin.wisdom.BaseWisdomRequest

/**
 * 首页账户信息
 */
class ReqQueryAccount(
        var newm: String = "1"
) : BaseWisdomRequest<BaseRsp<RspHomeAccount>>("pps-app/account/queryAccount")
