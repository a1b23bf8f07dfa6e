package com.zalravo.shipping.waybill.module.pick.model

import com.zalravo.comm.http.entity.ResultData

/**
 *  获取临时token结果返回
 */
data class RspGetTempToken(
  var token: String? = null
) : ResultData()
