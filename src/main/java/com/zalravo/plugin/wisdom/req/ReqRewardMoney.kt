package com.zalravo.plugin.wisdom.req

import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.plugin.wisdom.BaseWisdomRequest
import com.zalravo.plugin.wisdom.rsp.RspRewardMoney

/**
 * 奖励金额合计
 */
class ReqRewardMoney : BaseWisdomRequest<BaseRsp<RspRewardMoney>>("pps-app/account/reward/queryRewardTotalMoney")
