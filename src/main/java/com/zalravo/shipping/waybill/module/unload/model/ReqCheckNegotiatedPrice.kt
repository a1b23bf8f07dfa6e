/*
 * Defines the negotiated-price check request, answered by RspCheckNegotiatedPrice, plus a
 * DemurrageTime formatter for display.
 */
package com.zalravo.shipping.waybill.module.unload.model

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp

class ReqCheckNegotiatedPrice(
    var detailId: String? = "",
    var payNodeType: String? = "",//结算节点
    var payNo: String? = "",
):BaseNewRequest<BaseRsp<RspCheckNegotiatedPrice>>(url = "ship-app/shipOrder/payApply/checkNegotiatedPrice")

/**
 * Shows "请选择" only when both ends are null or empty; otherwise joins them with "~", so start "a"
 * with a null end gives "a~null".
 */
fun DemurrageTime.getTime():String = if (demurrageTimeStart.isNullOrEmpty() && demurrageTimeEnd.isNullOrEmpty()) "请选择" else "$demurrageTimeStart~$demurrageTimeEnd"
