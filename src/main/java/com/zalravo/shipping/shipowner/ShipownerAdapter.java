/*
 * Binds each EShipowner to a shipowner_manage_item row. The start and stop buttons are shown one
 * at a time, according to useState. Taps on delete, start and stop go to the adapter's child-click
 * listener and are not handled here.
 */
package com.zalravo.shipping.shipowner;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalravo.shipping.R;

/**
 * 船东管理列表：启用中的记录可停用，停用的记录可启用；删除、启用、停用的点击由列表页处理。
 */
public class ShipownerAdapter extends BaseQuickAdapter<EShipowner, BaseViewHolder> {

    public ShipownerAdapter() {
        super(R.layout.shipowner_manage_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, EShipowner item) {
        // Only exactly "1" counts as enabled; null, "0" or any other value shows 禁用 and shows the
        // start button instead of the stop button.
        boolean enabled = TextUtils.equals("1", item.getUseState());
        helper.setText(R.id.tv_name, item.getUserName())
                .setText(R.id.tv_phone, item.getMobile())
                .setText(R.id.tv_time, item.getAddTime())
                .setText(R.id.tv_use_status, enabled ? "正常" : "禁用")
                .setGone(R.id.tv_start, !enabled)
                .setGone(R.id.tv_stop, enabled)
                .addOnClickListener(R.id.iv_delete, R.id.tv_start, R.id.tv_stop);
    }
}
