/*
 * A logged-in user record read from stored JSON, holding a user id and two flags. A missing id
 * reads as null and a missing flag as false.
 */
package com.zalravo.shipping.Model;

/**
 * 旧版登录用户（UIHelper 以 json 保存在本地）
 */
public class User {

    private String userId;
    /**
     * 高级承运商 / 高级货主，由服务端登录返回
     */
    private boolean seniorCarrier;
    private boolean seniorShipper;

    public String getUserId() {
        return userId;
    }

    public boolean isSeniorCarrier() {
        return seniorCarrier;
    }

    public boolean isSeniorShipper() {
        return seniorShipper;
    }
}
