/*
 * Holds the fields sent with the ship-app delist-ship-order call, with a response typed as BaseRsp
 * of ResultData.
 */
package com.zalravo.shipping.waybill.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.ResultData

/**
 * orderModel defaults to "0" and cardId defaults to null. Every other field defaults to an empty
 * string, so a value left unset stays empty rather than null.
 */
data class ReqDelistShipOrder(
    var orderId: String = "",
    var shipId: String = "",
    var shipName: String = "",
    var orderModel: String = "0",
    var payType: String = "",
    var cardId: String? = null,
    var captainUserId: String = "", //承运组长ID
    var hugeFlag: String? = "",     //超限货物标识
    var weight: String? = "",       //货物重量
    var payNodeType: String? = "",       //运费支付节点类型
    var strongMatch: String? = "",       //不强制匹配
    var oilRate: String? = "",
    var longitude: String? = "",
    var latitude: String? = ""
) : BaseNewRequest<BaseRsp<ResultData>>("ship-app/shipOrder/clinch/delistShipOrder")
