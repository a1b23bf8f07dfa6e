/*
 * Response wrapping a nullable list of payment books.
 */
package com.zalravo.shipping.oil.model.request

import com.zalravo.comm.http.entity.ResultData

data class RspQueryPaymentBookData(
        val list: List<RspPaymentBook>? = null
) : ResultData() {
    /**
     * Gives an empty list when list is null.
     */
    fun items() = list ?: mutableListOf()
}
