/*
 * Describes one settled record in the paged list that ReqSettle's response type declares.
 */
package com.zalravo.plugin.wisdom.req.settle

import com.zalravo.comm.http.entity.ResultData

class RspSettle : ResultData() {
    var cargoName: String? = null
    var deliverCity: String? = null
    var deliverDis: String? = null
    var despatchCity: String? = null
    var despatchDis: String? = null
    var detailId: String? = null
    var orderId: String? = null
    var orderModel: String? = null
    /**
     * Money and time are plain nullable strings, so callers must parse them before doing
     * arithmetic or sorting.
     */
    var settleMoney: String? = null
    var settleTime: String? = null
    var slipLoad: String? = null
    var unit: String? = null
}
