/*
 * A read-only record of one oil card income or expense entry. It has getters only, and every
 * value, money included, is kept as a String, so callers compare codes as text, for example
 * financeType "2" for an expense or payState "2" for recharged.
 */
package com.zalravo.shipping.oil.entity;

/**
 * 不记名/记名油卡收支记录（无运单）
 */
public class EOilNoOrdRecord {
    String settleTime; // 结算时间
    String financeType; // 收支类型 2:支出
    String oilCardMoney; // 金额
    String oilRebateMoney; // 平台补贴
    String type; // 卡类型 1:记名卡
    String payState; // 2:已充值
    String cardNo; // 卡号
    String orderId; // 运单号

    public String getSettleTime() {
        return settleTime;
    }

    public String getFinanceType() {
        return financeType;
    }

    public String getOilCardMoney() {
        return oilCardMoney;
    }

    public String getOilRebateMoney() {
        return oilRebateMoney;
    }

    public String getType() {
        return type;
    }

    public String getPayState() {
        return payState;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getOrderId() {
        return orderId;
    }
}
