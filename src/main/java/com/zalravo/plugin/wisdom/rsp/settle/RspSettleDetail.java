/*
 * Holds one settlement detail record as plain text fields filled through setters.
 * WisdomSettleDetailActivity.onSettleDetailSuccess reads it and writes most of the fields into its
 * TextViews. Money, weight and time all stay as strings, so nothing is parsed, rounded or
 * converted here. The screen only joins the values with units, the 元 suffix or "--" placeholders.
 */
package com.zalravo.plugin.wisdom.rsp.settle;

import com.zalravo.comm.http.entity.ResultData;

/**
 * Extends ResultData so it can arrive as the response payload. The only fields it adds are the
 * string properties below.
 */
public class RspSettleDetail extends ResultData {

    //订单id
    private String orderId;
    //详细ID
    private String detailId;
    //发货地址（市）
    private String despatchCity;
    //发货地区（区）
    private String despatchDis;
    //收货地址(市)
    private String deliverCity;
    //收货地区（区）
    private String deliverDis;
    //当前需求状态
    private String orderModel;
    //结算金额
    private String settleMoney;
    //异型载重
    private String slipLoad;
    //单位
    private String unit;
    //结算时间
    private String settleTime;
    //重量
    private String weight;
    // 冻结保证金
    private String bondFreezeMoney;
    // 释放保证金
    private String bondUnfreezeMoney;
    // 货物种类
    private String freightType;
    // 解除合同罚款
    private String delistMoney;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getDetailId() {
        return detailId;
    }

    public void setDetailId(String detailId) {
        this.detailId = detailId;
    }

    /**
     * The detail screen joins the despatch city and district with no separator and replaces each
     * empty part with "--". The deliver pair below is shown the same way.
     */
    public String getDespatchCity() {
        return despatchCity;
    }

    public void setDespatchCity(String despatchCity) {
        this.despatchCity = despatchCity;
    }

    public String getDespatchDis() {
        return despatchDis;
    }

    public void setDespatchDis(String despatchDis) {
        this.despatchDis = despatchDis;
    }

    public String getDeliverCity() {
        return deliverCity;
    }

    public void setDeliverCity(String deliverCity) {
        this.deliverCity = deliverCity;
    }

    public String getDeliverDis() {
        return deliverDis;
    }

    public void setDeliverDis(String deliverDis) {
        this.deliverDis = deliverDis;
    }

    public String getOrderModel() {
        return orderModel;
    }

    public void setOrderModel(String orderModel) {
        this.orderModel = orderModel;
    }

    /**
     * The detail screen shows this value with 元 appended and no formatting.
     */
    public String getSettleMoney() {
        return settleMoney;
    }

    public void setSettleMoney(String settleMoney) {
        this.settleMoney = settleMoney;
    }

    /**
     * When this is null or empty, the detail screen shows 未确认数量 in its place. Otherwise it appends
     * the unit, for example "28" with unit "吨" shows as "28吨".
     */
    public String getSlipLoad() {
        return slipLoad;
    }

    public void setSlipLoad(String slipLoad) {
        this.slipLoad = slipLoad;
    }

    /**
     * Serves as the suffix for both weight and slipLoad. If it is empty, both are suffixed with
     * "--" instead.
     */
    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getSettleTime() {
        return settleTime;
    }

    public void setSettleTime(String settleTime) {
        this.settleTime = settleTime;
    }

    /**
     * Shown before the unit, with "--" when empty, so an empty weight and an empty unit display as
     * "----".
     */
    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    /**
     * The frozen and released bond amounts are shown exactly as received.
     */
    public String getBondFreezeMoney() {
        return bondFreezeMoney;
    }

    public void setBondFreezeMoney(String bondFreezeMoney) {
        this.bondFreezeMoney = bondFreezeMoney;
    }

    public String getBondUnfreezeMoney() {
        return bondUnfreezeMoney;
    }

    public void setBondUnfreezeMoney(String bondUnfreezeMoney) {
        this.bondUnfreezeMoney = bondUnfreezeMoney;
    }

    public String getFreightType() {
        return freightType;
    }

    public void setFreightType(String freightType) {
        this.freightType = freightType;
    }

    public String getDelistMoney() {
        return delistMoney;
    }

    public void setDelistMoney(String delistMoney) {
        this.delistMoney = delistMoney;
    }
}
