/*
 * Looks up which bank a typed card number belongs to; the answer is an RspAddPersonBankChanle.
 */
package com.zalravo.plugin.wisdom.req.bank

import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.plugin.wisdom.BaseWisdomRequest
import com.zalravo.plugin.wisdom.rsp.bank.RspAddPersonBankChanle

/**
 * 根据卡号识别所属银行
 */
class ReqQueryBankChanle : BaseWisdomRequest<BaseRsp<RspAddPersonBankChanle>>("pps-app/account/bankCard/queryBankByCardNumber") {
    /**
     * The card number to recognise; it is null until set.
     */
    var bankCardNumber: String? = null
}
