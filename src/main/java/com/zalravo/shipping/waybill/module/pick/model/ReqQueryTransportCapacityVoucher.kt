package com.zalravo.shipping.waybill.module.pick.model

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp

/**
 * 查询运力券使用情况
 */
class ReqQueryTransportCapacityVoucher(
    var orderId: String? = "",//订单id
    var hugeFlag: String? = "",//是否大宗货（Y是 N否）
    var weight: String? = "",//托运量
):
    BaseNewRequest<BaseRsp<RspDataTransportCapacityVoucher>>("ship-app/shipOrder/orderDisplay/queryTransportCapacityVoucher") {
}
