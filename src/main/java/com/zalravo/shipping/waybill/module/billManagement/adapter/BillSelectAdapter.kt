/*
 * Shows selectable bills and tracks the chosen ones in select. selectNotify toggles an item,
 * enforces a cap on how many can be chosen, and rebinds the whole list, so convert redraws each
 * row's background and checkbox from select. getSelectList copies the current choice out.
 */
package com.zalravo.shipping.waybill.module.billManagement.adapter

import android.content.Context
import android.util.SparseArray
import android.view.View
import android.widget.Toast
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalravo.shipping.waybill.R
import com.zalravo.shipping.waybill.module.billManagement.req.RspBillManagementList
import com.zalravo.shipping.waybill.module.billManagement.req.setStatusSrc

class BillSelectAdapter : BaseQuickAdapter<RspBillManagementList, BaseViewHolder>(R.layout.bill_select_item) {

    /**
     * Entries are keyed by checkId.hashCode(), so two items with the same checkId count as one
     * selection.
     */
    val select = SparseArray<RspBillManagementList>()

    override fun convert(helper: BaseViewHolder, item: RspBillManagementList) {
        helper.setText(R.id.tv_num, item.checkNo)
        helper.setText(R.id.tv_date, item.generationTime)
        helper.setImageResource(R.id.iv_status, item.setStatusSrc())
        // Selected rows use bg_bill_select_v1, and all other rows use bg_bill_select. The same
        // lookup also drives the checkbox's selected state below.
        helper.setBackgroundRes(R.id.cl_item, if (select.get(item.checkId.hashCode()) != null) R.drawable.bg_bill_select_v1 else R.drawable.bg_bill_select)
        helper.getView<View>(R.id.iv_cb).isSelected = select.get(item.checkId.hashCode()) != null
    }

    fun selectNotify(context: Context, item: RspBillManagementList, maxCount: Int) {
        val hashCode = item.checkId.hashCode()
        // Removal is checked first, so a selected item can always be deselected, even when the cap
        // is reached.
        if (select.get(hashCode) != null) {
            select.remove(hashCode)
        } else {
            // Example: with maxCount 5 and five items chosen, tapping a sixth item shows the toast
            // and returns without changing select or redrawing.
            if (select.size() >= maxCount) {
                Toast.makeText(context, "一次最多申请${maxCount}条记录", Toast.LENGTH_SHORT).show()
                return
            }
            select.put(hashCode, item)
        }
        notifyDataSetChanged()
    }

    /**
     * Values come out in SparseArray key order, which is ascending hash code, not the order in
     * which items were tapped.
     */
    fun getSelectList(): List<RspBillManagementList> = arrayListOf<RspBillManagementList>().also {
        val size = select.size()
        (0 until size).forEach { i -> it.add(select.valueAt(i)) }
    }
}
