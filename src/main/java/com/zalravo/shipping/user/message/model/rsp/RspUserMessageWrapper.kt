package com.zalravo.shipping.user.message.model.rsp

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zalravo.shipping.user.message.model.MessageType

/**
 * A list row: the message plus its edit and selection state. Wallet relative-card messages use
 * row type 1, the others row type 0.
 */
class RspUserMessageWrapper(val data: RspUserMessage) : MultiItemEntity {

    var canEdit = false

    var isSelected = false

    override fun getItemType(): Int {
        return if (MessageType.WISDOM_RELATIVE.contains(data.informTemplateId)) 1 else 0
    }
}
