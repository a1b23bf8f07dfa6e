/*
 * Bank card entry whose fields all default to empty strings.
 */
package com.zalravo.shipping.waybill.req

class RspBank(
    var isDefault: String = "",
    var backgroundColor: String = "",
    var bankCardNo: String = "",
    var cardType: String = "",
    var logo: String = "",
    var bankName: String = "",
    var cid: String = "",
    var isSelf: String = ""
) {

    /**
     * Declared in the body, so no constructor argument can set it; each instance starts with the
     * bank pay type.
     */
    var payType: String = PayType.PAY_TYPE_BANK.info()

}
