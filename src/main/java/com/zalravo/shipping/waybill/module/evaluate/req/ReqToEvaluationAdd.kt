/*
 * Loads the data that fills the add-evaluation page for one business order.
 */
package com.zalravo.shipping.waybill.module.evaluate.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp

class ReqToEvaluationAdd(
    // 业务订单ID
    var businessId: String? = null
) : BaseNewRequest<BaseRsp<RspToEvaluationAdd>>("ship-app/carrier/evaluation/toEvaluationAddInfo")
