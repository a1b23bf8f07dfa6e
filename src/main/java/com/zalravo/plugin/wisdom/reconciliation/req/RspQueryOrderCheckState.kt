package com.zalravo.plugin.wisdom.reconciliation.req

import com.zalravo.comm.http.entity.ResultData

/**
 * Each code stays null until set, so a null code must not be read as the 0 case.
 */
data class RspQueryOrderCheckState(
    // 未查询到货单结果 2.未查询到货单 1 查询到货单 0.未查询到或者接口异常
    var queryRes:Int? = null,
    //未查询到货单结果说明
    var queryResDes:String?=null,
    // 0.无需支付回单 2.需要支付回单
    var payType:Int? = null,
    //查询订单结果 0.无需支付回单 1.未支付 2.已支付
    var state:Int? = null,
):ResultData()
