/*
 * Requests the owner's card list and adds checks that match a card's payType against PayType
 * constants.
 */
package com.zalravo.shipping.waybill.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.PageList
import android.text.TextUtils

class ReqQueryOwnerCardList :
    BaseNewRequest<BaseRsp<PageList<RspBank>>>("pps-app/account/bankCard/queryCardListOutRelative") {

}

/** 是否是ZYB支付方式 **/
fun RspBank.isZYB(): Boolean {
    // TextUtils.equals tolerates null, so a null payType gives false unless info() is null too.
    return TextUtils.equals(payType, PayType.PAY_TYPE_ZYB.info())
}

/** 是否是银行卡 **/
fun RspBank.isBank(): Boolean {
    return TextUtils.equals(payType, PayType.PAY_TYPE_BANK.info())
}
