/*
 * Empty event class whose type alone serves as the message.
 */
package com.zalravo.shipping.waybill.event

class EventWaybillDetailViewOrderNodes {
}
