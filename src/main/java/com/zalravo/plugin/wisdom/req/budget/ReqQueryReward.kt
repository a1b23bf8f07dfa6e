/*
 * Requests one page of reward rows (RspReward); the caller picks the page through the constructor,
 * and each page holds ten rows by default.
 */
package com.zalravo.plugin.wisdom.req.budget

import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.PageList
import com.zalravo.plugin.wisdom.BaseWisdomRequest
import com.zalravo.plugin.wisdom.rsp.budget.RspReward

/**
 * 奖励明细, one page.
 */
class ReqQueryReward(var nowPage: Int) : BaseWisdomRequest<BaseRsp<PageList<RspReward>>>("pps-app/account/reward/queryRewardList") {
    var pageSize: Int = 10
}
