package com.zalravo.plugin.wisdom.earnest.modle.resp

import com.zalravo.comm.http.entity.ResultData

/**
 * 购买诚意金 answer: the pay channel and what the channel needs to start paying.
 */
class RspApplyEarenst : ResultData() {
    var channelType: String? = null
    var rechargeBankShortNo: String? = null
    var cmbOrderId: String? = null
    var orderId: String? = null
    var encryptedTradeInfo: String? = null
    var merId: String? = null
    var encryptedCmbOrderId: String? = null
    var cmbMiniAppId: String? = null
    var rechargeUrl: String? = null
    var tn: String? = null
    var tradeImei: String? = null
}
