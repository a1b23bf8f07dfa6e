package com.zalravo.plugin.wisdom.earnest.modle.resp

import com.zalravo.comm.http.entity.ResultData

/**
 * 退款方式: drawbackWay "2" to a bank card the user picks, "1" the original way.
 */
class RspAcquireDrawbackWay : ResultData() {
    var drawbackWay: String? = null
}
