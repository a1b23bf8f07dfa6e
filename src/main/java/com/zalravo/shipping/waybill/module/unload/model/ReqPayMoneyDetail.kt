/*
 * Requests the payment detail of one payment application, expecting a PayMoneyDetail in the
 * response.
 */
package com.zalravo.shipping.waybill.module.unload.model

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp

class ReqPayMoneyDetail(
        var payApplyId: String = ""
) : BaseNewRequest<BaseRsp<PayMoneyDetail>>("ship-app/shipOrder/payApply/payMoneyDetail")
