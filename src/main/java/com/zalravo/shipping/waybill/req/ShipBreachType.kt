/*
 * Pairs a breach type id with its name; both are nullable but default to empty.
 */
package com.zalravo.shipping.waybill.req

data class ShipBreachType(
    var shipBreachTypeId: String? = "",
    var shipBreachTypeName: String? = ""
)
