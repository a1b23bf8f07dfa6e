package com.zalravo.plugin.wisdom.rsp.bank

import com.zalravo.comm.http.entity.ResultData

/**
 * The bank of a card number; bankSimpleName is empty when the number was not recognised.
 */
class RspAddPersonBankChanle : ResultData() {
    var bankid: String = ""
    var bankSimpleName: String? = null
}
