/*
 * Holds one payment node's type code and display name with plain getters and setters; unlike
 * EFreeApplyListItem, it returns the name with no oil suffix.
 */
package com.zalravo.shipping.waybill.module.operate.model;

/**
 * 申请列表数据实体类
 */
public class EPayMoneyApplyListItem {
    String payNodeType;
    /**
     * 运费类型名称
     */
    String payNodeTypeName;

    public String getPayNodeType() {
        return payNodeType;
    }

    public void setPayNodeType(String payNodeType) {
        this.payNodeType = payNodeType;
    }

    public String getPayNodeTypeName() {
        return payNodeTypeName;
    }

    public void setPayNodeTypeName(String payNodeTypeName) {
        this.payNodeTypeName = payNodeTypeName;
    }
}
