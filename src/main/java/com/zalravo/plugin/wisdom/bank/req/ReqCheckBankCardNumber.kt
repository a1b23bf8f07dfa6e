package com.zalravo.plugin.wisdom.bank.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.ResultData

/**
 * 银行卡账户号匹配校验
 */
class ReqCheckBankCardNumber(
    val cardNumber:String,// 银行卡账号
    val idCard:String// 持卡人身份证号
):BaseNewRequest<BaseRsp<ResultData>>("pps-app/account/bankCard/checkBankCardNumber")
