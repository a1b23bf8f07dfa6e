/*
 * Response body carrying the freight difference as a nullable string; extends ResultData.
 */
package com.zalravo.shipping.waybill.module.pick.model

import com.zalravo.comm.http.entity.ResultData

data class RspQueryShipOrderDelistMoney(
  var transportMoneyDifference: String? = null //运费差额
) : ResultData()
