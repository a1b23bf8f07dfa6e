/*
 * Serializable port record whose dtoList can nest child ports, plus log properties for compact
 * logging.
 */
package com.zalravo.shipping.waybill.module.changeWayBill.model.rsp

import java.io.Serializable
import com.zalravo.comm.utils.json.JsonUtil

data class EPort(
    var id: String = "",
    var parentId: String = "",
    var portCode: String = "",
    var portId: String = "",
    var portName: String = "",
    var portType: String = "",
    var dtoList: List<EPort>? = null
):Serializable

val EPort.log get() = portName

/**
 * Serializes only each top-level port's name, so nested dtoList children are left out of the log.
 */
val List<EPort>.log get() = JsonUtil.toJson(map { it.log })
