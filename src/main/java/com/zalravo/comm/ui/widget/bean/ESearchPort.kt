package com.zalravo.comm.ui.widget.bean

/**
 * @param id 地址ID
 * @param portName 地名
 */
data class ESearchPort(
    var id: String = "",
    var portName: String = ""
) {
    val fullPath: String
        get() = portName

    fun toEPort(): EPort {
        // Positional: id, empty parentId, portCode and portId, portName, portType "0".
        return EPort(id, "", "", "", portName, "0")
    }
}
