package com.zalravo.plugin.wisdom.bank.req

import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.ResultData
import com.zalravo.plugin.wisdom.BaseWisdomRequest

/**
 * 查询验卡打款结果 of a card.
 */
class ReqQueryPaymentResult : BaseWisdomRequest<BaseRsp<RspQueryPaymentResult>>("pps-app/account/bankCard/queryPaymentResult") {
    var cardId: String? = null
    var realName: String? = null
}

/**
 * status "1"/"2" the bank has not answered yet, "3" the transfer failed, "4" paid: the amount
 * can be checked. cardId is filled in from the request.
 */
class RspQueryPaymentResult : ResultData() {
    var status: String? = null
    var cardId: String? = null
}
