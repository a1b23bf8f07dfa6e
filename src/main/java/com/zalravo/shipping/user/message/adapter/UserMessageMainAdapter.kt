/*
 * Binds message list rows in two layouts: item type 0 for the common row, and type 1 for a row
 * that can also show a reapply button. convert first applies the settings both types share, which
 * are the selection toggle and the click hooks. convertComm then fills the title, time, text,
 * unread badge and text colors, and type 1 also toggles the reapply button. Clicks on tv_option,
 * rb_select and tv_again_apply are registered here, so they reach the adapter's child-click
 * listener.
 */
package com.zalravo.shipping.user.message.adapter

import android.text.TextUtils
import android.widget.ImageView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalravo.comm.utils.ResUtil
import com.zalravo.shipping.R
import com.zalravo.shipping.user.message.model.MessageType
import com.zalravo.shipping.user.message.model.rsp.RspUserMessage
import com.zalravo.shipping.user.message.model.rsp.RspUserMessageWrapper
import com.zalravo.shipping.user.message.model.rsp.isReaded

class UserMessageMainAdapter : BaseMultiItemQuickAdapter<RspUserMessageWrapper, BaseViewHolder>(null) {
    init {
        // These type numbers must match the item type each RspUserMessageWrapper reports, because
        // convert branches on the same 0 and 1.
        addItemType(0, R.layout.user_message_main_item_comm)
        addItemType(1, R.layout.user_message_main_item_wisdom)
    }


    override fun convert(helper: BaseViewHolder, item: RspUserMessageWrapper) {
        val itemViewType = helper.itemViewType
        val data = item.data
        helper.addOnClickListener(R.id.tv_option)
                .addOnClickListener(R.id.rb_select)
                .setGone(R.id.rb_select, item.canEdit)
        val selectImg: ImageView = helper.getView(R.id.rb_select)
        // Selection state is set again on every bind because recycled rows still carry the
        // previous item's state.
        selectImg.isSelected = item.isSelected


        when (itemViewType) {
            0 -> {
                convertComm(helper, data)
            }
            1 -> {
                convertComm(helper, data)
                if (TextUtils.equals(data.informTemplateId, MessageType.WISDOM_APPLY_RELATIVE_REFUSE)) {
                    helper.setGone(R.id.tv_again_apply, true)
                    helper.addOnClickListener(R.id.tv_again_apply)
                } else {
                    // The explicit hide is needed for recycled rows that last showed the button.
                    helper.setGone(R.id.tv_again_apply, false)
                }
            }
        }
    }

    private fun convertComm(helper: BaseViewHolder, item: RspUserMessage) {
        val color33 = ResUtil.getResColor(R.color.text_33)
        val color66 = ResUtil.getResColor(R.color.text_66)
        val color99 = ResUtil.getResColor(R.color.text_99)
        helper.setText(R.id.tv_title, item.messageTitle)
                .setText(R.id.tv_time, item.messageTime)
                .setText(R.id.tv_message, item.messageDetail)
                .setGone(R.id.img_badge, !item.isReaded)

        if (TextUtils.equals(item.informTemplateId, MessageType.MESSAGE_MEMBER_CERTIFICATE_FAILED)) {
            helper.setGone(R.id.tv_option, true)
        } else {
            helper.setGone(R.id.tv_option, false)
        }

        // Read messages draw all three texts in text_99. Unread ones use text_33 for the title and
        // text_66 for the body, while the time stays text_99.
        if (item.isReaded) {
            helper.setTextColor(R.id.tv_title, color99)
                    .setTextColor(R.id.tv_time, color99)
                    .setTextColor(R.id.tv_message, color99)
        } else {
            helper.setTextColor(R.id.tv_title, color33)
                    .setTextColor(R.id.tv_time, color99)
                    .setTextColor(R.id.tv_message, color66)
        }
    }
}
