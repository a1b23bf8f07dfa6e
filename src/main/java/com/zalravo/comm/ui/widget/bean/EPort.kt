package com.zalravo.comm.ui.widget.bean

import com.zalravo.comm.utils.json.JsonUtil

/**
 * @param id 地址ID
 * @param parentId 上级ID
 * @param portCode 编码
 * @param portId 地址唯一标识
 * @param portName 地名
 * @param portType 地址类型
 */
data class EPort(
    var id: String = "",
    var parentId: String = "",
    var portCode: String = "",
    var portId: String = "",
    var portName: String = "",
    var portType: String = "",
    //临时地址
    var tempDatFlag: Boolean = false,
    /**
     * 子级列表
     */
    var dtoList: List<EPort>? = null,
    /**
     * 区域
     */
    var area :String?= null
)

/** 用于打印EPort对象 */
val EPort.log: String
    get() = portName

/** 用于打印EPort集合 */
val List<EPort>.log: String
    get() = JsonUtil.toJson(this.map { it.log })

/** 判断首项是否为临时地址 */
fun List<EPort>.isTemp() = get(0).tempDatFlag
