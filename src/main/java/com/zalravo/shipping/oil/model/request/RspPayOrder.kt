/*
 * Payment order response with nullable trade state and description, defaulting empty.
 */
package com.zalravo.shipping.oil.model.request

import com.zalravo.comm.http.entity.ResultData

data class RspPayOrder(
        val tradeState: String? = "",
        val tradeDesc: String? = ""
) : ResultData()
