/*
 * Holds one settlement record on top of the fields inherited from ResultData: cargoName, detailId,
 * the despatch and deliver city and Dis values, orderModel, settleMoney, slipLoad, unit and
 * settleTime. Every value is a String kept exactly as set, with no parsing, defaults or checks, so
 * an unset field reads back as null.
 */
package com.zalravo.plugin.wisdom.rsp.settle;

import com.zalravo.comm.http.entity.ResultData;

public class RspSettle extends ResultData {

    public String getCargoName() {
        return cargoName;
    }

    public void setCargoName(String cargoName) {
        this.cargoName = cargoName;
    }

    private String cargoName;


    public String getDetailId() {
        return detailId;
    }

    public void setDetailId(String detailId) {
        this.detailId = detailId;
    }

    /**
     * Amounts and times such as settleMoney, slipLoad and settleTime are carried as text, so any
     * arithmetic or date handling has to parse them where they are used.
     */
    private String detailId;
    private String despatchCity;
    private String despatchDis;
    private String deliverCity;
    private String deliverDis;
    private String orderModel;
    private String settleMoney;
    private String slipLoad;
    private String unit;
    private String settleTime;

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
     * Returns the stored string as is, with no formatting or rounding applied.
     */
    public String getSettleMoney() {
        return settleMoney;
    }

    public void setSettleMoney(String settleMoney) {
        this.settleMoney = settleMoney;
    }

    public String getSlipLoad() {
        return slipLoad;
    }

    public void setSlipLoad(String slipLoad) {
        this.slipLoad = slipLoad;
    }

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
}
