package com.zalravo.shipping.user.message.model.rsp

import com.zalravo.comm.http.entity.ResultData

/**
 * One message in full. informTemplateId picks the detail view; businessId is the order, ship or
 * page the message is about.
 */
class RspTipsDetail(
    var informTemplateId: String = "",
    var businessId: String = "",
    var informAppTitle: String = "",
    var informAppContent: String = "",
    var messageTime: String = ""
) : ResultData()
