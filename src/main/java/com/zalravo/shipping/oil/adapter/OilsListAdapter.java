/*
 * Lists the user's fuel cards, showing each card's balance, name and an icon picked by card type.
 */
package com.zalravo.shipping.oil.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalravo.shipping.R;
import com.zalravo.shipping.oil.entity.EOilCrad;

public class OilsListAdapter extends BaseQuickAdapter<EOilCrad, BaseViewHolder> {
    public OilsListAdapter() {
        super(R.layout.driver_oils_list_adapter);
    }

    @Override
    protected void convert(BaseViewHolder helper, EOilCrad item) {
        helper.setText(R.id.tv_money, "余额：" + item.getOilcardMoney());
        helper.setText(R.id.tv_name, item.getOilcardName());
        // Card type "1" gets the driver_oil_icon_jy drawable, and every other type, including
        // null, gets driver_oil_icon_zc.
        helper.setImageResource(R.id.iv_icon, TextUtils.equals("1",item.getOilcardType()) ? R.drawable.driver_oil_icon_jy : R.drawable.driver_oil_icon_zc);
    }
}
