package com.zalravo.plugin.wisdom.rsp.bank

/**
 * A bank a public account can be opened at: its number, name and logo.
 */
class RspAddPublicBankChanleList {
    var bankno: String = ""
    var bankName: String? = null
    var logoPic: String? = null
}
