/*
 * Oil card query result: oilMoney is non-null, the other two fields may be null, and all default
 * to empty strings.
 */
package com.zalravo.plugin.wisdom.modle.home

import com.zalravo.comm.http.entity.ResultData

data class RspAcquirerZyOilCardMoney(
    /**
     * 可收取金额
     */
    val oilMoney: String = "",
    /**
     * 查询预支订单ID
     */
    var bookNo: String? = "",
    /**
     * 收取的金额大于可收取金额 N
     */
    var existsFlag: String? = ""
) : ResultData()
