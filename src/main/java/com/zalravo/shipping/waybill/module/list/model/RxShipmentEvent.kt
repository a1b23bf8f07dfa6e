/*
 * Same one-field shape as RxApplyEvent: a mutable, optional order query type.
 */
package com.zalravo.shipping.waybill.module.list.model

class RxShipmentEvent {
    var orderQueryType: String? = null
}
