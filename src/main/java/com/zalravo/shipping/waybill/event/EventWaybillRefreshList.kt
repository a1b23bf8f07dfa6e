/*
 * Event holding a single type string, which is empty by default.
 */
package com.zalravo.shipping.waybill.event

data class EventWaybillRefreshList(var type: String = "")
