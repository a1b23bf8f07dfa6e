package com.zalravo.shipping.waybill.module.changeWayBill.model.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.ResultData

/**
 * 获取船东审核状态
 */
class ReqGetShippingExamineStatus(
    var shippingId: String = ""
) : BaseNewRequest<BaseRsp<ResultData>>("mms-app/shipping/getShippingExamineStatus")
