/*
 * Carries a deposit amount and a list of bank cards, and neither is ever null by default.
 */
package com.zalravo.plugin.wisdom.rsp

import com.zalravo.comm.http.entity.ResultData
import com.zalravo.plugin.wisdom.rsp.bank.RspBankList

class WisdomPageList : ResultData() {
    /**
     * Starts as the string "0.00", not null.
     */
    var depositMoney: String = "0.00"
    var cardList: List<RspBankList> = arrayListOf()
}
