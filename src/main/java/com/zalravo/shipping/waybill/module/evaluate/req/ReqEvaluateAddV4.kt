/*
 * One file attached to an evaluation item, given by type and URL.
 */
package com.zalravo.shipping.waybill.module.evaluate.req

class ReqEvaluateAddV4(
    // 业务订单配置项ID
    var configItemId: String? = null,
    // 文件类型
    var fileType: String? = null,
    // 文件url
    var fileUrl: String? = null
)
