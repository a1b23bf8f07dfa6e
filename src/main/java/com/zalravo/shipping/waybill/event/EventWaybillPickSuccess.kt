/*
 * Event holding an order id and type, both empty strings by default.
 */
package com.zalravo.shipping.waybill.event

data class EventWaybillPickSuccess(var orderId: String = "",var type:String = "")
