package com.zalravo.user.account.req

/**
 * An account found for a name and ID card: its user name and mobile (serialNumber).
 */
data class AccountInfoBean(
    var userId: String = "",
    var userNm: String = "",
    var serialNumber: String = "",
    var customerNm: String = "",
    var idCardNo: String = ""
)
