/*
 * Binds one row of the already-reconciled list: the amount, batch and order text, addresses,
 * company, settlement time and notice. Several sections are shown or hidden by extension checks on
 * the item. The detail and copy views only get click registration here and are handled by the
 * host's item-child listener.
 */
package com.zalravo.plugin.wisdom.reconciliation.adapter

import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalravo.plugin.wisdom.R
import com.zalravo.plugin.wisdom.reconciliation.req.RspQueryAlreadyStatementListNew
import com.zalravo.plugin.wisdom.reconciliation.req.showAddress
import com.zalravo.plugin.wisdom.reconciliation.req.showBatchNumber
import com.zalravo.plugin.wisdom.reconciliation.req.showOrderId
import com.zalravo.plugin.wisdom.reconciliation.req.showOrderIdStr

/**
 * desc: 已对账
 */
class WisdomReconciliationAdapterV3() :
        BaseQuickAdapter<RspQueryAlreadyStatementListNew, BaseViewHolder>(R.layout.wisdom_reconciliation_item_v3) {

    override fun convert(helper: BaseViewHolder, item: RspQueryAlreadyStatementListNew?) {
        // A null item returns early and leaves the row's views as they were.
        item ?: return
        // setGone shows a view when its flag is true. clTop and llAddress follow showOrderId and
        // showAddress. tvOrderInfo displays gatherInfo, but it is visible only when orderId is
        // non-empty.
        helper.setText(R.id.tvReconciliationMoney, "¥" + item.statementMoney)
                .setText(R.id.tvBatch, item.showBatchNumber())
                //订单/批次号
                .setText(R.id.tvOrderId, item.showOrderIdStr())
                //订单数据 批次号: xxxxx
                .setGone(R.id.clTop, item.showOrderId())
                //收款信息号: xxxxx
                .setGone(R.id.tvOrderInfo, !TextUtils.isEmpty(item.orderId))
                .setGone(R.id.llAddress, item.showAddress())
                .setText(R.id.tvOrderInfo, item.gatherInfo)
                .setText(R.id.tvStartAddress, item.startPlace)
                .setText(R.id.tvEndAddress, item.endPlace)
                .setText(R.id.tvType, item.operateRemark)
                .setText(R.id.tvCompanyName, item.busiSubsidiaryName)
                .setText(R.id.tvLiquidationTime, "清算时间：" + item.settleTime)
                .setText(R.id.tvNoticeMsg, item.noticeMsg)
                .setGone(R.id.tvNoticeMsg, !item.noticeMsg.isNullOrEmpty())
                .addOnClickListener(R.id.tvDetail)
                .addOnClickListener(R.id.tvCopy1)
                .addOnClickListener(R.id.tvCopy)
        val money = item.statementMoney
        // Same sign rule as the statement list: a minus anywhere, as in "-8.00", makes the amount
        // red, and otherwise it is dark.
        if (money?.contains("-") == true) {
            helper.setTextColor(R.id.tvReconciliationMoney, ContextCompat.getColor(mContext, R.color.color_f94747))
        } else {
            helper.setTextColor(R.id.tvReconciliationMoney, ContextCompat.getColor(mContext, R.color.color_333333))
        }
    }
}
