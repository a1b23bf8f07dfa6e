/*
 * Binds fuel-order records to list rows: each row shows the creation time, trade state, station
 * name and picture, and two styled amount lines for the amount actually paid and the amount saved.
 * The framework calls convert once for each row it binds, passing the holder and the order at that
 * position. Every view is set on each call, which overwrites whatever a recycled row showed
 * before.
 */
package com.zalravo.shipping.oil.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalravo.comm.config.HttpURLConfig;
import com.zalravo.comm.utils.imgloader.ImgUtil;
import com.zalravo.shipping.R;
import com.zalravo.shipping.oil.entity.EOilOrder;

public class OilOrderListAdapter extends BaseQuickAdapter<EOilOrder, BaseViewHolder> {
    public Context context;

    public OilOrderListAdapter(Context context) {
        super(R.layout.driver_oil_order_list_item);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, EOilOrder item) {
        helper.setText(R.id.creattime, !TextUtils.isEmpty(item.getCreateTime()) ? item.getCreateTime() : "");
        helper.setText(R.id.tradestate, item.getTradeState());
        helper.setText(R.id.oilstation, !TextUtils.isEmpty(item.getGasStation()) ? item.getGasStation() : "");
        ImageView imageView = helper.getView(R.id.oilpic);
        // A blank picture path falls back to the bundled station icon. Otherwise the path is
        // expanded into a full image address through HttpURLConfig before it is loaded.
        if (!TextUtils.isEmpty(item.getGasStationHeadpic())) {
            ImgUtil.loadFile(imageView, HttpURLConfig.getUrlImage(item.getGasStationHeadpic()));
        } else {
            imageView.setImageResource(R.drawable.driver_oil_station_icon);
        }
        // Only the amount is coloured. For a money value of "200", the text reads 实际支付  200元, and
        // the span covers just the three digits because it is set across all of paySpan before
        // that is appended.
        SpannableStringBuilder payBuild = new SpannableStringBuilder();
        payBuild.append("实际支付  ");
        SpannableString paySpan = new SpannableString(item.getMoney());
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#333333"));
        paySpan.setSpan(span, 0, paySpan.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        payBuild.append(paySpan);
        payBuild.append("元");
        helper.setText(R.id.paymoney, payBuild);
        SpannableStringBuilder saveBuild = new SpannableStringBuilder();
        saveBuild.append("为您节省  ");
        SpannableString saveSpan = new SpannableString(item.getDiscountMoney());
        ForegroundColorSpan saveSpanSPAN = new ForegroundColorSpan(Color.parseColor("#FF602E"));
        saveSpan.setSpan(saveSpanSPAN, 0, saveSpan.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        saveBuild.append(saveSpan);
        saveBuild.append("元");
        helper.setText(R.id.savemoney, saveBuild);
        // The plan link shows only when the station mark plan equals "1". Its click is registered
        // as a child click, so taps reach the adapter's item-child-click listener rather than the
        // row click.
        helper.setGone(R.id.tv_plan, TextUtils.equals("1", item.getStationMarkPlan())).addOnClickListener(R.id.tv_plan);
    }
}
