package com.zalravo.plugin.wisdom.earnest.modle.resp

import com.zalravo.comm.http.entity.ResultData

/**
 * type "1": 免保用户, no earnest money needed; else earnestMoney is the amount to buy.
 */
class RspVerifyEarenstCanConfig : ResultData() {
    var type: String? = null
    var earnestMoney: String? = null
}
