/*
 * One entry of the item list sent when submitting an evaluation, carrying that item's score,
 * level, text, tags and files.
 */
package com.zalravo.shipping.waybill.module.evaluate.req

class ReqEvaluateAddV2(
    // 业务订单配置项ID
    var configItemId: String? = null,
    // 评价分数
    var score: String? = null,
    // 评价等级
    var level: String? = null,
    // 文字评价
    var comment: String? = null,
    // 标签列表
    var evaluationTagList: List<ReqEvaluateAddV3>? = null,
    // 文件列表
    var evaluationFileList: List<ReqEvaluateAddV4>? = null
)
