package com.zalravo.plugin.wisdom.req.recharge

import com.zalravo.comm.http.entity.ResultData

/**
 * 充值 answer: what the chosen channel needs to start paying (UnionPay tn, CMB order,
 * or a recharge page address).
 */
class RspApplyRecharge : ResultData() {
    var cmbFlag: String? = null
    var tn: String? = null
    var orderId: String? = null
    var encryptedTradeInfo: String? = null
    var merId: String? = null
    var cmbOrderId: String? = null
    var encryptedCmbOrderId: String? = null
    var cmbMiniAppId: String? = null
    var rechargeUrl: String? = null
}
