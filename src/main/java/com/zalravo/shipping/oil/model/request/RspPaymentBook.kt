/*
 * Payment book response whose fields all default to null.
 */
package com.zalravo.shipping.oil.model.request

import com.zalravo.comm.http.entity.ResultData

data class RspPaymentBook(
        //账户类型
        val bookType: Int? = null,
        //账户名称
        val bookName: String? = null,
        //子账户ID
        val bookNo: String? = null,
        //剩余金额
        val oilMoney: Double? = null
) : ResultData() {
    /**
     * Account type as text, or an empty string when the type is null.
     */
    fun bookTypeStr() = bookType?.toString() ?: ""
}
