package com.zalravo.plugin.wisdom.reconciliation.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp

/**
 * 对账单申请开户--开户状态查询
 */
class ReqCheckBankCardDepositeStateSettle(
    var cardId: String? = null//用户卡号ID
) : BaseNewRequest<BaseRsp<RspCheckBankCardDepositeState>>("ams-app/checkSettle/checkBankCardDepositeState")
