package com.zalravo.plugin.wisdom.reconciliation.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp

/**
 * 查询支付校验流水
 */
class ReqQueryOrderCheckState(var orderId: Long? = null, var feeType: Int? = null, var feeNo: String? = null) :
    BaseNewRequest<BaseRsp<RspQueryOrderCheckState>>("ams-app/statement/queryOrderCheckState")
