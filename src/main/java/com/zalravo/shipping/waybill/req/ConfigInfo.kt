/*
 * A breach side's nullable id and name with its breach type list, which defaults to empty.
 */
package com.zalravo.shipping.waybill.req

data class ConfigInfo(
        var breachSideId: String? = "",
        var breachSideName: String? = "",
        var shipBreachTypeList: List<ShipBreachType> = emptyList(),
)
