package com.zalravo.shipping.source.bean

data class EPort (
        var id:String = "",
        var parentId:String = "",
        var portCode:String = "",
        var portId:String = "",
        var portName:String = "",
        var portType:String = "",
        var dtoList:List<EPort>? = null
)
