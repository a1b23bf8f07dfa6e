package com.zalravo.shipping.waybill.module.changeWayBill.model.rsp

import java.io.Serializable

/**
 * A port tree: dtoList holds child ports of the same type, and null means no children.
 */
data class EPort(
    var id: String = "",
    var parentId: String = "",
    var portCode: String = "",
    var portId: String = "",
    var portName: String = "",
    var portType: String = "",
    var dtoList: List<EPort>? = null
):Serializable
