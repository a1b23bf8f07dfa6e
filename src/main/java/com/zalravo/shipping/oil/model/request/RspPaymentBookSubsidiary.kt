/*
 * Sub-account response whose fields all default to null.
 */
package com.zalravo.shipping.oil.model.request

import com.zalravo.comm.http.entity.ResultData

data class RspPaymentBookSubsidiary(
        //子账户ID
        val subsidiaryId: Int? = null,
        //子账户名称
        val subsidiaryName: String? = null,
        //余额
        val subsidiaryMoney: Double? = null
) : ResultData() {
    /**
     * Id as text, or an empty string when null.
     */
    fun subsidiaryIdStr() = subsidiaryId?.toString() ?: ""
}
