package com.zalravo.plugin.wisdom.req

import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.plugin.wisdom.BaseWisdomRequest
import com.zalravo.plugin.wisdom.rsp.home.RspHomeCashState

/**
 * 转出资格校验
 */
class ReqCashCheck : BaseWisdomRequest<BaseRsp<RspHomeCashState>>("pps-app/account/deposit/checkCashOptEnable")
