/*
 * Request for the oil card's available amount, plus a helper that checks whether that amount is
 * positive.
 */
@file:JvmName("ReqAcquirerZyOilcardMoneyKt")

package com.zalravo.shipping.oil.model.request

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp

class ReqAcquirerZyOilcardMoney : BaseNewRequest<BaseRsp<EOilcardMoney>>("oilcard-app/oilcard/acquirerZyOilcardMoney")

fun EOilcardMoney?.oilMoneyBig(): Boolean {
    /**
     * A null object, or an oilMoney that is null or cannot be parsed, counts as 0.0, so "" gives
     * false and "12.5" gives true.
     */
    return (this?.oilMoney?.toDoubleOrNull() ?: 0.0) > 0
}
