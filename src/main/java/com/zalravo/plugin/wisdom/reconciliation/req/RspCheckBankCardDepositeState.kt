package com.zalravo.plugin.wisdom.reconciliation.req

import com.zalravo.comm.http.entity.ResultData

/**
 * 对账中心-银行卡充值 校验用户是否可以充值及错误次数
 */
data class RspCheckBankCardDepositeState(
    var failRecord: String? = null //密码错误失败次数
) : ResultData()
