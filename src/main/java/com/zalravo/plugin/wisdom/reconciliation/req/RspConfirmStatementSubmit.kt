package com.zalravo.plugin.wisdom.reconciliation.req

import com.zalravo.comm.http.entity.ResultData

/**
 * Every field defaults to an empty string, so a value missing from the response reads as "" rather
 * than null.
 */
data class RspConfirmStatementSubmit(
    var channelType: String = "",//	渠道类型
    var rechargeBankShortNo: String= "",	// 银行短号
    var cmbOrderId: String= "",	// 招行订单号
    var orderId: String= "",	// 订单号
    var encryptedTradeInfo: String= "",	// 加密交易信息
    var merId: String= "",	// 商户号
    var encryptedCmbOrderId: String= "",	// 加密的招行订单号
    var cmbMiniAppId: String= "",	// 招行小程序 id
    var rechargeUrl: String= "",	// 充值地址
    var tn: String= "",	// 交易流水号
    var tradeImei: String= "",	// 交易设备标识
    var specialSuccessFlag: String= "",	// 特殊成功标志
) : ResultData()
