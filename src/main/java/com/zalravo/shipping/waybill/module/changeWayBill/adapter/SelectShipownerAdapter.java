/*
 * Shows shipowner names with phone numbers masked by default. showPhone flips every row between
 * masked and full numbers.
 */
package com.zalravo.shipping.waybill.module.changeWayBill.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalravo.shipping.waybill.R;
import com.zalravo.shipping.waybill.module.pick.model.EShipowner;

public class SelectShipownerAdapter extends BaseQuickAdapter<EShipowner, BaseViewHolder> {
    private boolean showPhone = false;

    public SelectShipownerAdapter() {
        super(R.layout.waybill_pick_shipowner_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, EShipowner item) {
        helper
                .setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_phone, showPhone ? item.getPhone() : item.getPhone().substring(0, 3) + "****" + item.getPhone().substring(7))
        ;
    }

    public void showPhone() {
        showPhone = !showPhone;
        notifyDataSetChanged();
    }
}
