/*
 * Port data with nested child ports, plus Log properties giving a port's name or a list's names as
 * JSON.
 */
@file:JvmName("EPortKt")

package com.zalravo.shipping.source.bean

import com.zalravo.comm.utils.json.JsonUtil

data class EPort (
        var id:String = "",
        var parentId:String = "",
        var portCode:String = "",
        var portId:String = "",
        var portName:String = "",
        var portType:String = "",
        var dtoList:List<EPort>? = null
)

val EPort.Log:String
    get() = portName;

val List<EPort>.Log:String
    get() = JsonUtil.toJson((map { it.Log }));
