package com.zalravo.shipping.waybill.req

import android.text.TextUtils

/** 是否是ZYB支付方式 **/
fun RspBank.isZYB(): Boolean {
    // This is an exact, case-sensitive match of payType against the PayType code.
    return TextUtils.equals(payType, PayType.PAY_TYPE_ZYB.info())
}

/** 是否是银行卡 **/
fun RspBank.isBank(): Boolean {
    return TextUtils.equals(payType, PayType.PAY_TYPE_BANK.info())
}
