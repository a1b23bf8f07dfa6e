/*
 * Asks how many take-outs remain today; RspCashCount, declared beside the request, carries that
 * count as text.
 */
package com.zalravo.plugin.wisdom.req.cash

import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.ResultData
import com.zalravo.plugin.wisdom.BaseWisdomRequest

/**
 * 当日剩余转出次数
 */
class ReqCashCount : BaseWisdomRequest<BaseRsp<RspCashCount>>("pps-app/account/deposit/queryCashCount")

class RspCashCount : ResultData() {
    var cashCount: String? = null
}
