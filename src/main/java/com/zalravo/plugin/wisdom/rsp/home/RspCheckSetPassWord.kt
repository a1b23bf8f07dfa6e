package com.zalravo.plugin.wisdom.rsp.home

import com.zalravo.comm.http.entity.ResultData

/**
 * setPwdFlag "0": no trade password set yet.
 */
class RspCheckSetPassWord : ResultData() {
    var setPwdFlag: String? = null
}
