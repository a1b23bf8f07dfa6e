package com.zalravo.plugin.wisdom.bank.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.ResultData

/**
 *     校验银行卡打款结果
 */
class ReqVerifyPaymentResult :
    BaseNewRequest<BaseRsp<ResultData>>("pps-app/account/bankCard/verifyPaymentResult") {
    /**
     *  打款验证金额
     */
    var validateAmt: String? = ""
    /**
     *  卡id
     */
    var cardId: String? = ""
    /**
     *  真实姓名
     */
    var realName: String? = ""

}
