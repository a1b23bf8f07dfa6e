/*
 * Closes the recharge order for a debt top-up named by tradeImei; the answer holds only the common
 * result fields.
 */
package com.zalravo.plugin.wisdom.reconciliation.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.ResultData

/**
 * 关闭欠款补缴的充值订单
 */
class ReqNegativeRechargeShut : BaseNewRequest<BaseRsp<ResultData>>("ams-app/statement/negativeRechargeShut") {
    var tradeImei: String? = null
}
