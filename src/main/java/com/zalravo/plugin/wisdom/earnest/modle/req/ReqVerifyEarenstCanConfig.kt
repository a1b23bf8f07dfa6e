package com.zalravo.plugin.wisdom.earnest.modle.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.plugin.wisdom.earnest.modle.resp.RspVerifyEarenstCanConfig

/**
 * 校验是否能购买诚意金
 */
class ReqVerifyEarenstCanConfig : BaseNewRequest<BaseRsp<RspVerifyEarenstCanConfig>>("pps-app/earnestManage/verifyEarnestCanConfig")
