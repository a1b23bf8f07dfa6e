/*
 * Response bean that adds a cargo name and a cargo tonnage, both as strings, to ResultData.
 */
package com.zalravo.shipping.waybill.module.shipment.bean

import com.zalravo.comm.http.entity.ResultData

data class ConfirmDeliverDetail(

    var cargoName: String? = "",

    var cargoTon: String = "",
): ResultData()
