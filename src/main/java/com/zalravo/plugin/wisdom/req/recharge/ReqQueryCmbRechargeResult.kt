package com.zalravo.plugin.wisdom.req.recharge

import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.ResultData
import com.zalravo.plugin.wisdom.BaseWisdomRequest

/**
 * 查询招行充值结果; success only once the order is paid.
 */
class ReqQueryCmbRechargeResult : BaseWisdomRequest<BaseRsp<ResultData?>>("pps-app/account/recharge/queryCmbRechargeResult") {
    var out_trade_no: String? = null
}
