/*
 * Asks, without parameters, for the settleable amount and the available registered fund, both
 * returned as text.
 */
package com.zalravo.plugin.wisdom.req

import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.ResultData
import com.zalravo.plugin.wisdom.BaseWisdomRequest

/**
 * 查询可结算金额与基金规模
 */
class ReqQuerySettleMoneyAndFundMoney :
    BaseWisdomRequest<BaseRsp<RspQuerySettleMoneyAndFundMoney>>("ams-app/checkSettle/querySettleMoneyAndFundMoney")

class RspQuerySettleMoneyAndFundMoney : ResultData() {
    var notSettleMoney: String? = null// 可结算金额
    var availableFundMoney: String? = null// 可用登记资金
}
