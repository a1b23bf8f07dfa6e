package com.zalravo.plugin.wisdom.req.recharge

import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.plugin.wisdom.BaseWisdomRequest

/**
 * 充值: the amount (payment) into an account (subsidiaryId) through a channel (channelType
 * "9" 微信, "8" 支付宝, "1" 银行).
 */
class ReqAppRecharge : BaseWisdomRequest<BaseRsp<RspApplyRecharge>>("pps-app/account/recharge/applyRecharge") {
    var payment: String? = null
    var channelType: String? = null
    var subsidiaryId: String? = null
}
