/*
 * Request for the queryBankStateV2 path; queryBankOrder builds it with a possibly null cardId.
 */
package com.zalravo.plugin.wisdom.bank.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.ResultData

class ReqBankOrder(var cardId: String? = "") :
    BaseNewRequest<BaseRsp<ResultData>>("pps-app/account/bankCard/queryBankStateV2")
