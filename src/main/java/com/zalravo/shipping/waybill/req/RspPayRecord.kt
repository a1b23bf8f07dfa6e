/*
 * Holds one payment record: time, amount and the receiving bank account details.
 */
package com.zalravo.shipping.waybill.req

data class RspPayRecord(//支付记录
    val payTime: String = "",//支付时间
    val payMoney: String = "",
    /** 收款账户 */
    val accountName: String = "",

    /** 银行卡号 */
    val bankCardNumber: String = "",
    /** 开户行 */
    val bankName: String = "",
)
