/*
 * Asks, without parameters, for the settled amount; settledAmount comes back as text.
 */
package com.zalravo.plugin.wisdom.req

import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.ResultData
import com.zalravo.plugin.wisdom.BaseWisdomRequest

/**
 * 查询已结算金额
 */
class ReqQuerySettle : BaseWisdomRequest<BaseRsp<RspQuerySettle>>("ams-app/settlement/shipcarrier/querySettledAmount")

class RspQuerySettle : ResultData() {
    var settledAmount: String? = null// 已结算金额
}
