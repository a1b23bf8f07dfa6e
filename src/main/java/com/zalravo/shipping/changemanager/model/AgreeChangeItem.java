/*
 * Plain holder for one pending change: order id, change id, and the owner and vessel names before
 * and after, all as strings.
 */
package com.zalravo.shipping.changemanager.model;

public class AgreeChangeItem {
    /**
     * 订单id
     */
    public String orderId;
    /**
     * 变更id
     */
    public String changId;
    /**
     * 变更前船东姓名
     */
    public String captainNameOld;
    /**
     * 变更后船东姓名
     */
    public String captainNameNew;
    /**
     * 变更前船舶名称
     */
    public String shipNameOld;
    /**
     * 变更后船舶名称
     */
    public String shipNameNew;
}
