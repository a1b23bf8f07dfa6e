package com.zalravo.shipping.waybill.module.changeWayBill.model.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp

/**
 * payApplyId is non-null and defaults to empty; the reply holds one RspConsignorApplyToCaptain.
 */
class ReqQueryConsignorApplyToCaptainHandleInfo(
    var payApplyId: String = ""
) : BaseNewRequest<BaseRsp<RspConsignorApplyToCaptain>>("ship-app/shipOrder/payApply/queryConsignorApplyToCaptainHandleInfo")
