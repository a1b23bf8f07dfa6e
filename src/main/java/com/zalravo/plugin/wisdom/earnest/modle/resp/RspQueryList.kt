/*
 * One earnest record row from the list query. Its fields are nullable strings, except deductMoney.
 */
package com.zalravo.plugin.wisdom.earnest.modle.resp

import com.zalravo.comm.http.entity.ResultData

/**
 * 诚意金 row; operateState 1 deletable, 2 refundable, 3 refund failed.
 */
class RspQueryList : ResultData() {
    var earnestNo: String? = null
    var earnestMoney: String? = null
    var payType: String? = null
    var payTime: String? = null
    var orderState: String? = null
    var orderId: String? = null
    var operateState: String? = null
    var drawbackFailCause: String? = null
    var drawbackPayType: String? = null
    var drawbackPayTime: String? = null
    var actualDrawbackMoney: String? = null
    var drawBackMoney: String? = null
    /**
     * Defaults to an empty string, so readers never get null here.
     */
    var deductMoney: String = ""
}
