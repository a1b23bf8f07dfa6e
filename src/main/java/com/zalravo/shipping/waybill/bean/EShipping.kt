package com.zalravo.shipping.waybill.bean

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor; tonnage and
 * dimensions are kept as text.
 */
data class EShipping(
    var shippingId: String = "", // 船舶编号
    var shippingNm: String = "",  //船舶名称
    var shippingType: String = "",  //船型
    var shippingLoad: String = "",  //载重吨
    var grossTon: String = "",  //总吨
    var netTon: String = "",  //净吨
    var shippingLength: String = "",  //船长
    var shippingWide: String = "",  //船宽
    var remark: String = "",  //备注
    var examineStatus: String = "",  //审核状态
    var freezeType: String = "",    //冻结状态
    var riskAudit: String = "",  //风控审核
    var businessStatus: String = "",  //业务状态
)
