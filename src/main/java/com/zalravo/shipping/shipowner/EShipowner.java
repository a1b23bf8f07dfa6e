/*
 * One row of the shipowner management list, read-only through getters, with every field as a
 * string. ShipownerAdapter treats only useState "1" as active and any other value as disabled.
 */
package com.zalravo.shipping.shipowner;

/**
 * 船东管理列表的一条记录：关系 id、姓名、电话、添加时间与启用状态。
 */
public class EShipowner {
    String relId;
    String userName;
    String mobile;
    String addTime;
    //1正常 :0禁用
    String useState;

    public String getRelId() {
        return relId;
    }

    public String getUserName() {
        return userName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAddTime() {
        return addTime;
    }

    public String getUseState() {
        return useState;
    }
}
