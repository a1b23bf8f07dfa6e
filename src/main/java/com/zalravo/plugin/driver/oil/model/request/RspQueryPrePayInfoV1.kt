package com.zalravo.plugin.driver.oil.model.request

/**
 * Element type of oilTypes. Both prices are nullable strings, not numbers.
 */
data class RspQueryPrePayInfoV1(
    val oilTrdModel: String? = "",
    val oilModel: String? = "", // Fuel model
    val oilTypeDesc: String? = "", // Fuel type description
    val oilDesc: String? = "", // Fuel name
    val oilPrice: String? = "", // Fuel price
    val oilOriginalPrice: String? = "", // Original fuel price
)
