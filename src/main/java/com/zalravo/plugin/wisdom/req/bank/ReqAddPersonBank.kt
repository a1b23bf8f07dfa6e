/*
 * Carries the fields for the addBankCard endpoint, answered as RspAddBank; sendCaptcha starts as
 * "1" and addBankVersion as "1.0.0", and the rest start empty.
 */
package com.zalravo.plugin.wisdom.req.bank

import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.plugin.wisdom.BaseWisdomRequest

class ReqAddPersonBank : BaseWisdomRequest<BaseRsp<RspAddBank>>("pps-app/account/bankCard/addBankCard") {
    var cardNumber = "" // 银行卡账号
    var idCard = "" //  身份证号码
    var realName = "" // 姓名
    var bankno = "" // 所属银行
    var captcha = "" //验证码
    var mobile = "" //银行预留手机号
    var sendCaptcha = "1" // 是否发送验证码
    var addCardType = ""
    var isDefault = ""
    var addBankVersion = "1.0.0"

}
