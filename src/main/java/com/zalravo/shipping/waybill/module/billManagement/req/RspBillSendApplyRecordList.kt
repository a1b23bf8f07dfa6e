package com.zalravo.shipping.waybill.module.billManagement.req

/**
 * 票据管理---发送申请记录列表
 */
data class RspBillSendApplyRecordList(
    var pushTime: String = "",//推送时间
    var pushState: String = "",//推送状态 0未推送 1推送失败 2 推送中 3已推送
    var email: String = "",//邮箱
    var checkNos: List<String>? = null,//推送的票据编号
)
