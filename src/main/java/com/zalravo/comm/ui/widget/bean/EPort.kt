package com.zalravo.comm.ui.widget.bean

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
