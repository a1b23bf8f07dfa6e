/*
 * Requests the payment book for a station, merchant and ship, answered as RspQueryPaymentBookData
 * inside a BaseRsp.
 */
package com.zalravo.shipping.oil.model.request

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp

/**账簿*/
class ReqQueryPaymentBook(
    var stationId: String? = null,
    var merchantId: String? = null,
    var shipName: String? = null,
) : BaseNewRequest<BaseRsp<RspQueryPaymentBookData>>("oilcard-app/oilcard/queryPaymentBook") {
    /**
     * Discards the given code and always passes "oil" to the parent's getUrl.
     */
    override fun getUrl(code: String?): String {
        return super.getUrl("oil")
    }
}
