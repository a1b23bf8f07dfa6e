package com.zalravo.shipping.waybill.module.changeWayBill.model.rsp

import com.zalravo.comm.utils.json.JsonUtil

val EPort.log get() = portName

/**
 * Logs the top-level port names as a JSON array, such as ["A","B"]; child ports in dtoList are
 * left out.
 */
val List<EPort>.log get() = JsonUtil.toJson(map { it.log })
