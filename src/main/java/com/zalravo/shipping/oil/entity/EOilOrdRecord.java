/*
 * Holds one line of an oil card transaction history: time, order id, amount, entry type, rebate
 * amount, station, state, discount, remark and bizImei. After construction, only the discount and
 * the remark can be changed; the other values are read-only here.
 */
package com.zalravo.shipping.oil.entity;

public class EOilOrdRecord {
//油卡充值，交易收支记录明细交易
//    消费时间
//createTime
//    消费订单号
//orderId
//    消费金额
//money
//    交易类型:补贴、优惠等
//financeType
//    实际消费额
//oilRebeteMoney
//    加油站
//gasStation
    String createTime;
    String orderId;
    String money;
    String financeType;
    String oilRebeteMoney;
    String gasStation;

    String tradeState; // 消费状态
    String discountMoney;// 优惠金额
    String abstractRemark; // 备注
    String bizImei ;

    public String getBizImei() {
        return bizImei;
    }

    public String getAbstractRemark() {
        return abstractRemark;
    }

    public void setAbstractRemark(String abstractRemark) {
        this.abstractRemark = abstractRemark;
    }

    public String getDiscountMoney() {
        return discountMoney;
    }

    public void setDiscountMoney(String discountMoney) {
        this.discountMoney = discountMoney;
    }

    /**
     * Returns the field oilRebeteMoney under the getter name getOilRebateMoney.
     */
    public String getOilRebateMoney() {
        return oilRebeteMoney;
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

    public String getMoney() {
        return money;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getFinanceType() {
        return financeType;
    }
}
