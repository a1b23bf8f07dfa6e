package com.zalravo.shipping.location;

/**
 * 一条待上传的定位记录（LocationService 先存入本地库，再批量上传）
 */
public class DBLocation {

    /**
     * 本地库中的行号，不上传
     */
    public transient long id;
    public String deviceId;
    public String userId;
    /**
     * 定位类型（高德 locationType）
     */
    public int type;
    public String longitude;
    public String latitude;
    /**
     * 定位时间 yyyy-MM-dd HH:mm:ss
     */
    public String createdTime;
}
