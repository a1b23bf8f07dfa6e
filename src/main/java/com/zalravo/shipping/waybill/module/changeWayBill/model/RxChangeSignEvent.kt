/*
 * Event holding one nullable orderQueryType, null until a sender sets it.
 */
package com.zalravo.shipping.waybill.module.changeWayBill.model

class RxChangeSignEvent {
    var orderQueryType: String? = null
}
