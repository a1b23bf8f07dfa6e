/*
 * Lists four payment types, and info() maps each one to a numeric string code.
 */
package com.zalravo.shipping.waybill.req

enum class PayType {

    PAY_TYPE_ZYB,
    PAY_TYPE_LINE,
    PAY_TYPE_BANK,
    PAY_TYPE_ADD_BANK;

    /**
     * The codes follow declaration order, so PAY_TYPE_BANK.info() returns "3".
     */
    fun info() = when (this) {
        PAY_TYPE_ZYB -> "1"
        PAY_TYPE_LINE -> "2"
        PAY_TYPE_BANK -> "3"
        PAY_TYPE_ADD_BANK -> "4"
    }
}
