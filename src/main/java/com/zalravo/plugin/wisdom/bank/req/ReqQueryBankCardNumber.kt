package com.zalravo.plugin.wisdom.bank.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp

/**
 * 查询银行卡卡号
 **/
class ReqQueryBankCardNumber(
    var cardId: String? = null// 卡id
):BaseNewRequest<BaseRsp<RspQueryBankCardNumber>>("pps-app/account/bankCard/queryBankCardNumber")
