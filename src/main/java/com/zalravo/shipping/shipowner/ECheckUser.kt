/*
 * Request that posts a user name and mobile number to the checkUser path and gets back a plain
 * ResultData. Both fields may be null.
 */
package com.zalravo.shipping.shipowner

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.ResultData

class ECheckUser : BaseNewRequest<BaseRsp<ResultData>> {

    var userName: String? = null
    var mobile: String? = null

    constructor(userName: String? = null, mobile: String? = null) : super("mms-app/mms/unitShip/checkUser") {
        this.userName = userName
        this.mobile = mobile
    }
}
