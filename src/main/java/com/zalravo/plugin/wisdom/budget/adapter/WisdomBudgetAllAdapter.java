/*
 * Binds budget records into rows of the all-records list, choosing an icon from the order type and
 * then writing the title, time, money, subsidiary name and trading state text. The income and
 * expenditure adapters take the same record type and bind it the same way, each with its own row
 * layout.
 */
package com.zalravo.plugin.wisdom.budget.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalravo.plugin.wisdom.R;
import com.zalravo.plugin.wisdom.rsp.budget.RspBudgetIncome;

public class WisdomBudgetAllAdapter extends BaseQuickAdapter<RspBudgetIncome, BaseViewHolder> {
    public WisdomBudgetAllAdapter() {
        super(R.layout.wisdom_budget_all_item);
    }

    /**
     * Icons by order type: "1" recharge, "2" cash, "3" to "6", "12", "14" and "15" settlement, and
     * any other type, such as "13" or null, deposit. Every branch sets a background, so a recycled
     * row never keeps a stale icon.
     */
    @Override
    protected void convert(BaseViewHolder helper, RspBudgetIncome item) {

        //ordType 业务类型 1.充值 2.提现

        if (TextUtils.equals("1",item.getOrdType())){
            helper.setBackgroundRes(R.id.iv_icon,R.drawable.wisdom_budget_recharge);
        }else if (TextUtils.equals("2",item.getOrdType())){
            helper.setBackgroundRes(R.id.iv_icon,R.drawable.wisdom_budget_cash);
        }else if (TextUtils.equals("3",item.getOrdType()) || TextUtils.equals("4",item.getOrdType()) || TextUtils.equals("5",item.getOrdType()) || TextUtils.equals("6",item.getOrdType()) || TextUtils.equals("12",item.getOrdType()) || TextUtils.equals("14",item.getOrdType()) || TextUtils.equals("15",item.getOrdType()) ){
            helper.setBackgroundRes(R.id.iv_icon,R.drawable.wisdom_budget_settle);
        }else {
            helper.setBackgroundRes(R.id.iv_icon,R.drawable.wisdom_budget_deposit);
        }

        // The trading state is shown as the raw text of the record, with no mapping here.
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_time, item.getCreateTime())
                .setText(R.id.tv_money, item.getMoney())
                .setText(R.id.tv_company_name, item.getSubsidiaryName())
                .setText(R.id.tv_status, item.getTradingState());
    }
}
