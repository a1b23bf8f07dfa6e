/*
 * Holds one waybill row for the evaluation list; every field is a nullable String defaulting to
 * null, so EvaluateAdapter's TextUtils checks treat missing values as empty.
 */
package com.zalravo.shipping.waybill.module.evaluate.bean

data class EvaluationBean(
        val orderId: String? = null,  //运单号
        val title: String? = null,
        val despatch: String? = null,
        val deliver: String? = null,
        val allCargoName: String? = null,
        val freightType: String? = null,
        val money: String? = null,
        val taxFlag: String? = null,
        val carrierCustomerName: String? = null,
        val carrierMobile: String? = null,
        val shipName: String? = null
)
