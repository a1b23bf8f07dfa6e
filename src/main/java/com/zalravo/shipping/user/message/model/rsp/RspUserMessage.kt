package com.zalravo.shipping.user.message.model.rsp

/**
 * One message of the tips lists. messageStatus "0" is unread, "1" read.
 */
data class RspUserMessage(
    var messageId: String = "",
    var informType: Int = 0,
    var informTemplateId: String = "",
    var businessId: String = "",
    var messageTitle: String = "",
    var messageTime: String = "",
    var messageDetail: String = "",
    var messageStatus: String = "0"
)

val RspUserMessage.isReaded: Boolean
    get() = messageStatus == "1"
