/*
 * Binds each paid-record entry to a settlement row. It fills the settle info, company name, amount
 * and pay time, then colours the amount by its sign and picks a status badge background from the
 * state text.
 */
package com.zalravo.plugin.wisdom.reconciliation.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalravo.plugin.wisdom.R
import com.zalravo.plugin.wisdom.reconciliation.req.RspQueryAlreadyPayRecordListV1

/**
 * Description : 结算适配器
 */
class WisdomReconcileSettleAdapter : BaseQuickAdapter<RspQueryAlreadyPayRecordListV1, BaseViewHolder>(R.layout.wisdom_reconcile_settle_item) {

    override fun convert(helper: BaseViewHolder, item: RspQueryAlreadyPayRecordListV1) {
        helper.setText(R.id.itemTv1, item.settleInfo)
                .setText(R.id.itemTv2, item.busiSubsidiaryName)
                .setText(R.id.itemTv3, item.tradeMoney)
                .setText(R.id.itemTv6, "结算时间：${item.payTime}")
        // A null amount becomes an empty string, so it takes the default colour; a minus sign
        // anywhere in the text counts as negative.
        val money = item.tradeMoney?:""
        if (money.contains("-")){
            helper.setTextColor(R.id.itemTv3,ContextCompat.getColor(mContext,R.color.color_f94747))
        }else{
            helper.setTextColor(R.id.itemTv3,ContextCompat.getColor(mContext,R.color.color_333333))
        }
        // Only these two state texts set a background; any other stateStr sets none, so the badge
        // keeps whatever background the reused view already had.
        when (item.stateStr) {
            "支付成功" -> helper.setBackgroundRes(R.id.itemTv5, R.drawable.wisdom_reconcile_batches_icon_1)
            "转出成功" -> helper.setBackgroundRes(R.id.itemTv5, R.drawable.wisdom_reconcile_batches_icon_2)
        }
    }

}
