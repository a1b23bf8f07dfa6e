/*
 * Renders fuel-account ledger entries and splits each one into an income layout or an expense
 * layout by finance type. Each layout has a coloured signed amount, an optional remark and an
 * optional discount line. Because rows are recycled, each branch explicitly sets the visibility of
 * the order-number view and its divider instead of relying on the layout default.
 */
package com.zalravo.shipping.oil.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalravo.shipping.R;
import com.zalravo.shipping.oil.entity.EOilOrdRecord;

public class OilRecordListAdapter extends BaseQuickAdapter<EOilOrdRecord, BaseViewHolder> {

    public OilRecordListAdapter() {
        super(R.layout.driver_oil_record_list_item);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, EOilOrdRecord item) {
        baseViewHolder.setText(R.id.oil_record_item_time, item.getCreateTime());
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // Finance type "1" is income, so the waybill number and its divider are shown. Any other
        // value, including null, takes the expense branch.
        if (TextUtils.equals("1", item.getFinanceType())) {
            baseViewHolder.getView(R.id.view_line).setVisibility(View.VISIBLE);
            baseViewHolder.getView(R.id.oil_record_item_order_number).setVisibility(View.VISIBLE);
            baseViewHolder.setText(R.id.oil_record_item_order_number, "运单号：" + item.getOrderId());
            builder.append("收入 ");
            // Income amounts get a plus sign unless they already contain a minus anywhere, so "50"
            // becomes "+50" while "-50" is left as it is.
            String money = item.getMoney().contains("-") ? item.getMoney() : "+" + item.getMoney();
            SpannableString monetSpan = new SpannableString(money);
            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#5086FC"));
            monetSpan.setSpan(span, 0, money.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            builder.append(monetSpan).append("元");
            String abstractRemark = item.getAbstractRemark();
            if (!TextUtils.isEmpty(abstractRemark)) {
                builder.append(abstractRemark);
            }
        } else {
            baseViewHolder.getView(R.id.oil_record_item_order_number).setVisibility(View.GONE);
            baseViewHolder.getView(R.id.view_line).setVisibility(View.GONE);
            builder.append("支出 ");
            // Expense amounts always get a leading minus, so "30" shows as "-30", in a different
            // colour from income.
            String money = "-" + item.getMoney();
            SpannableString monetSpan = new SpannableString(money);
            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#FF602E"));
            monetSpan.setSpan(span, 0, money.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            builder.append(monetSpan);
            builder.append("元");
            String abstractRemark = item.getAbstractRemark();
            if (!TextUtils.isEmpty(abstractRemark)) {
                builder.append(abstractRemark);
            }
        }
        // When a discount is present, the discount line is shown with its amount. Otherwise the
        // line is set to GONE and its text is emptied, so a recycled row cannot keep an old value.
        if (!TextUtils.isEmpty(item.getDiscountMoney())) {
            baseViewHolder.setVisible(R.id.tv_youhuidi, true);
            baseViewHolder.setText(R.id.tv_youhuidi, "优惠抵扣 " + item.getDiscountMoney() + "元");
        } else {
            baseViewHolder.setGone(R.id.tv_youhuidi, false);
            baseViewHolder.setText(R.id.tv_youhuidi, "");
        }
        baseViewHolder.setText(R.id.oil_record_item_disbursement_type, builder);
    }
}
