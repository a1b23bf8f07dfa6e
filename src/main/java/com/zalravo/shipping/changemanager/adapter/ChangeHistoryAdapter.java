/*
 * Read-only list of handled changes. Each row shows the order id, the agree status text, old owner
 * and vessel names struck through beside the new ones, and the apply and effect times.
 * BaseQuickAdapter inflates change_history_item and calls convert for each bind, and rows register
 * no click callbacks.
 */
package com.zalravo.shipping.changemanager.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalravo.shipping.R;
import com.zalravo.shipping.changemanager.model.ChangeHistoryItem;

public class ChangeHistoryAdapter extends BaseQuickAdapter<ChangeHistoryItem, BaseViewHolder> {
    public ChangeHistoryAdapter() {
        super(R.layout.change_history_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChangeHistoryItem item) {
        ((TextView) helper.getView(R.id.tv_change_name_before)).getPaint().setStrikeThruText(true);
        ((TextView) helper.getView(R.id.tv_change_ship_before)).getPaint().setStrikeThruText(true);
        helper.setText(R.id.tv_change_id, item.orderId);
        helper.setText(R.id.tv_change_status, item.carrierAgreeResult);
        helper.setText(R.id.tv_change_name_before, item.captainNameOld);
        helper.setText(R.id.tv_change_name_after, item.captainNameNew);
        // The owner row appears only when both owner names are non-empty, with null counting as
        // empty. The row and view_line are set in both branches, so a recycled row is reset on
        // every bind.
        if (!TextUtils.isEmpty(item.captainNameOld) && !TextUtils.isEmpty(item.captainNameNew)) {
            helper.getView(R.id.ll_ship_owner).setVisibility(View.VISIBLE);
            helper.getView(R.id.view_line).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.ll_ship_owner).setVisibility(View.GONE);
            helper.getView(R.id.view_line).setVisibility(View.GONE);
        }

        helper.setText(R.id.tv_change_ship_before, item.shipNameOld);
        helper.setText(R.id.tv_change_ship_after, item.shipNameNew);
        if (!TextUtils.isEmpty(item.shipNameOld) && !TextUtils.isEmpty(item.shipNameNew)) {
            helper.getView(R.id.ll_ship).setVisibility(View.VISIBLE);
            helper.getView(R.id.view_line).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.ll_ship).setVisibility(View.GONE);
            helper.getView(R.id.view_line).setVisibility(View.GONE);
        }

        // carrierHandleTime fills the effect-time field and changeTime fills the apply-time field,
        // both shown exactly as the strings the server sent.
        helper.setText(R.id.tv_effect_time, item.carrierHandleTime);
        helper.setText(R.id.tv_apply_time, item.changeTime);
    }
}
