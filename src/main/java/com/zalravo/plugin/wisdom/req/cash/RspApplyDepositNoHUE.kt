package com.zalravo.plugin.wisdom.req.cash

import com.zalravo.comm.http.entity.ResultData

/**
 * 申请转出 answer: the token the password confirmation is sent with.
 */
class RspApplyDepositNoHUE : ResultData() {
    var authToken: String = ""
}
