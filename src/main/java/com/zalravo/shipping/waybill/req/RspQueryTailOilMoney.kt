/*
 * Response carrying the oil money awaiting application plus a tip message.
 */
package com.zalravo.shipping.waybill.req

import com.zalravo.comm.http.entity.ResultData

import java.math.BigDecimal

data class RspQueryTailOilMoney(
    var waitApplyOilMoney: BigDecimal? = null,
    var tip: String? = null
) : ResultData()
