/*
 * Describes the request that posts an optional card id to the bank card deposit state check
 * endpoint.
 */
package com.zalravo.plugin.wisdom.reconciliation.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp

class ReqCheckBankCardDepositeStateStatement(var cardId: String? = null) : BaseNewRequest<BaseRsp<RspCheckBankCardDepositeState>>("ams-app/statement/checkBankCardDepositeState")
