/*
 * Carries four nullable string fields with equals, hashCode and copy from the data class; each
 * defaults to an empty string when omitted.
 */
package com.zalravo.plugin.driver.oil.model.request

data class RspQueryPrePayInfoV2 (
        val gunNo: String? = "",
        val oilModel: String? = "",
        val gunName: String? = "",
        val oilTrdModel: String? = ""
)
