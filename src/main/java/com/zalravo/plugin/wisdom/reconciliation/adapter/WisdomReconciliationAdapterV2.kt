/*
 * Binds each row of a reconciliation statement list and nests a second RecyclerView in it that
 * lists the row's trade records through WisdomReconciliationAdapterV21. onCreateViewHolder builds
 * one inner adapter per view holder, connects its clicks to the two callback properties and stores
 * it in the inner list's tag. convert later reads it back from that tag and passes in the row's
 * statementType and records. With no records the list and the more toggle are hidden, with one
 * record only the list is shown, and with two or more showMore picks all records or just the
 * first.
 */
package com.zalravo.plugin.wisdom.reconciliation.adapter

import android.text.TextUtils
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalravo.comm.utils.ex.AnyUtil
import com.zalravo.comm.utils.ex.StringUtil
import com.zalravo.comm.utils.ex.ViewUtil
import com.zalravo.plugin.wisdom.R
import com.zalravo.plugin.wisdom.reconciliation.req.RspQueryStatementingList
import com.zalravo.plugin.wisdom.reconciliation.req.RspQueryStatementingListV1

class WisdomReconciliationAdapterV2() :
        BaseQuickAdapter<RspQueryStatementingList, BaseViewHolder>(R.layout.wisdom_reconciliation_item_v2) {
    /**
     * Set by the host; the default does nothing. It fires only for an inner record's status tap
     * when that record's progressFlag is "1".
     */
    var blockViewClick: (rspQueryStatementingListV2: RspQueryStatementingListV1) -> Unit = { }
    /**
     * Fires for a tap on any inner record row, but it receives the outer statement row at this
     * holder's layout position, not the record that was tapped.
     */
    var blockViewClick1: (rspQueryStatementingListV2: RspQueryStatementingList) -> Unit = { }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val viewHolder = super.onCreateViewHolder(parent, viewType)
        val mRecyclerView = viewHolder.getView<RecyclerView>(R.id.recyclerViewMore)
        // One inner adapter per view holder, so it is reused for every statement row bound to this
        // holder and only its data changes in convert.
        val wisdomReconciliationAdapterV21: WisdomReconciliationAdapterV21 = WisdomReconciliationAdapterV21()
        //条目状态点击事件
        wisdomReconciliationAdapterV21.setOnItemChildClickListener { adapter, view, position ->
            val data: RspQueryStatementingListV1 = adapter.getItem(position) as? RspQueryStatementingListV1
                    ?: return@setOnItemChildClickListener
            val status = data.progressFlag
            // The match is on the exact string "1", so null or "0" do nothing; V21 draws the " >"
            // arrow under the same condition.
            if (TextUtils.equals("1", status)) {
                blockViewClick.invoke(data)
            }
        }
        //条目对账详情 点击事件
        wisdomReconciliationAdapterV21.setOnItemClickListener { adapter, view, position ->
            blockViewClick1.invoke(mData[viewHolder.layoutPosition])
        }
        // The tag lets convert find this holder's inner adapter, and nested scrolling is off so
        // the inner list does not scroll separately from the outer one.
        mRecyclerView?.apply {
            layoutManager = LinearLayoutManager(mContext)
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            tag = wisdomReconciliationAdapterV21
            adapter = wisdomReconciliationAdapterV21
        }
        return viewHolder
    }

    override fun convert(helper: BaseViewHolder, item: RspQueryStatementingList) {
        helper.setText(R.id.tvOrderId, item.batchNumber)
                .setText(R.id.tvReconciliationMoney, "¥" + item.money)
                .setText(R.id.tvCopy, "复制")
                .setText(R.id.tvLiquidationTime, "对账时间：" + item.statementTime)
                .addOnClickListener(R.id.tvCopy)
                .addOnClickListener(R.id.textMore)
                .addOnClickListener(R.id.tvReconciliation)
        val money = item.money
        // A minus sign anywhere in the amount, such as "-12.50", turns it red; a null or positive
        // amount uses the dark colour.
        if (money?.contains("-") == true) {
            helper.setTextColor(R.id.tvReconciliationMoney, ContextCompat.getColor(mContext, R.color.color_f94747))
        } else {
            helper.setTextColor(R.id.tvReconciliationMoney, ContextCompat.getColor(mContext, R.color.color_333333))
        }
        // setGone shows a view when its flag is true, so the reconcile button and its container
        // follow StringUtil.isTrue on buttonFlag, the paying icon follows statementType, and the
        // notice shows only when noticeMsg has text.
        helper.setText(R.id.tvRemainingRemainsPaid, "剩余待申请付款金额￥：" + item.sumNotApplyMoney)
                .setGone(R.id.tvReconciliation, StringUtil.isTrue(item.buttonFlag))
                .setGone(R.id.clReconciliation, StringUtil.isTrue(item.buttonFlag))
                .setGone(R.id.ivPaying, StringUtil.isTrue(item.statementType))
                .setText(R.id.tvNoticeMsg, item.noticeMsg)
                .setGone(R.id.tvNoticeMsg, !item.noticeMsg.isNullOrEmpty())
        if (StringUtil.isTrue(item.buttonFlag)) {
            helper.setBackgroundRes(R.id.ll_reconciliation_item, R.drawable.shape_fff6f0_ffffff_top_radius_6)
        } else {
            helper.setBackgroundRes(R.id.ll_reconciliation_item, R.drawable.base_ui_shape_white_solid_8radius)
        }
        //更多的切换展示
        val textView = helper.getView<TextView>(R.id.textMore)
        val mRecyclerView = helper.getView<RecyclerView>(R.id.recyclerViewMore)
        // convert only reads showMore to label the toggle; changing it and rebinding the row is up
        // to whoever handles the textMore click.
        if (item.showMore) {
            //展开 显示收起 箭头
            textView.text = "收起"
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.base_arrow_blue_up, 0)
        } else {
            //收起 显示更多 箭头
            textView.text = "更多"
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.base_arrow_blue_down, 0)
        }
        val mData = item.tradeRecordList ?: mutableListOf()
        //条子信息 0条 1条 两条及以上
        if (mData.isEmpty()) {
            //0条 啥也不显示
            ViewUtil.setVisible(textView, false)
            ViewUtil.setVisible(mRecyclerView, false)
        } else if (mData.size == 1) {
            //显示条子信息
            //1条 显示列表信息
            ViewUtil.setVisible(textView, false)
            ViewUtil.setVisible(mRecyclerView, true)
            if (AnyUtil.isNotNull(mRecyclerView)) {
                val adapter = mRecyclerView.tag
                if (adapter is WisdomReconciliationAdapterV21) {
                    // statementType is set before setNewData because the inner adapter reads it
                    // while binding each record.
                    adapter.statementType = item.statementType
                    adapter.setNewData(mData)
                }
            }
        } else {
            //显示条子信息
            // 两条及以上 显示列表信息和更多展示状态

            ViewUtil.setVisible(textView, true)
            ViewUtil.setVisible(mRecyclerView, true)
            if (AnyUtil.isNotNull(mRecyclerView) && mRecyclerView.tag is WisdomReconciliationAdapterV21) {
                //展开 显示全部
                if (item.showMore) {
                    val adapter = mRecyclerView.tag
                    adapter as WisdomReconciliationAdapterV21
                    adapter.statementType = item.statementType
                    adapter.setNewData(mData)
                } else {
                    val adapter = mRecyclerView.tag
                    adapter as WisdomReconciliationAdapterV21
                    adapter.statementType = item.statementType
                    // Collapsed rows pass a new list with only the first record, so three records
                    // show as one; expanded rows pass the full list.
                    adapter.setNewData(mutableListOf<RspQueryStatementingListV1>() + mData[0])
                }
            }
        }
    }
}
