/*
 * Request for the bankRelative addBankCard path, carrying the binder's name, card, bank,
 * agreement, mobile and captcha fields. Every field starts empty except sendCaptcha, which starts
 * as "1".
 */
package com.zalravo.plugin.wisdom.bank.req

import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.ResultData
import com.zalravo.plugin.wisdom.BaseWisdomRequest

class ReqAddRelationBank : BaseWisdomRequest<BaseRsp<ResultData>>(
    "pps-app/account/bankRelative/addBankCard") {

    var bindName: String = ""

    var bindCard: String = ""

    var cardNumber: String = ""

    var bindBankName: String = ""

    var signAgreement: String = ""

    var captcha: String = ""

    var mobile: String = ""

    var sendCaptcha: String = "1"
}
