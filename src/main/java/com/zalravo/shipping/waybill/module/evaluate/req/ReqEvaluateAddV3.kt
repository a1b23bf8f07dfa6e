/*
 * One tag chosen for an evaluation item, identified by its code.
 */
package com.zalravo.shipping.waybill.module.evaluate.req

class ReqEvaluateAddV3(
    // 业务订单配置项ID
    var configItemId: String? = null,
    // 标签编码
    var tagCode: String? = null
)
