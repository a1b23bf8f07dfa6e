/*
 * Summarises one fuel order for a list entry: station name and picture, trade state, time, id,
 * paid amount, saving and card type. The money and discount getters turn null or empty into "0".
 * The other getters return the raw string, which may be null.
 */
package com.zalravo.shipping.oil.entity;

import android.text.TextUtils;

public class EOilOrder {
//    加油站名字：gasStation
//     交易状态：tradeState
//    发起交易时间：createTime
//    订单Id：id
//    加油站头像：gasStationHeadpic
//    节省了：discountMoney
//    支付金额：money
//油卡类型  1-中石油2-中石化3-代打
    String tradeState, gasStation, createTime, id, money, gasStationHeadpic, discountMoney;
    String oilcardType;
    /**
     * Public, unlike the other fields, so callers can read or write it directly as well as through
     * its getter.
     */
    public String stationMarkPlan;

    public String getOilcardType() {
        return oilcardType;
    }

    public String getGasStation() {
        return gasStation;
    }

    public String getMoney() {
        return TextUtils.isEmpty(money) ? "0" : money;
    }

    public String getDiscountMoney() {
        return TextUtils.isEmpty(discountMoney) ? "0" : discountMoney;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getTradeState() {
        return tradeState;
    }

    public String getGasStationHeadpic() {
        return gasStationHeadpic;
    }

    public String getId() {
        return id;
    }

    public String getStationMarkPlan() {
        return stationMarkPlan;
    }
}
