/*
 * Shows one payment record per row: bank info, company, time, amount and failure remark as plain
 * text. The remark's visibility and a status icon are chosen from the record's state and
 * depositProgress strings. A null record leaves the row unbound.
 */
package com.zalravo.plugin.wisdom.reconciliation.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalravo.plugin.wisdom.R
import com.zalravo.plugin.wisdom.reconciliation.req.RspQueryPayRecordList

/**
 * 付款记录 adapter
 */
class WisdomReconciliationAdapterV5() : BaseQuickAdapter<RspQueryPayRecordList, BaseViewHolder>(R.layout.wisdom_reconciliation_item_v5) {
    override fun convert(helper: BaseViewHolder, t: RspQueryPayRecordList?) {
        if (t == null){
            return
        }
        // 付款备注
        helper.setText(R.id.tvBank, t.settleInfo)
                .setText(R.id.tvCompanyName, t.busiSubsidiaryName)
                .setText(R.id.tvTime, t.payTime)
                .setText(R.id.tvFailReason, t.tradeRemark)
                .setText(R.id.tvMoney, t.tradeMoney)
                .setGone(R.id.tvFailReason, t.tradeRemark?.length ?: 0 > 0)
        // 付款流水状态
        when (t.state) {
            "1" -> helper.setGone(R.id.tvFailReason, true).setGone(R.id.tvFailReason, t.tradeRemark?.length ?: 0 > 0)
            "2" -> helper.setGone(R.id.tvFailReason, false)
            "3" -> helper.setGone(R.id.tvFailReason, true).setGone(R.id.tvFailReason, t.tradeRemark?.length ?: 0 > 0)
            "5" -> helper.setGone(R.id.tvFailReason, true).setGone(R.id.tvFailReason, t.tradeRemark?.length ?: 0 > 0)
        }
        // 付款流水
        when (t.depositProgress) {
            "审核中" -> helper.setImageResource(R.id.iv_states, R.drawable.icon_surplus_state2)
            "审核驳回" -> helper.setImageResource(R.id.iv_states, R.drawable.icon_surplus_state3)
            "结算失败" -> helper.setImageResource(R.id.iv_states, R.drawable.icon_surplus_state6)
            "结算成功" -> helper.setImageResource(R.id.iv_states, R.drawable.icon_surplus_state7)
            "转出失败" -> helper.setImageResource(R.id.iv_states, R.drawable.icon_surplus_state1)
            "转出成功" -> helper.setImageResource(R.id.iv_states, R.drawable.icon_surplus_state4)
            "银行付款中" -> helper.setImageResource(R.id.iv_states, R.drawable.icon_surplus_state5)
        }
    }
}
