/*
 * Event carrying an optional waybill list count response, null by default.
 */
package com.zalravo.shipping.waybill.event

import com.zalravo.shipping.waybill.req.RspWaybillListCount

data class EventWaybillListCount(var data: RspWaybillListCount? = null)
