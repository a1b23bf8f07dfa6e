/*
 * Describes one fuel grade with its model, description, price, type and reference price, all as
 * strings. Only oilModel can be changed after creation; the other values are read-only here.
 */
package com.zalravo.shipping.oil.entity;

public class EOilsType {
    String oilModel, oilDesc, oilPrice, oilType , oilReferencePrice;

    public String getOilReferencePrice() {
        return oilReferencePrice;
    }

    public String getOilPrice() {
        return oilPrice;
    }

    public String getOilType() {
        return oilType;
    }

    public String getOilModel() {
        return oilModel;
    }

    public String getOilDesc() {
        return oilDesc;
    }

    public void setOilModel(String oilModel) {
        this.oilModel = oilModel;
    }
}
