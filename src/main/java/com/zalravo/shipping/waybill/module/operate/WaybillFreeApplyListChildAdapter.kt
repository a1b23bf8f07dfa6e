/*
 * Draws one pay-node row: its name, how many times it was applied for, its state text and, when
 * present, its fee batch number. Enabled rows use black and green text, and disabled rows are
 * grey. The row shows a filled check mark when the item equals the select value passed in at
 * construction.
 */
package com.zalravo.shipping.waybill.module.operate

import android.graphics.Color
import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalravo.shipping.waybill.R
import com.zalravo.shipping.waybill.module.operate.model.PayNodesItem
import com.zalravo.shipping.waybill.module.operate.model.payApplyStateTxt

class WaybillFreeApplyListChildAdapter(var select: Any?) : BaseQuickAdapter<PayNodesItem, BaseViewHolder>(R.layout.waybill_free_apply_item_view) {


    override fun convert(helper: BaseViewHolder, item: PayNodesItem) {

        helper.setText(R.id.tv_name1, item.payNodeTypeName)
            .setText(R.id.tv_add1, "${item.index}次申请")
            .setText(R.id.tv_status1, item.payApplyStateTxt)
            .setText(R.id.tv_pay_no1, "费用批次号：${item.payNo}")
            .setGone(R.id.tv_pay_no1, !TextUtils.isEmpty(item.payNo))

        // Only colours depend on isEnable; this adapter neither blocks nor handles taps on
        // disabled rows.
        if (item.isEnable) {
            helper.setTextColor(R.id.tv_name1, Color.BLACK)
                .setTextColor(R.id.tv_status1, Color.parseColor("#1EB667"))

        } else {
            helper.setTextColor(R.id.tv_name1, Color.parseColor("#999999"))
                .setTextColor(R.id.tv_status1, Color.parseColor("#999999"))
        }

        // Comparison uses equals, so select must be updated and the rows redrawn for the mark to
        // move.
        if (item == select) {
            helper.setImageResource(R.id.iv_select1, R.drawable.check_circle_filled_v2)
        } else {
            helper.setImageResource(R.id.iv_select1, R.drawable.popu_unselect)
        }
    }
}
