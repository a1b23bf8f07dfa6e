package com.zalravo.shipping.waybill.module.pick.model

import com.zalravo.comm.http.entity.ResultData

/**
 * 运力券转批结果返回
 */
data class RspDataTransportCapacityVoucher(
  var voucherMoney:String? = null,
  var voucherRate:String? = null,
  var voucherRealMoney:String? = null

) : ResultData()
