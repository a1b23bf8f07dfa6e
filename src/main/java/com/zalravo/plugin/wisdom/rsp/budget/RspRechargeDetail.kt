package com.zalravo.plugin.wisdom.rsp.budget

/**
 * How a top-up was paid: accountType "1" 对公, else 个人; the channel's name.
 */
class RspRechargeDetail {
    var accountType: String? = null
    var channelTypeDesc: String? = null
}
