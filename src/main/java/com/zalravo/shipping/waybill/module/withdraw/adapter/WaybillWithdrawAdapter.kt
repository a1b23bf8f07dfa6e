/*
 * Binds each withdraw node to a row with its names, status, payment number and a selection mark;
 * the activity sets selectItem directly or through setSelect.
 */
package com.zalravo.shipping.waybill.module.withdraw.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalravo.shipping.waybill.R
import com.zalravo.shipping.waybill.module.withdraw.req.RspBackApplyDetail

class WaybillWithdrawAdapter : BaseQuickAdapter<RspBackApplyDetail, BaseViewHolder>(R.layout.waybill_withdraw_item) {

    var selectItem: RspBackApplyDetail? = null

    override fun convert(helper: BaseViewHolder, item: RspBackApplyDetail) {
        helper.setText(R.id.tv_name, item.applyUserTypeName)
                .setText(R.id.tv_node_name, item.payNodeTypeName)
                .setText(R.id.tv_status, item.payApplyStateName)
                .setText(R.id.tv_pay_no, item.payNo)
        // Compares by identity, so only the exact instance held in selectItem is marked, not an
        // equal copy of the data class.
        if (selectItem != null && item === selectItem) {
            helper.setImageResource(R.id.iv_select, R.drawable.check_circle_filled_v2)
        } else {
            helper.setImageResource(R.id.iv_select, R.drawable.popu_unselect)
        }
        // Hides the mark when the list holds one row, because that row is preselected and taps on
        // it are ignored.
        helper.setGone(R.id.iv_select, mData.size > 1)
    }

    fun setSelect(item: RspBackApplyDetail) {
        selectItem = item
        notifyDataSetChanged()
    }
}
