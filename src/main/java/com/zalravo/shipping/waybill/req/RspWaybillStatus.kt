/*
 * One waybill step with its code, time and name, all defaulting to empty strings.
 */
package com.zalravo.shipping.waybill.req

data class RspWaybillStatus(
    var orderStep: String = "",
    var orderStepTime: String = "",
    var orderStepName: String = ""

)
