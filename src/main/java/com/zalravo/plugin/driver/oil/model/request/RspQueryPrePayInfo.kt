package com.zalravo.plugin.driver.oil.model.request

import com.zalravo.comm.http.entity.ResultData

/**
 * The scalar fields, including coordinates and distance, are nullable strings. The two lists
 * default to empty instead of null.
 */
data class RspQueryPrePayInfo(
    val token: String? = "", // Session token
    val stationId: String? = "", // Station ID
    val stationName: String? = "", // Station name
    val merchantId: String? = "", // Merchant ID
    val merchantName: String? = "", // Merchant name
    val stationHeadPic: String? = "", // Station head picture
    val stationLng: String? = "", // Station longitude
    val stationLat: String? = "", // Station latitude
    val stationSpace: String? = "", // Station distance
    var oilTypes: List<RspQueryPrePayInfoV1> = arrayListOf(), // Fuel types
    var oilGuns: List<RspQueryPrePayInfoV2> = arrayListOf(), // Refueling guns
) : ResultData()
