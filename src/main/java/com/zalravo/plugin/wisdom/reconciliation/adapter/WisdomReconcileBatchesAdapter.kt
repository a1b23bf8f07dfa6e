/*
 * Binds each statement-pack detail record to one row of the batches list. It fills five labelled
 * text fields and registers the copy button, so the adapter's child-click listener receives taps
 * on it.
 */
package com.zalravo.plugin.wisdom.reconciliation.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalravo.plugin.wisdom.R
import com.zalravo.plugin.wisdom.reconciliation.req.RspQueryStatementPackDetailNewV1

class WisdomReconcileBatchesAdapter :BaseQuickAdapter<RspQueryStatementPackDetailNewV1,BaseViewHolder>(R.layout.wisdom_reconcile_batches_item) {

    override fun convert(helper: BaseViewHolder, item: RspQueryStatementPackDetailNewV1) {
        // Each field falls back to an empty string, so a null value shows only its label; for
        // example, a null orderId leaves the waybill label with nothing after it.
        helper.setText(R.id.itemTv2,"对账金额：${item.statementMoney?:""}")
            .setText(R.id.itemTv3,"交易类型：${item.operateRemark?:""}")
            .setText(R.id.itemTv4,"运单号：${item.orderId?:""}")
            .setText(R.id.itemTv5,"船东：${item.carrierCustomerName?:""}")
            .setText(R.id.itemTv6,"船名：${item.plateNumber?:""}")
            .addOnClickListener(R.id.tvCopy)
    }

}
