/*
 * Reply for the amount-control check, carrying an optional notice text.
 */
package com.zalravo.shipping.waybill.module.changeWayBill.model.req

import com.zalravo.comm.http.entity.ResultData

data class RspCheckAmountControl(
    var notice: String? = ""
) : ResultData()
