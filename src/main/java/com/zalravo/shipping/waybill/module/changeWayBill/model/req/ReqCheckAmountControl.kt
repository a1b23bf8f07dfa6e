/*
 * Describes the amount-control check call: the order, operation and change identifiers go with the
 * endpoint path, and the reply is a RspCheckAmountControl holding a notice.
 */
package com.zalravo.shipping.waybill.module.changeWayBill.model.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp

class ReqCheckAmountControl(
    var orderId: String = "",
    var operation: String = "",
    var carrierUserId: String? = "",
    var changeId: String? = "",
    var recordId: String? = "",
    var shipNameNew: String? = "",
    var shipId: String? = ""
) : BaseNewRequest<BaseRsp<RspCheckAmountControl>>("/ship-app/ship/change/manage/checkAmountControl")
