package com.zalravo.shipping.waybill.module.pick.model

/**
 * 请求参数
 */
data class ReqParams(
    var strongMatch: String? = "",  // 强配货源
    var oilRate: String? = ""       // 折合油量
)
