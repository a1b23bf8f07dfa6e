/*
 * One route summary; as a data class, equality and copy cover all four nullable fields.
 */
package com.zalravo.shipping.searchsource.req

data class RspQueryShipRunLine(
        // 线路编号
        var id: String? = null,
        // 起运地
        var despatchPlace: String? = null,
        // 目的地
        var deliverPlace: String? = null,
        // 船舶吨位
        var shipType: String? = null
)
