/*
 * Carries the details of one fuel order that come with a ResultData response: station, oilPrice,
 * totals, the separate discounts, the amount paid, the trade number and the state. Every value is
 * a string returned exactly as held, and no getter supplies a default, so callers must expect
 * null. actualUnitPrice is the only value with a setter.
 */
package com.zalravo.shipping.oil.entity;

import com.zalravo.comm.http.entity.ResultData;

public class EOilOrderInfo extends ResultData {
//    1 加油站名字：gasStation
//    2 加油站头像：gasStationHeadpic
//    3 加油油号：oilPrice
//    4 加油金额总计：totalMoney
//    5 优惠金额<立减>：totalDiscountMoney
//    6 优惠金额<密码减>：activeDiscountMoney
//    7 优惠金额<红包>：couponMoney
//    8 实付：money
    //1-代打 等待补充车牌号
    String plateNumber;

//    9加油站打的最低折扣
    String stationMarkPlan;
//10.油枪单价
    String actualUnitPrice;


//    success
//    11交易号
//    tradeNo

//12交易状态
    String gasStation, gasStationHeadpic, oilPrice, tradeState, couponMoney,
            tradeNo, totalMoney, discountMoney, activeDiscountMoney,
            totalDiscountMoney, money, id,createTime;

    public String getPlateNumber() {
        return plateNumber;
    }

    public String getStationMarkPlan() {
        return stationMarkPlan;
    }

    public String getActualUnitPrice() {
        return actualUnitPrice;
    }


    /**
     * The only setter in the class, so the unit price is the one value a caller can replace after
     * the object is filled.
     */
    public void setActualUnitPrice(String actualUnitPrice) {
        this.actualUnitPrice = actualUnitPrice;
    }

    /**
     * Each discount getter returns its own field. The class does not add the discounts together or
     * check them against totalDiscountMoney or totalMoney.
     */
    public String getActiveDiscountMoney() {
        return activeDiscountMoney;
    }

    public String getCouponMoney() {
        return couponMoney;
    }

    public String getTotalDiscountMoney() {
        return totalDiscountMoney;
    }

    public String getId() {
        return id;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getTradeState() {
        return tradeState;
    }

    public String getGasStation() {
        return gasStation;
    }

    public String getGasStationHeadpic() {
        return gasStationHeadpic;
    }

    public String getOilPrice() {
        return oilPrice;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public String getMoney() {
        return money;
    }

    public String getDiscountMoney() {
        return discountMoney;
    }

    public String getTotalMoney() {
        return totalMoney;
    }
}
