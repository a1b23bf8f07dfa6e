/*
 * Defines the queryPrePayInfo call: a station ID and a merchant ID go in, and a BaseRsp of
 * RspQueryPrePayInfo comes back.
 */
package com.zalravo.plugin.driver.oil.model.request

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp

class ReqQueryPrePayInfo(
    var stationId: String = "", // Station ID
    var merchantId: String = "" // Merchant ID
) : BaseNewRequest<BaseRsp<RspQueryPrePayInfo>>("/oilcard-app/oilcard/trd/queryPrePayInfo") {
}
