package com.zalravo.shipping.oil.model.request

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp

/**船余额
 *
 * */
class ReqQueryShipNameOilBalance
    (
    var plateNumber: String? = null,
) : BaseNewRequest<BaseRsp<RspQueryShipNameOilBalance>>("oilcard-app/oilcard/queryShipNameOilBalance") {
}
