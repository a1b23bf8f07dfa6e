package com.zalravo.shipping.waybill.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.ResultData

/** 设置、取消关注
 *
 * */
data class ReqUpdateShipAttention(
    /**运单编号*/
    var orderId: String = "",
    /**大宗运单号*/
    val hugeOrderId: String = "",
    /**关注状态*/
    val attentionFlag: String = ""
) : BaseNewRequest<BaseRsp<ResultData>>(
    "/ship-app/shipOrder/orderDisplay/updateShipAttention"
)
