/*
 * Data holder for one recommended ship run line: deliver and despatch locations, timing, freight,
 * price and cargo details, all as nullable strings.
 */
package com.zalravo.shipping.waybill.req

/**
 * It extends no base class and serves as the element type of RspShipRunLineRecommendList.
 */
data class RspShipRunLineRecommend(
    var orderId: String? = null,
    var ifBatch: String? = null,
    var deliverProvince: String? = null,
    var deliverPort: String? = null,
    var deliverWharf: String? = null,
    var deliverDetailAddr: String? = null,
    var despatchProvince: String? = null,
    var despatchPort: String? = null,
    var despatchWharf: String? = null,
    var despatchDetailAddr: String? = null,
    var validatyTime: String? = null,
    var despatchStart: String? = null,
    var despatchEnd: String? = null,
    var freightType: String? = null,
    var price: String? = null,
    var allCargoName: String? = null,
    var consignorCompany: String? = null,
    var validityPeriod: String? = null
)
