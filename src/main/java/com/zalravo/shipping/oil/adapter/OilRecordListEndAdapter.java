/*
 * Renders fuel-card settlement records that carry a card number and a card type. Each record
 * becomes either an expense row or an income row, chosen by finance type. Both branches set the
 * amount text, its colour and the waybill view's visibility, so recycled rows never mix the two
 * states.
 */
package com.zalravo.shipping.oil.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalravo.shipping.R;
import com.zalravo.shipping.oil.entity.EOilNoOrdRecord;

public class OilRecordListEndAdapter extends BaseQuickAdapter<EOilNoOrdRecord, BaseViewHolder> {

    public OilRecordListEndAdapter() {
        super(R.layout.driver_oil_record_listend_item);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, EOilNoOrdRecord item) {
        baseViewHolder.setText(R.id.oil_record_item_time, item.getSettleTime())
                .setText(R.id.oil_record_item_disbursement_type, item.getFinanceType() + item.getOilCardMoney() + "元")
                .setText(R.id.oil_card_type, TextUtils.equals("1", item.getType()) ? "卡类型：记名卡" : "卡类型：不记名卡");
        // Pay state "2" picks the driver_oil_havecharge icon and any other value picks
        // driver_oil_witeincharge. The card-type label above works the same way, with type "1"
        // selecting the first label.
        baseViewHolder.setImageResource(R.id.chargetype, TextUtils.equals("2", item.getPayState()) ? R.drawable.driver_oil_havecharge : R.drawable.driver_oil_witeincharge);
        baseViewHolder.setText(R.id.oil_num, "卡号：" + item.getCardNo());
        // Finance type "2" is an expense and every other value is treated as income. Either branch
        // replaces the amount text set in the chained call above.
        if (TextUtils.equals("2", item.getFinanceType())) {
            baseViewHolder.setText(R.id.oil_record_item_disbursement_type, "支出：" + item.getOilCardMoney() + "元");
            baseViewHolder.setTextColor(R.id.oil_record_item_disbursement_type, Color.parseColor("#d26a6a"));
            baseViewHolder.getView(R.id.oil_record_item_order_number).setVisibility(View.GONE);
        } else {
            baseViewHolder.getView(R.id.oil_record_item_order_number).setVisibility(View.VISIBLE);
            // The subsidy note is added only when the rebate is non-empty and not "0". For
            // example, a card amount of "100" with a rebate of "5" reads 收入：100元(包含平台补贴5).
            if (!TextUtils.isEmpty(item.getOilRebateMoney())
                    && !TextUtils.equals("", item.getOilRebateMoney())
                    && !TextUtils.equals("0", item.getOilRebateMoney())) {
                baseViewHolder.setText(R.id.oil_record_item_disbursement_type, "收入：" + item.getOilCardMoney() + "元(包含平台补贴" + item.getOilRebateMoney() + ")");
            } else {
                baseViewHolder.setText(R.id.oil_record_item_disbursement_type, "收入：" + item.getOilCardMoney() + "元");
            }
            baseViewHolder.setText(R.id.oil_record_item_order_number, "运单号：" + item.getOrderId());
            baseViewHolder.setTextColor(R.id.oil_record_item_disbursement_type, Color.parseColor("#3c75ed"));
        }
    }
}
