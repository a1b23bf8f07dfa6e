/*
 * Binds each earnest-payment record to one list row. It registers child-view clicks for the
 * adapter's item-child listener, shows or hides optional rows depending on whether their data is
 * present, and fills the text views. The operate state picks at most one action: "1" shows delete,
 * "2" shows refund, "3" shows the refund-retry row, and any other value hides all three.
 */
package com.zalravo.plugin.wisdom.earnest.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalravo.plugin.wisdom.R;
import com.zalravo.plugin.wisdom.earnest.modle.resp.RspQueryList;

public class WisdomEarnesrAdapter extends BaseQuickAdapter<RspQueryList, BaseViewHolder> {
    public WisdomEarnesrAdapter() {
        super(R.layout.earnesr_item_adapter);
    }

    @Override
    protected void convert(BaseViewHolder helper, RspQueryList item) {
        // Clicks on these children go to the adapter's item-child click listener and are not
        // handled here. The retry click is registered on the parent layout so that the whole row
        // responds.
        helper.addOnClickListener(R.id.tv_order_num_copy)//复制
                .addOnClickListener(R.id.ll_ralation_order)//查看关联运单
                .addOnClickListener(R.id.tv_delete)
                .addOnClickListener(R.id.ll_refund_repeat)//退款失败重试，是父布局
                .addOnClickListener(R.id.tv_refund);
        // In this adapter's setGone a true argument shows the view and false hides it, so an empty
        // pay time, for example, hides the pay-time row.
        helper.setGone(R.id.ll_pay_way, !TextUtils.isEmpty(item.getPayType()))
                .setGone(R.id.ll_pay_time, !TextUtils.isEmpty(item.getPayTime()))
                .setGone(R.id.ll_refund_way, !TextUtils.isEmpty(item.getDrawbackPayType()))
                .setGone(R.id.ll_refund_time, !TextUtils.isEmpty(item.getDrawbackPayTime()))
                .setGone(R.id.ll_ralation_order, !TextUtils.isEmpty(item.getOrderId()))
                .setGone(R.id.ll_refund_repeat, TextUtils.equals("3", item.getOperateState()))
                .setGone(R.id.tv_refund, TextUtils.equals("2", item.getOperateState()))
                .setGone(R.id.tv_delete, TextUtils.equals("1", item.getOperateState()));
        helper.setText(R.id.tv_order_num, item.getEarnestNo())
                .setText(R.id.tv_pay_money, item.getEarnestMoney())
                .setText(R.id.tv_pay_way, item.getPayType())
                .setText(R.id.tv_pay_time, item.getPayTime())
                .setText(R.id.tv_state, item.getOrderState())
                .setText(R.id.tv_refund_repeat, "原因："+item.getDrawbackFailCause())
                .setText(R.id.tv_refund_way, item.getDrawbackPayType())
                .setText(R.id.tv_refund_time, item.getDrawbackPayTime())
                .setText(R.id.tv_ralation_order, "关联运单" + item.getOrderId());
    }
}
