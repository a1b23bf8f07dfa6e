/*
 * Draws a selectable waybill row: order id, node name, start and end wharves, cargo, shipper
 * company, and a price line built from the freight and invoice types. mSelectedPos marks the
 * single checked row, and SelectWayBillActivity moves it when rows are tapped.
 */
package com.zalravo.shipping.waybill.module.changeWayBill.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalravo.shipping.waybill.R;
import com.zalravo.shipping.waybill.module.changeWayBill.model.rsp.RspChooseCarrierChangeList;

public class SelectWayBillAdapter extends BaseQuickAdapter<RspChooseCarrierChangeList, BaseViewHolder> {
    /**
     * Position of the checked row, or -1 when no row is checked.
     */
    public int mSelectedPos = -1;

    public SelectWayBillAdapter() {
        super(R.layout.waybill_item_select_waybill);
    }

    @Override
    protected void convert(BaseViewHolder helper, RspChooseCarrierChangeList item) {
        int adapterPosition = helper.getLayoutPosition();
        // Every bind sets the checkbox from mSelectedPos, so a recycled view never keeps another
        // row's checked state.
        helper.getView(R.id.iv_cb).setSelected(adapterPosition == mSelectedPos);
        helper.setText(R.id.tv_waybill_id, "订单号：" + item.orderId);
        helper.setText(R.id.tv_waybill_state, item.nodeName);
        helper.setText(R.id.tv_start, item.despatchWharf);
        helper.setText(R.id.tv_end, item.deliverWharf);
        helper.setText(R.id.tv_price_type, formatFreightInvoice(helper, item));
        helper.setText(R.id.tv_cargo_remark, item.allCargoName);
        helper.setText(R.id.tv_company, item.consignorCompany); // 托运方名称
        // Sends checkbox taps to the item child click listener instead of the row click listener.
        helper.addOnClickListener(R.id.iv_cb);
    }

    //计价方式 运费 运费发票类型
    private String formatFreightInvoice(BaseViewHolder helper, RspChooseCarrierChangeList transportOrder) {
        // Sets tv_price as a side effect and returns the label. Freight type "0" uses the
        // whole-ship price carrierMoneyAll and "1" uses the unit price carrierUnitMoney. Invoice
        // type "0" adds "excluding tax" and "1" adds "including tax", and other codes add nothing.
        // Example: freightType "1" with invoiceType "1" returns 单价(含税).
        StringBuilder sb = new StringBuilder();
        // 计价方式
        if (TextUtils.equals(transportOrder.freightType, "0")) {
            sb.append("包船价");
            helper.setText(R.id.tv_price, formatPrice(transportOrder.carrierMoneyAll));
        } else if (TextUtils.equals(transportOrder.freightType, "1")) {
            sb.append("单价");
            helper.setText(R.id.tv_price, formatPrice(transportOrder.carrierUnitMoney));
        }
        // 发票类型
        if (TextUtils.equals(transportOrder.invoiceType, "0")) {
            sb.append("(不含税)");
        } else if (TextUtils.equals(transportOrder.invoiceType, "1")) {
            sb.append("(含税)");
        }

        return sb.toString();
    }

    private CharSequence formatPrice(String price) {
        SpannableStringBuilder style = new SpannableStringBuilder();
        SpannableString num = new SpannableString(price);
        // The colour, 17dp size and bold cover only the number. 元 is appended past the end of the
        // spans and keeps the default style, so 1200 becomes 1200元 with only 1200 styled.
        num.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, num.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        num.setSpan(new AbsoluteSizeSpan(17, true), 0, num.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        num.setSpan(new StyleSpan(Typeface.BOLD), 0, num.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.append(num);
        style.append("元");
        return style;
    }
}
