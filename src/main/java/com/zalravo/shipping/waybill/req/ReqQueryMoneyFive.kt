/*
 * Request for the ams-app queryMoneyFive endpoint; all five fields default to null, so any of them
 * may be left unset.
 */
package com.zalravo.shipping.waybill.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp

class ReqQueryMoneyFive(
    var consignorUserId: String? = null,
    var feeType: String? = null,
    var carrierUserType: String? = null,
    var orderId: String? = null,
    var carrierCheckMoney: String? = null
) : BaseNewRequest<BaseRsp<RspQueryMoneyFive>>("ams-app/settleApplyQuery/queryMoneyFive") {

}
