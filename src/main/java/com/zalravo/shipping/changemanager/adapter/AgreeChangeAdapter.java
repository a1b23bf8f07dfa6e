/*
 * Binds each pending change to a row that shows the order id, the old owner and vessel names
 * struck through beside the new ones, and agree and refuse buttons whose taps go to the listener
 * given at construction. BaseQuickAdapter inflates agree_change_item for each row and calls
 * convert on every bind. convert hides each before/after block unless both of its sides have text.
 */
package com.zalravo.shipping.changemanager.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalravo.shipping.R;
import com.zalravo.shipping.changemanager.model.AgreeChangeItem;

public class AgreeChangeAdapter extends BaseQuickAdapter<AgreeChangeItem, BaseViewHolder> {
    private ItemChildClickListener mListener;

    public AgreeChangeAdapter(ItemChildClickListener listener) {
        super(R.layout.agree_change_item);
        mListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, AgreeChangeItem item) {
        helper.setText(R.id.tv_change_id, item.orderId);
        ((TextView) helper.getView(R.id.tv_change_name_before)).getPaint().setStrikeThruText(true);
        ((TextView) helper.getView(R.id.tv_change_ship_before)).getPaint().setStrikeThruText(true);
        helper.setText(R.id.tv_change_name_before, item.captainNameOld);
        helper.setText(R.id.tv_change_name_after, item.captainNameNew);
        // TextUtils.isEmpty treats null and zero-length text alike, so the owner block shows only
        // when both names are non-empty. For example, an old name "A" with a null new name hides
        // it. Both branches set visibility, so a recycled row never keeps the previous item's
        // state.
        if (!TextUtils.isEmpty(item.captainNameOld) && !TextUtils.isEmpty(item.captainNameNew)) {
            helper.getView(R.id.ll_ship_owner).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.ll_ship_owner).setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_change_ship_before, item.shipNameOld);
        helper.setText(R.id.tv_change_ship_after, item.shipNameNew);
        if (!TextUtils.isEmpty(item.shipNameOld) && !TextUtils.isEmpty(item.shipNameNew)) {
            helper.getView(R.id.ll_ship).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.ll_ship).setVisibility(View.GONE);
        }
        // A fresh listener is attached on every bind and replaces the one from the row's earlier
        // item, so the callback receives the item now shown. mListener is read only when a button
        // is clicked, not when the row is bound.
        helper.getView(R.id.tv_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onAgreeClick(item);
            }
        });
        helper.getView(R.id.tv_refuse).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onRefuseClick(item);
            }
        });
    }
}
