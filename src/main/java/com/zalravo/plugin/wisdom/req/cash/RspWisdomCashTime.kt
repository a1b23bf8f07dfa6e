package com.zalravo.plugin.wisdom.req.cash

/**
 * A take-out step waiting for the server time: optionTimeType "1" applies (card cid), "2"
 * confirms with the password and the token of the application.
 */
class RspWisdomCashTime {
    var optionTimeType: String? = null
    var cid: String = ""
    var optionPwd: String? = null
    var authToken: String = ""
    var currentTimeInterval: String = "0"
}
