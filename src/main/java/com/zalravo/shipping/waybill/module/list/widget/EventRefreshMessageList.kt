/*
 * An event holding an adjustment text and an order id, both defaulting to empty.
 */
package com.zalravo.shipping.waybill.module.list.widget

class EventRefreshMessageList(var adjustmentContent : String = "", var orderId : String = "")
