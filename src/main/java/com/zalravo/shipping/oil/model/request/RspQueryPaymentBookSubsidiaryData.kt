/*
 * Response wrapping a nullable list of sub-account entries.
 */
package com.zalravo.shipping.oil.model.request

import com.zalravo.comm.http.entity.ResultData

data class RspQueryPaymentBookSubsidiaryData(
        val list: List<RspPaymentBookSubsidiary>? = null
) : ResultData() {
    /**
     * Returns an empty mutable list in place of null.
     */
    fun items() = list ?: mutableListOf()
}
