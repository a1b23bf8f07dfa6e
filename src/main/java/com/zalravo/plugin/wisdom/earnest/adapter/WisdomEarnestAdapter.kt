/*
 * Binds an earnest-money record to a list row: it registers the action views for child clicks,
 * shows optional sections only when their fields hold data, and fills the texts. The operateState
 * code picks which action view appears.
 */
package com.zalravo.plugin.wisdom.earnest.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalravo.plugin.wisdom.R
import com.zalravo.plugin.wisdom.earnest.modle.resp.RspQueryList

class WisdomEarnestAdapter : BaseQuickAdapter<RspQueryList, BaseViewHolder>(R.layout.earnesr_item_adapter) {

    override fun convert(helper: BaseViewHolder, item: RspQueryList) {
        // BaseViewHolder.setGone makes the view visible when the flag is true and GONE otherwise,
        // so each condition below says when that section is visible.
        helper.addOnClickListener(R.id.tv_order_num_copy)
                .addOnClickListener(R.id.ll_ralation_order)
                .addOnClickListener(R.id.tv_delete)
                .addOnClickListener(R.id.ll_refund_repeat)
                .addOnClickListener(R.id.tv_refund)
                .setGone(R.id.ll_pay_time, !TextUtils.isEmpty(item.payTime))
                .setGone(R.id.ll_refund_way, !TextUtils.isEmpty(item.drawbackPayType))
                .setGone(R.id.tvRefundTips, TextUtils.equals(item.orderState, "退款中"))
                .setGone(R.id.ll_refund_time, !TextUtils.isEmpty(item.drawbackPayTime))
                .setGone(R.id.ll_ralation_order, !TextUtils.isEmpty(item.orderId))
                .setGone(R.id.ll_refund_repeat, TextUtils.equals("3", item.operateState))
                .setGone(R.id.tv_refund, TextUtils.equals("2", item.operateState))
                .setGone(R.id.tv_delete, TextUtils.equals("1", item.operateState))
                .setText(R.id.tv_order_num, item.earnestNo)
                .setText(R.id.tv_pay_money, item.earnestMoney)
                .setText(R.id.tv_pay_way, if (TextUtils.isEmpty(item.payType)) "微信支付：" else item.payType + "支付：")
                .setText(R.id.tv_pay_time, item.payTime)
                .setText(R.id.tv_state, item.orderState)
                .setText(R.id.tv_refund_repeat, "原因：" + item.drawbackFailCause)
                .setText(R.id.tv_refund_way, item.drawbackPayType)
                .setText(R.id.tv_refund_time, item.drawbackPayTime)
                .setText(R.id.tv_ralation_order, "关联运单" + item.orderId)
                .setGone(R.id.comView1, !(item.drawBackMoney?.isEmpty() ?: true))
                .setText(R.id.comView2, item.drawBackMoney + "元")
                .setGone(R.id.comView3, !(item.deductMoney?.isEmpty() ?: true) && item.deductMoney.toDouble() != 0.0)
                .setText(R.id.comView4, item.deductMoney + "元")
    }
}
