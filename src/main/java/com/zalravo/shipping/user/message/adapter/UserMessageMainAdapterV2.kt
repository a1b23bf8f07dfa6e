/*
 * Shows message menu entries with a name, an icon and a red dot. The dot appears only when count
 * parses to a positive integer, so "3" shows it while "abc" falls back to 0 and hides it.
 */
package com.zalravo.shipping.user.message.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalravo.shipping.R
import com.zalravo.user.message.entity.MessageMenuItem

class UserMessageMainAdapterV2 : BaseQuickAdapter<MessageMenuItem, BaseViewHolder>(R.layout.user_message_main_menu_item_v2) {
    override fun convert(helper: BaseViewHolder, item: MessageMenuItem) {
        helper.setText(R.id.tv_name, item.name)
                .setImageResource(R.id.img_menu, item.resId)
                .setGone(R.id.img_red, (item.count.toIntOrNull() ?: 0) > 0)

    }
}
