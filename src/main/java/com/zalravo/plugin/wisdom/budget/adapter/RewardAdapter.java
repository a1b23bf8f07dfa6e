/*
 * Binds reward records into list rows, writing the title, money, company, related order number,
 * time, state and business type text. It then styles the money and company lines according to the
 * finance type.
 */
package com.zalravo.plugin.wisdom.budget.adapter;

import android.graphics.Color;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalravo.plugin.wisdom.R;
import com.zalravo.plugin.wisdom.rsp.budget.RspReward;

public class RewardAdapter extends BaseQuickAdapter<RspReward, BaseViewHolder> {
    public RewardAdapter() {
        super(R.layout.reward_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, RspReward item) {
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_money, item.getMoney())
                .setText(R.id.tv_company, item.getCompany())
                .setText(R.id.tv_order, "关联订单号："+item.getOrder())
                .setText(R.id.tv_time, item.getTime())
                .setText(R.id.tv_state, item.getState())
                .setText(R.id.tv_type, item.getBusinessTypeStr());
        // Finance type "1" makes the money text dark grey and "2" makes it orange-red, and the two
        // cases pass opposite visibility flags for the company line; any other value sets neither,
        // so a recycled row keeps its earlier styling.
        if (TextUtils.equals("1",item.getFianceType())){
            helper.setTextColor(R.id.tv_money, Color.parseColor("#333333"));
            helper.setGone(R.id.tv_company,true);
        }else if (TextUtils.equals("2",item.getFianceType())){
            helper.setTextColor(R.id.tv_money, Color.parseColor("#FE582C"));
            helper.setGone(R.id.tv_company,false);
        }
    }
}
