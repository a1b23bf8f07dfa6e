/*
 * Reply body of payOrder: a nullable trade state and description, each defaulting to empty.
 */
package com.zalravo.plugin.driver.oil.model.request

import com.zalravo.comm.http.entity.ResultData

data class RspPayOrder(
    val tradeState: String? = "", // Transaction status
    val tradeDesc: String? = "", // Transaction result
) : ResultData()
