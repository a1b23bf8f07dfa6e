/*
 * Binds each payment record as a card with its title, apply time, state, amount, optional
 * other-fee and oil rows, and urge and reconciliation buttons whose clicks go to the activity's
 * item child listener. Each card also holds a nested list of payout entries. onCreateDefViewHolder
 * builds that inner list once per view holder and keeps its adapter in the RecyclerView's tag, so
 * convert only swaps in new data when a holder is rebound.
 */
package com.zalravo.shipping.waybill.module.payrecord.adapter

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
import com.zalravo.shipping.waybill.req.formatApplyTime
import com.zalravo.shipping.waybill.req.formatMoney
import com.zalravo.shipping.waybill.req.formatStateMag
import com.zalravo.shipping.waybill.req.showUrge
import com.zalravo.shipping.waybill.req.RspPaymentInfoList

class WaybillPayRecordAdapter : BaseQuickAdapter<RspPaymentInfoList, BaseViewHolder>(R.layout.waybill_pay_record_item) {
    override fun convert(helper: BaseViewHolder, item: RspPaymentInfoList) {
        val time = item.formatApplyTime()
        helper.setText(R.id.tv_record_title, item.payNodeTypeName)
            .setText(R.id.tv_record_apply_time, time).setGone(R.id.tv_record_apply_time, time?.isNotEmpty() ?: false)
            .setText(R.id.tv_record_state, item.formatStateMag())
            .setText(R.id.tv_record_money, item.formatMoney())
            .setGone(R.id.tv_pt_toast, TextUtils.equals("4", item.payApplyState))
            .setGone(R.id.tv_urge, item.showUrge())
            .setGone(R.id.tv_reconciliation, item.settleReconciliationBtn)
            .addOnClickListener(R.id.tv_urge)
            .addOnClickListener(R.id.tv_reconciliation)
        val recycler = helper.getView<RecyclerView>(R.id.recyclerView)
        // Only holders made by onCreateDefViewHolder carry the inner adapter in the tag; otherwise
        // the nested list keeps its old rows.
        if (recycler.tag is WaybillPayRecordAdapterV1) {
            (recycler.tag as WaybillPayRecordAdapterV1).setNewData(item.payInfoList)
        }

        // Other fees show only for the final-settlement and unloading-fee nodes; for example,
        // payApplyOtherMoney "50" reads "50元".
        if (TextUtils.equals("尾款结算", item.payNodeTypeName ?: "") || TextUtils.equals("卸货费", item.payNodeTypeName ?: "")) {
            helper.setGone(R.id.tv_otherpay, true)
            helper.setGone(R.id.tv_otherpay_money, true)
            helper.setText(R.id.tv_otherpay, "其他费用：")
            helper.setText(R.id.tv_otherpay_money, item.payApplyOtherMoney + "元")
        } else {
            // Both rows must be hidden here, since a recycled holder may still show them from an
            // earlier item.
            helper.setGone(R.id.tv_otherpay, false)
            helper.setGone(R.id.tv_otherpay_money, false)
        }

        if (TextUtils.equals("1",item.oilFlag)){
            helper.setGone(R.id.tv_oil_title,true).setGone(R.id.tv_oil_money,true)
                .setText(R.id.tv_oil_money,String.format("%s元", item.oilMoney))
        } else {
            helper.setGone(R.id.tv_oil_title,false).setGone(R.id.tv_oil_money,false)
        }

        // State "0" gets the active blue style and "1" the grey one; any other value keeps the
        // holder's previous style.
        if (TextUtils.equals("0", item.urgeState)) {
            helper.setBackgroundRes(R.id.tv_urge, R.drawable.bt_b9c3ff_radius_3).setTextColor(R.id.tv_urge, Color.parseColor("#6176EE"))
        } else if (TextUtils.equals("1", item.urgeState)) {
            helper.setBackgroundRes(R.id.tv_urge, R.drawable.bt_bbbbbb_radius_3).setTextColor(R.id.tv_urge, Color.parseColor("#888888"))
        }
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val viewHolder = super.onCreateDefViewHolder(parent, viewType)
        val recyclerView = viewHolder.getView<RecyclerView>(R.id.recyclerView)
        val adapter = WaybillPayRecordAdapterV1()
        adapter.bindToRecyclerView(recyclerView)
        recyclerView.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(recyclerView.context)
        recyclerView.addItemDecoration(SpaceItemDecoration(ResUtil.dp2px(7f)))
        recyclerView.adapter = adapter
        // The tag is how convert finds this adapter again on rebind.
        recyclerView.tag = adapter
        return viewHolder
    }
}
