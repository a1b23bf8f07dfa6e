/*
 * Closes a recharge order that was never paid, found by out_trade_no; the answer's data is typed
 * as nullable.
 */
package com.zalravo.plugin.wisdom.req.recharge

import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.ResultData
import com.zalravo.plugin.wisdom.BaseWisdomRequest

/**
 * 关闭未支付的充值订单
 */
class ReqCloseUserRecharge : BaseWisdomRequest<BaseRsp<ResultData?>>("pps-app/account/recharge/closeUserRecharge") {
    /**
     * The order number of the recharge to close; it is null until set.
     */
    var out_trade_no: String? = null
}
