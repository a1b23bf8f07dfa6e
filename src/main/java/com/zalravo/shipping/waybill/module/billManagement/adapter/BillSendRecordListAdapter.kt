/*
 * Shows each send-apply record with its apply time, status text and email, plus an inner list of
 * the bill numbers it covers. Each view holder builds its inner RecyclerView and
 * BillSendRecordListAdapterV1 once, in onCreateDefViewHolder, and stores the adapter in the
 * RecyclerView's tag. convert then only looks up that adapter and hands it the record's checkNos,
 * so recycled rows reuse their inner adapter.
 */
package com.zalravo.shipping.waybill.module.billManagement.adapter

import android.graphics.Color
import android.text.TextUtils
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalravo.comm.utils.ResUtil
import com.zalravo.comm.widget.itemdecoration.SpaceItemDecoration
import com.zalravo.shipping.waybill.R
import com.zalravo.shipping.waybill.module.billManagement.req.RspBillSendApplyRecordList
import com.zalravo.shipping.waybill.module.billManagement.req.formatPushMsg

class BillSendRecordListAdapter : BaseQuickAdapter<RspBillSendApplyRecordList, BaseViewHolder>(R.layout.bill_send_record_list_item) {
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return super.onCreateDefViewHolder(parent, viewType).also { holder ->
            holder.getView<RecyclerView>(R.id.recyclerView).let {
                val adapter = BillSendRecordListAdapterV1()
                adapter.bindToRecyclerView(it)
                it.layoutManager = LinearLayoutManager(it.context)
                it.addItemDecoration(SpaceItemDecoration(ResUtil.dp2px(7f)))
                it.adapter = adapter
                // convert finds the inner adapter through this tag. Without it, the inner list
                // would never receive data.
                it.tag = adapter
            }
        }
    }

    override fun convert(helper: BaseViewHolder, item: RspBillSendApplyRecordList) {
        helper.setText(R.id.tv_apply_time, "申请时间：${item.pushTime}")
        helper.setText(R.id.tv_status, item.formatPushMsg())
        helper.setText(R.id.tv_email, item.email)
        // A pushState of "1" colours the status green; any other value, including null, colours it
        // orange.
        helper.setTextColor(R.id.tv_status, Color.parseColor(if (TextUtils.equals("1", item.pushState)) "#3EB376" else "#FF964D"))
        helper.getView<RecyclerView>(R.id.recyclerView).let {
            // If the tag holds no BillSendRecordListAdapterV1, the safe cast yields null and the
            // inner list keeps its old rows.
            val adapter = it.tag as? BillSendRecordListAdapterV1
            adapter?.setNewData(item.checkNos)
        }
    }
}
