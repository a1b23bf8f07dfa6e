/*
 * Fills a station row from one station item: the head picture, a source badge, the current price
 * and the struck-through original price with a unit chosen from the service text, a discount, a
 * distance line, a visit count and several flag badges. Every optional view is set both ways on
 * each bind, so recycled rows drop badges left over from the previous station.
 */
package com.zalravo.shipping.oil.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalravo.comm.utils.imgloader.ImgUtil;
import com.zalravo.comm.utils.imgloader.Options;
import com.zalravo.shipping.R;
import com.zalravo.shipping.oil.entity.EOilStationItem;

public class OilStationItemAdapter extends BaseQuickAdapter<EOilStationItem, BaseViewHolder> {

    /**
     * One shared options object supplies the station icon as both the placeholder and the error
     * image for every remote picture this adapter loads.
     */
    Options options = Options.creator().setPlaceholder(R.drawable.driver_oil_station_icon).setError(R.drawable.driver_oil_station_icon);

    public OilStationItemAdapter() {
        super(R.layout.driver_oil_station_adapter);
    }

    @Override
    protected void convert(BaseViewHolder holder, EOilStationItem item) {

        ImageView imageView = holder.getView(R.id.ivIcon);
        if (TextUtils.isEmpty(item.getStationHeadpic())) {
            imageView.setImageResource(R.drawable.driver_oil_station_icon);
        } else {
            ImgUtil.loadUrl(imageView, item.getStationHeadpic(), options);
        }

        // In this holder, setGone with true makes a view visible and false sets it to GONE, so the
        // source badge shows only for source "1".
        if (TextUtils.equals("1", item.getStationSource())) {
            holder.setGone(R.id.ivIcon1, true);
        } else {
            holder.setGone(R.id.ivIcon1, false);
        }

        String money = item.getOilMinPrice();
        money = TextUtils.isEmpty(money) ? "--" : money;

        holder.setText(com.zalravo.comm.R.id.tvName, item.getStationName())
                .setText(R.id.tvMoney, money);
        String percent = item.getDiscountPercent();
        if (TextUtils.isEmpty(percent)) {
            holder.setGone(R.id.tv_discount_percent, false);
        } else {
            holder.setText(R.id.tv_discount_percent, "最高" + percent + "折");
            holder.setGone(R.id.tv_discount_percent, true);
        }

        String distance = item.getStationDistance();
        String moreService = item.getMoreService();//经营类型
        // The four cases join whichever parts exist. "3.2" with "加油" gives "3.2km | 加油", the
        // distance alone gives "3.2km", and neither leaves the line blank.
        if (!TextUtils.isEmpty(distance) && !TextUtils.isEmpty(moreService)) {
            holder.setText(R.id.tvDistance, distance + "km | " + moreService);
        } else if (!TextUtils.isEmpty(distance) && TextUtils.isEmpty(moreService)) {
            holder.setText(R.id.tvDistance, distance + "km");
        } else if (TextUtils.isEmpty(distance) && !TextUtils.isEmpty(moreService)) {
            holder.setText(R.id.tvDistance, moreService);
        } else {
            holder.setText(R.id.tvDistance, "");
        }
        String unit;
        // The unit is per kilogram when the service text mentions natural gas. It is per litre
        // otherwise, including when the text is empty. The same unit is appended to the original
        // price below.
        if (!TextUtils.isEmpty(moreService) && moreService.contains("天然气")) {
            unit = "/公斤";
        } else {
            unit = "/升";
        }
        holder.setText(R.id.tv_unit, unit);

        // original price, shown struck through
        TextView oilStationPriceV1 = holder.getView(R.id.oilStationPriceV1);
        // The strike flag is OR-ed into the existing paint flags so the other paint settings are
        // kept, and repeated binds simply leave it set.
        oilStationPriceV1.getPaint().setFlags(oilStationPriceV1.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        oilStationPriceV1.setText("¥" + item.getOilMinOriginalPrice() + unit);
        if (TextUtils.isEmpty(item.getStationDescription())) {
            holder.setGone(R.id.tv_oil_icon, false);
        } else {
            holder.setGone(R.id.tv_oil_icon, true).setText(R.id.tv_oil_icon, item.getStationDescription());
        }
        if (TextUtils.equals("1", item.getEnableActiveCouponCumulation())) {
            holder.setGone(R.id.iv_overlying, true);
        } else {
            holder.setGone(R.id.iv_overlying, false);
        }

        // The visit badge is hidden at zero visits. Three visits reads 去过3次, and ten or more
        // switches to the fixed 经常去 label.
        holder.setGone(R.id.tv_szie, (item.getConsumeTimes() > 0))
                .setText(R.id.tv_szie, item.getConsumeTimes() >= 10 ?
                        "经常去" :
                        String.format("去过%s次", item.getConsumeTimes()));

        holder.setGone(R.id.ll_station_mark_plan, TextUtils.equals("1", item.getStationMarkPlan()));

    }
}
