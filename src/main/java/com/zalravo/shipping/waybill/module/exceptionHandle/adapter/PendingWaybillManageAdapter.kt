/*
 * Renders each pending-work entry as an icon and a title, with a badge shown only when its count
 * is above zero. It hides the divider under the final row.
 */
package com.zalravo.shipping.waybill.module.exceptionHandle.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalravo.shipping.waybill.R

class PendingWaybillManageAdapter : BaseQuickAdapter<PendingWaybillManageItem, BaseViewHolder>(R.layout.item_pending_waybill_manage) {
    override fun convert(helper: BaseViewHolder, item: PendingWaybillManageItem) {
        helper.setImageResource(R.id.ivTitle, item.iconRes)
                .setText(R.id.tvTitle, item.title)
                .setGone(R.id.vBadge, item.count > 0)
        // With five items, only position 4 equals data.size - 1, so only that row drops its
        // divider.
        val isLast = helper.adapterPosition == data.size - 1
        helper.getView<android.view.View>(R.id.vDivider).visibility = if (isLast) android.view.View.GONE else android.view.View.VISIBLE
    }
}
