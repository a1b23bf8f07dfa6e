@file:JvmName("ReqAcquirerZyOilcardMoneyKt")

package com.zalravo.shipping.oil.model.request

/**
 * True only if oilMoney parses above zero; null, blank or "abc" gives false.
 */
fun EOilcardMoney?.oilMoneyBig(): Boolean {
    return (this?.oilMoney?.toDoubleOrNull() ?: 0.0) > 0
}
