/*
 * Asks the deleteInvalidCardList endpoint to remove the cards whose ids are in idList, which
 * defaults to empty.
 */
package com.zalravo.plugin.wisdom.req.bank

import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.ResultData
import com.zalravo.plugin.wisdom.BaseWisdomRequest

class ReqDeleteInvalidCardList(var idList: List<Long> = emptyList()) : BaseWisdomRequest<BaseRsp<ResultData>>("pps-app/account/bankCard/deleteInvalidCardList")
