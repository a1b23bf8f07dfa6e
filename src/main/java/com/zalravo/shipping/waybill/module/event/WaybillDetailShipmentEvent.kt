/*
 * Carries a single nullable order query type string, unset by default.
 */
package com.zalravo.shipping.waybill.module.event

class WaybillDetailShipmentEvent {
    var mOrderQueryType: String? = null
}
