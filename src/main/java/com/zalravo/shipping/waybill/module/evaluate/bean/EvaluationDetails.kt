/*
 * Carries one evaluation's scores from consignor and carrier, with a remark and creation time, as
 * a ResultData subclass; every field defaults to an empty string, and type is private to the
 * class.
 */
package com.zalravo.shipping.waybill.module.evaluate.bean

import com.zalravo.comm.http.entity.ResultData

data class EvaluationDetails(
        private var type: String = "",
        var consignorOntimeDespatch: String = "",
        var consignorOntimeDeliver: String = "",
        var consignorMessageAccuracy: String = "",
        var carrierOntimeDespatch: String = "",
        var carrierOntimeDeliver: String = "",
        var carrierCargoSafety: String = "",
        var carrierServiceAttitude: String = "",
        var remark: String = "",
        var createdTime: String = ""
) : ResultData()
