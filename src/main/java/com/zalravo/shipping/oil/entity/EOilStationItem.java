/*
 * Holds one gas station in a station list: name, picture, map coordinates, distance, prices,
 * discounts, and flags for matching, favorites, activities and coupon stacking. Most fields have a
 * getter and a setter, so a caller can build or edit an item. consumeTimes and favoritesFlag have
 * getters only. The flags are strings meant to hold "1" or "0", and nothing here parses or checks
 * them.
 */
package com.zalravo.shipping.oil.entity;

public class EOilStationItem {

    private String maxStationDiscount;
    private String stationHeadpic;
    private String stationId;
    private String oilMinPrice;
    /**
     * stationLatAmap and stationLngAmap are stored as strings; nothing in this class parses them
     * as numbers or checks their range.
     */
    private String stationLatAmap;
    private String stationName;
    /**
     * discountPercent and maxStationDiscount are kept as strings; no arithmetic on them happens
     * here.
     */
    private String discountPercent;
    private String stationLngAmap;
    /**
     * stationSpace and stationDistance are separate strings, and neither is computed from the
     * coordinates in this class.
     */
    private String stationSpace;
    private String stationDistance;

    /**
     * moreService is one string; this class does not split it into separate services.
     */
    private String moreService;
    private String stationSource;

    //    服务加油站对外显示描述：stationDescription
    private String stationDescription;

//    一元加油标识： oilMinOriginalPrice
//    撮合：是否支持撮合stationMarkPlan  = 1-是  0-否


    private String stationMarkPlan, oilMinOriginalPrice;

    public String getStationMarkPlan() {
        return stationMarkPlan;
    }

    public void setStationMarkPlan(String stationMarkPlan) {
        this.stationMarkPlan = stationMarkPlan;
    }

    //    平台收藏次数：查询字段：consumeTimes
    private int consumeTimes;
//    当前平台是否收藏标识：查询字段：favoritesFlag
//    1:是
//    0:否

    private String favoritesFlag;

//    是否参与活动：isJoinActivity
//    1:是
//    0:否

    private String isJoinActivity;

//    是否能参与优惠券累加：enableActiveCouponCumulation
//            1:是
//    0:否

    private String enableActiveCouponCumulation;


    public int getConsumeTimes() {
        return consumeTimes;
    }

    public String getFavoritesFlag() {
        return favoritesFlag;
    }

    public String getIsJoinActivity() {
        return isJoinActivity;
    }

    /**
     * isJoinActivity and enableActiveCouponCumulation both have setters, so a caller can change
     * these flags on an item that is already in a list without building a new one.
     */
    public void setIsJoinActivity(String isJoinActivity) {
        this.isJoinActivity = isJoinActivity;
    }

    public String getEnableActiveCouponCumulation() {
        return enableActiveCouponCumulation;
    }

    public void setEnableActiveCouponCumulation(String enableActiveCouponCumulation) {
        this.enableActiveCouponCumulation = enableActiveCouponCumulation;
    }

    public String getOilMinOriginalPrice() {
        return oilMinOriginalPrice;
    }

    public void setOilMinOriginalPrice(String oilMinOriginalPrice) {
        this.oilMinOriginalPrice = oilMinOriginalPrice;
    }

    public void setStationDescription(String stationDescription) {
        this.stationDescription = stationDescription;
    }

    public String getStationDescription() {
        return stationDescription;
    }

    public String getMaxStationDiscount() {
        return maxStationDiscount;
    }

    public void setMaxStationDiscount(String maxStationDiscount) {
        this.maxStationDiscount = maxStationDiscount;
    }

    public String getStationSource() {
        return stationSource;
    }

    public void setStationSource(String stationSource) {
        this.stationSource = stationSource;
    }

    public String getMoreService() {
        return moreService;
    }

    public void setMoreService(String moreService) {
        this.moreService = moreService;
    }

    public String getDiscountPercent() {
        return discountPercent;
    }

    public void setDiscountPercent(String discountPercent) {
        this.discountPercent = discountPercent;
    }

    public String getStationDistance() {
        return stationDistance;
    }

    public void setStationDistance(String stationDistance) {
        this.stationDistance = stationDistance;
    }

    public String getStationHeadpic() {
        return stationHeadpic;
    }

    public void setStationHeadpic(String stationHeadpic) {
        this.stationHeadpic = stationHeadpic;
    }

    public String getStationLatAmap() {
        return stationLatAmap;
    }

    public void setStationLatAmap(String stationLatAmap) {
        this.stationLatAmap = stationLatAmap;
    }

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public String getOilMinPrice() {
        return oilMinPrice;
    }

    public void setOilMinPrice(String oilMinPrice) {
        this.oilMinPrice = oilMinPrice;
    }

    public String getStationLngAmap() {
        return stationLngAmap;
    }

    public void setStationLngAmap(String stationLngAmap) {
        this.stationLngAmap = stationLngAmap;
    }

    public String getStationSpace() {
        return stationSpace;
    }

    public void setStationSpace(String stationSpace) {
        this.stationSpace = stationSpace;
    }

    public String getStationId() {
        return stationId;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }
}
