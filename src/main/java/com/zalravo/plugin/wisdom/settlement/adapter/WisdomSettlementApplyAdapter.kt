/*
 * Lists settlement batches and tracks which of them are checked for an application. checked holds
 * the chosen rows, checkList returns them in list order, and totalMoney sums their unapplied
 * money. setCheckItem toggles one row, and setCheckAll checks every row with money left or clears
 * all checks. convert shows the checkbox and the unapplied money only on the unapplied tab, and
 * the state text on the other tabs.
 */
package com.zalravo.plugin.wisdom.settlement.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalravo.comm.utils.ex.toDoubleRoundDown
import com.zalravo.plugin.wisdom.R
import com.zalravo.plugin.wisdom.settlement.fragment.WisdomSettlementApplyFragment
import com.zalravo.plugin.wisdom.settlement.req.RspQueryNoSettleList
import java.math.BigDecimal

/**
 * Settlement batches of one tab. On the unapplied tab (settleType "1") each row can be checked;
 * totalMoney sums the unapplied money of the checked rows.
 */
class WisdomSettlementApplyAdapter :
    BaseQuickAdapter<RspQueryNoSettleList, BaseViewHolder>(R.layout.wisdom_settlement_apply_item) {

    var settleType: String = WisdomSettlementApplyFragment.SETTLE_TYPE_V1

    /**
     * Rows are compared by identity, since RspQueryNoSettleList does not override equals. Rows
     * replaced by a new load are no longer in data, so checkList skips them.
     */
    private val checked = mutableSetOf<RspQueryNoSettleList>()

    /** Checked rows in list order. */
    val checkList: List<RspQueryNoSettleList>
        get() = data.filter { checked.contains(it) }

    /**
     * Summing in BigDecimal avoids double drift: 0.1 and 0.2 add up to 0.3, not
     * 0.30000000000000004.
     */
    val totalMoney: Double
        get() = checkList.fold(BigDecimal.ZERO) { sum, item ->
            sum.add(BigDecimal.valueOf(item.notApplyMoney.toDoubleRoundDown()))
        }.toDouble()

    override fun convert(helper: BaseViewHolder, item: RspQueryNoSettleList) {
        val applyTab = settleType == WisdomSettlementApplyFragment.SETTLE_TYPE_V1
        helper.setGone(R.id.imgSelect, applyTab)
            .setGone(R.id.tvNotApplyMoney, applyTab)
            .setGone(R.id.tvState, !applyTab)
            .setText(R.id.tvPlatform, item.busiSubsidiaryName)
            .setText(R.id.tvBatchNumber, "结算单号：${item.settleBatchNumber ?: ""}")
            .setText(R.id.tvSettleMoney, "结算金额：${item.settleMoney ?: ""}元")
            .setText(R.id.tvNotApplyMoney, "未申请金额：${item.notApplyMoney ?: ""}元")
            .setText(R.id.tvSettleTime, item.settleTime)
            .setText(R.id.tvState, item.stateText)
            .addOnClickListener(R.id.imgSelect)
        helper.getView<android.view.View>(R.id.imgSelect).isSelected = checked.contains(item)
    }

    /** Toggles the row at position. */
    fun setCheckItem(position: Int) {
        // BaseQuickAdapter returns null for an out-of-range position, and such a call does
        // nothing.
        val item = getItem(position) ?: return
        if (!checked.remove(item)) {
            checked.add(item)
        }
        // Adds the header count because notifyItemChanged takes adapter positions, and those
        // positions include the headers.
        notifyItemChanged(position + headerLayoutCount)
    }

    /** Checks every row that still has money to apply, or clears all checks. */
    fun setCheckAll(check: Boolean) {
        checked.clear()
        if (check) {
            // Rows whose unapplied money reads as zero are skipped, so a batch with nothing left
            // to apply stays unchecked.
            data.filterTo(checked) { it.notApplyMoney.toDoubleRoundDown() != 0.0 }
        }
        notifyDataSetChanged()
    }

    fun clearCheckAll() {
        setCheckAll(false)
    }
}
