package com.zalravo.plugin.wisdom.reconciliation.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp

/**
 * 确认对账充值提交
 */
class ReqConfirmStatementRechargeSubmit(var statementIdStr: String? = null,
                                        var depositPwd: String? = null,
                                        var payType: String? = null, // 付款方式
                                        var bankId: String? = null,
                                        var money: String? = null,
) :
    BaseNewRequest<BaseRsp<RspConfirmStatementSubmit>>("ams-app/statement/confirmStatementRechargeSubmit")
