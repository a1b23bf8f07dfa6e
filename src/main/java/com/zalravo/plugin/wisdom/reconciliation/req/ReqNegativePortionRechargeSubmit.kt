/*
 * Carries the statement id, deposit password, pay type and money posted when recharging the
 * negative portion of a statement; the response shares the confirm-submit type.
 */
package com.zalravo.plugin.wisdom.reconciliation.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp

class ReqNegativePortionRechargeSubmit(var statementId: String? = null,
                                       var depositPwd: String? = null,
                                       var payType: String? = null,
                                       var money: String? = null
) :
    BaseNewRequest<BaseRsp<RspConfirmStatementSubmit>>("ams-app/statement/negativePortionRechargeSubmit")
