package com.zalravo.comm.ui.widget.bean

import com.zalravo.comm.utils.json.JsonUtil

/** 用于打印EPort对象 */
val EPort.log: String
    get() = portName

/** 用于打印EPort集合 */
val List<EPort>.log: String
    get() = JsonUtil.toJson(this.map { it.log })

/** 判断首项是否为临时地址 */
fun List<EPort>.isTemp() = get(0).tempDatFlag
