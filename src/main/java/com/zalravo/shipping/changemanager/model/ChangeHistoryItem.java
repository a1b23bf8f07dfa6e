/*
 * One row of handled changes: ids, issue and effect times, the agree status text, and the owner
 * and vessel names before and after. All are kept as strings, which ChangeHistoryAdapter displays
 * unchanged.
 */
package com.zalravo.shipping.changemanager.model;

public class ChangeHistoryItem {
    /**
     * 订单id
     */
    public String orderId;
    /**
     * 变更id
     */
    public String changId;
    /**
     * 指令发出时间
     */
    public String changeTime;
    /**
     * 指令生效时间
     */
    public String carrierHandleTime;

    /**
     * 变更前船东姓名
     */
    public String captainNameOld;
    /**
     * 变更后船东姓名
     */
    public String captainNameNew;
    /**
     * 同意状态
     */
    public String carrierAgreeResult;
    /**
     * 变更前船舶名称
     */
    public String shipNameOld;
    /**
     * 变更后船舶名称
     */
    public String shipNameNew;

}
