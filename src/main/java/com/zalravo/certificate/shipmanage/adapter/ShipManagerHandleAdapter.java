/*
 * Binds each ShippingHandleBean into a ship_management_handel_item row and registers clicks on
 * tv_perfect and tv_detail for the host to handle. applyState selects the label text, its colour,
 * and which of the two buttons is visible.
 */
package com.zalravo.certificate.shipmanage.adapter;

import android.graphics.Color;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalravo.certificate.R;
import com.zalravo.certificate.shipmanage.bean.ShippingHandleBean;

/**
 * 经营管理
 */
public class ShipManagerHandleAdapter extends BaseQuickAdapter<ShippingHandleBean, BaseViewHolder> {


    public ShipManagerHandleAdapter() {
        super(R.layout.ship_management_handel_item);
    }


    @Override
    protected void convert(BaseViewHolder helper, ShippingHandleBean item) {
        helper.setText(R.id.tv_time, item.getCreatedTime());
        helper.setText(R.id.tv_ship_name, item.getShippingNm());
        helper.addOnClickListener(R.id.tv_perfect);//去完善
        helper.addOnClickListener(R.id.tv_detail);//查看详情
        String applyState = item.getApplyState();//0待确认1同意2拒绝
        // "0" (pending) shows only the detail button, while "1" and "2" show only the perfect
        // button and differ in text and colour. Any other value leaves the state text and both
        // buttons as they were.
        if (TextUtils.equals(applyState, "0")) {
            helper.setText(R.id.tv_state, "待船舶所有人同意");
            helper.setTextColor(R.id.tv_state, Color.parseColor("#5086FC"));
            helper.setGone(R.id.tv_detail, true);
            helper.setGone(R.id.tv_perfect, false);
        } else if (TextUtils.equals(applyState, "1")) {
            helper.setText(R.id.tv_state, "船舶所有人同意");
            helper.setTextColor(R.id.tv_state,Color.parseColor("#FF602E"));
            helper.setGone(R.id.tv_detail, false);
            helper.setGone(R.id.tv_perfect, true);

        } else if (TextUtils.equals(applyState, "2")) {
            helper.setText(R.id.tv_state, "船舶所有人拒绝");
            helper.setTextColor(R.id.tv_state,Color.parseColor("#27BA58"));
            helper.setGone(R.id.tv_detail, false);
            helper.setGone(R.id.tv_perfect, true);
        }
    }

}
