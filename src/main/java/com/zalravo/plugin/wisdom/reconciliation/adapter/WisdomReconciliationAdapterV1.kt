/*
 * Renders reconciliation statement rows that each carry a selector image, and keeps the user's
 * selection in a SparseArray keyed by the statementId hash. convert sets text and visibility,
 * switches to the deposit-order layout when showItemType is "4", and configures the action buttons
 * by buttonFlag. The selector state comes from the refresh flag and the selection map together.
 * Callers change the selection with setCheckItem, setCheckAll or setCheckList, then read it back
 * through getCheckList and getTotalMoney. While refresh is true, every row is drawn as selected
 * whatever the map holds.
 */
package com.zalravo.plugin.wisdom.reconciliation.adapter

import android.text.TextUtils
import android.util.SparseArray
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalravo.comm.utils.NumUtil
import com.zalravo.comm.utils.ex.StringUtil
import com.zalravo.plugin.wisdom.R
import com.zalravo.plugin.wisdom.reconciliation.req.RspReconciliationV1
import com.zalravo.plugin.wisdom.reconciliation.req.showCargoName
import com.zalravo.plugin.wisdom.reconciliation.req.showAddress
import com.zalravo.plugin.wisdom.reconciliation.req.showOrderId
import com.zalravo.plugin.wisdom.reconciliation.req.showOrderIdStr
import com.zalravo.plugin.wisdom.reconciliation.req.showPayText
import com.zalravo.plugin.wisdom.reconciliation.req.showPaying
import com.zalravo.plugin.wisdom.reconciliation.req.showTime
import com.zalravo.plugin.wisdom.reconciliation.req.showTimeV1

class WisdomReconciliationAdapterV1 : BaseQuickAdapter<RspReconciliationV1, BaseViewHolder>
    (R.layout.wisdom_reconciliation_item_v1) {

    /**
     * Keys are statementId.hashCode(), so two ids with equal hashes share one slot and the later
     * append replaces the earlier entry.
     */
    private val checkList = SparseArray<RspReconciliationV1>()
    /**
     * convert consults checkList only after setRefresh(false); until then, all rows render
     * selected.
     */
    private var refresh = true        // 列表是否需要刷新

    override fun convert(helper: BaseViewHolder, item: RspReconciliationV1?) {
        if (item == null) {
            return
        }
        helper.setText(R.id.tvOrderId, item.showOrderIdStr())
                .setText(R.id.tvReconciliationMoney, item.statementMoney)
                .setText(R.id.tvType, item.operateRemark)
                .setText(R.id.tv_start_address, item.startPlace)
                .setText(R.id.tv_end_address, item.endPlace)
                .setText(R.id.tvCompanyName, item.busiSubsidiaryName)
                .setText(R.id.tvTime, item.showTime())
                .addOnClickListener(R.id.tvCopy)
                .setText(R.id.tvNoticeMsg, item.noticeMsg)
                .setGone(R.id.tvNoticeMsg, !item.noticeMsg.isNullOrEmpty())
                .addOnClickListener(R.id.imgSelect)
                .addOnClickListener(R.id.tvReconciliationMoney)
                .addOnClickListener(R.id.tvDetail)
                .addOnClickListener(R.id.tvReconciliation)
                .addOnClickListener(R.id.iv_xinzhi)
                .setText(R.id.tv_content, item.showCargoName())
                .setText(R.id.tvReconciliation, item.showPayText())
                .setGone(R.id.ll_address, item.showAddress())
                .setGone(R.id.tvOrderId, item.showOrderId())
                .setGone(R.id.tvCopy, item.showOrderId())
                .setGone(R.id.ivPaying, item.showPaying())
                .setGone(R.id.tvTime, item.showTimeV1())
                .setGone(R.id.tv_content, !TextUtils.isEmpty(item.showCargoName()))
        // limitStatementFlag 为"2"时显示 iv_xinzhi 标识
        helper.setGone(R.id.iv_xinzhi, TextUtils.equals("2", item.limitStatementFlag))
        // 展示类型为 4 时显示诚意金订单视图
        if (item.showItemType == "4") {
            // The else branch restores the normal layout because rows are reused, and a recycled
            // deposit row would otherwise keep clView1 hidden.
            helper.setGone(R.id.clView1, false)
                    .setGone(R.id.clView2, true)
                    .setText(R.id.comView1, "诚意金订单号：${item.orderNo}")
                    .setText(R.id.comView2, item.showCargoName())
                    .setText(R.id.comView3, item.busiSubsidiaryName)
                    .setText(R.id.comView4, item.showTime())
        } else {
            helper.setGone(R.id.clView1, true)
                    .setGone(R.id.clView2, false)
        }
        when (item.buttonFlag) {
            "1" -> {
                // Shows either tvReconciliation with its container or tvReconciliation1, never
                // both, depending on StringUtil.isTrue(buttonFlag).
                helper.setGone(R.id.tvReconciliation, !StringUtil.isTrue(item.buttonFlag))
                        .setGone(R.id.clReconciliation, !StringUtil.isTrue(item.buttonFlag))
                        .setGone(R.id.tvReconciliation1, StringUtil.isTrue(item.buttonFlag))
                        .addOnClickListener(R.id.tvReconciliation)
                        .addOnClickListener(R.id.tvReconciliation1)
            }
            "2" -> {
                // 操作子类型为 1000057005 或 100015307 时显示“去处理”
                when (item.operateChildCode) {
                    "1000057005" -> {
                        // Both child codes get the same setup; any other code under flag "2"
                        // changes none of these views, so they keep their earlier state.
                        helper.setText(R.id.tvReconciliation, "去处理")
                                .setGone(R.id.tvReconciliation, true)
                                .setGone(R.id.clReconciliation, true)
                                .setGone(R.id.tvReconciliation1, false)
                                .addOnClickListener(R.id.tvReconciliation)
                    }
                    "100015307" -> {
                        helper.setText(R.id.tvReconciliation, "去处理")
                                .setGone(R.id.tvReconciliation, true)
                                .setGone(R.id.clReconciliation, true)
                                .setGone(R.id.tvReconciliation1, false)
                                .addOnClickListener(R.id.tvReconciliation)
                    }
                }
            }
            "3" -> {
                // Matches the "1" branch except that it rewrites the button text with showPayText.
                helper.setText(R.id.tvReconciliation, item.showPayText())
                        .setGone(R.id.tvReconciliation, !StringUtil.isTrue(item.buttonFlag))
                        .setGone(R.id.clReconciliation, !StringUtil.isTrue(item.buttonFlag))
                        .setGone(R.id.tvReconciliation1, StringUtil.isTrue(item.buttonFlag))
                        .addOnClickListener(R.id.tvReconciliation)
                        .addOnClickListener(R.id.tvReconciliation1)
            }
            else -> {
                // Here, the container's visibility follows failReason alone: it is shown only when
                // a reason exists.
                helper.setGone(R.id.tvReconciliation1, StringUtil.isTrue(item.buttonFlag))
                // 失败原因不为空时显示 clReconciliation
                if (TextUtils.isEmpty(item.failReason)) {
                    helper.setGone(R.id.clReconciliation, false)
                } else {
                    helper.setGone(R.id.clReconciliation, true)
                }
            }
        }
        // 对账金额文字颜色，负数红色，其他黑色
        if (item.statementMoney.contains("-")) {
            helper.setTextColor(R.id.tvReconciliationMoney, ContextCompat.getColor(mContext, R.color.color_f94747))
        } else {
            helper.setTextColor(R.id.tvReconciliationMoney, ContextCompat.getColor(mContext, R.color.color_333333))
        }
        // An empty failReason leaves tv_warning with whatever text the reused view last held.
        if (item.failReason.length > 0) {
            helper.setText(R.id.tv_warning, item.failReason)
        }
        // A null result means the row is not in the selection.
        val v = checkList[item.statementId.hashCode()]
        val view = helper.getView<ImageView>(R.id.imgSelect)
        // In refresh mode, every row is selected. Limited rows (flag "2") and negative-amount rows
        // are also disabled, so the user cannot clear them.
        if (refresh) {
            when {
                TextUtils.equals("2", item.limitStatementFlag) -> {
                    view.isSelected = true
                    view.isEnabled = false
                }
                item.statementMoney.contains("-") -> {
                    view.isSelected = true
                    view.isEnabled = false
                }
                else -> {
                    view.isSelected = true
                    view.isEnabled = true
                }
            }
        } else {
            // Limited and negative rows stay forced on and disabled even when missing from
            // checkList; every other row mirrors its membership in checkList.
            when {
                TextUtils.equals("2", item.limitStatementFlag) -> {
                    view.isSelected = true
                    view.isEnabled = false
                }
                item.statementMoney.contains("-") -> {
                    view.isSelected = true
                    view.isEnabled = false
                }
                v == null -> {
                    view.isSelected = false
                    view.isEnabled = true
                }
                else -> {
                    view.isSelected = true
                    view.isEnabled = true
                }
            }
        }
    }

    /**
     * Changes no views by itself, so the new mode shows only when rows are rebound.
     */
    fun setRefresh(refresh: Boolean) {
        this.refresh = refresh
    }

    /**
     * Toggles the row: it adds the row if absent and removes it if present, so two taps restore
     * the original state. The empty-map branch behaves the same as the lookup branch. position
     * must index mData, and the payload rebinds only that row.
     */
    fun setCheckItem(position: Int) {
        val v = mData[position]
        if (checkList.size() <= 0) {
            checkList.append(v.statementId.hashCode(), v)
        } else {
            val checkedItem = checkList[v.statementId.hashCode()]
            if (checkedItem == null) {
                checkList.append(v.statementId.hashCode(), v)
            } else {
                checkList.remove(v.statementId.hashCode())
            }
        }
        notifyItemChanged(position, v)
    }

    /**
     * checkAll=false leaves exactly the negative and limited rows selected, which are the rows
     * convert forces on. true selects every row, those included.
     */
    fun setCheckAll(checkAll: Boolean) {
        checkList.clear()
        if (checkAll) {
            for (v in mData) {
                checkList.append(v.statementId.hashCode(), v)
            }
        } else {
            for (v in mData) {
                if (v.statementMoney.contains("-") || TextUtils.equals("2", v.limitStatementFlag)) {
                    checkList.append(v.statementId.hashCode(), v)
                }
            }
        }
        notifyDataSetChanged()
    }

    fun getTotalMoney(): Double {
        var total = 0.0
        getCheckList().forEach { money ->
            val money = when {
                money.statementMoney.contains("-") -> {
                    NumUtil.sub(total, StringUtil.toDoubleRoundDown(money.statementMoney.replace("-", ""), 4))
                }
                else -> {
                    if (TextUtils.equals("2", money.limitStatementFlag)) {
                        NumUtil.sum(total, 0.0)
                    } else {
                        NumUtil.sum(total, StringUtil.toDoubleRoundDown(money.statementMoney, 4))
                    }
                }
            }
            // The inner money shadows the lambda parameter; it holds the running total after this
            // item.
            total = money
        }
        return StringUtil.toDoubleRoundDown(total.toString(), 2)
    }


    /**
     * Returns a new list in the SparseArray's ascending key order, which can differ from the row
     * order.
     */
    fun getCheckList(): List<RspReconciliationV1> {
        val list = ArrayList<RspReconciliationV1>()
        for (i in 0 until checkList.size()) {
            val v = checkList.valueAt(i)
            list.add(v)
        }
        return list
    }

    /**
     * Replaces the selection without notifying the adapter, so the caller must trigger a rebind to
     * show it.
     */
    fun setCheckList(data: MutableList<RspReconciliationV1>) {
        checkList.clear()
        for (v in data) {
            checkList.append(v.statementId.hashCode(), v)
        }
    }

}
