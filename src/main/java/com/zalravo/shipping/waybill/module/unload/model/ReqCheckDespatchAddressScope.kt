/*
 * Sends an order id to the checkDespatchAddressScope path and gets back a BaseRsp with plain
 * ResultData.
 */
package com.zalravo.shipping.waybill.module.unload.model

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.ResultData

/**
 * orderId is mutable and defaults to an empty string.
 */
class ReqCheckDespatchAddressScope(var orderId: String? = ""):BaseNewRequest<BaseRsp<ResultData>>(url = "ship-app/shipOrder/payApply/checkDespatchAddressScope")
