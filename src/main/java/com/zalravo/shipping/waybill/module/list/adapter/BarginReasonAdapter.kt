/*
 * Shows each bargaining reason as one text row whose look follows the item's own isSelect flag.
 * The adapter holds no selection state, so callers flip isSelect and refresh the list.
 */
package com.zalravo.shipping.waybill.module.list.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalravo.shipping.waybill.R
import com.zalravo.shipping.waybill.module.list.model.BarginReasonData

class BarginReasonAdapter : BaseQuickAdapter<BarginReasonData, BaseViewHolder>(R.layout.bargin_select_vehicle_item) {

    override fun convert(helper: BaseViewHolder, item: BarginReasonData) {
        helper.setText(R.id.tv_name, item.value)
        // Both branches set the background and the text color, so a recycled row never keeps the
        // previous item's highlight.
        if (item.isSelect) {
            helper.setBackgroundRes(R.id.tv_name, R.drawable.base_ui_shape_eff3ff)
                .setTextColor(R.id.tv_name, Color.parseColor("#5086FC"))
        } else {
            helper.setBackgroundRes(R.id.tv_name, R.drawable.base_ui_shape_hui)
                .setTextColor(R.id.tv_name, Color.parseColor("#666666"))
        }
    }
}
