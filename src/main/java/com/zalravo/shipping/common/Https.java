/*
 * Holds relative request paths; ApiClient.buildUrl turns each one into a full address with query
 * parameters.
 */
package com.zalravo.shipping.common;

/**
 * 旧版接口路径，ApiClient 把它们接在 HttpURLConfig 的服务地址后面
 */
public final class Https {

    private Https() {
    }

    /**
     * 上传承运人当前位置
     */
    public static final String saveClientGeoPoint = "zhwl/saveClientGeoPoint";
    /**
     * 地区列表
     */
    public static final String queryAreaList = "zhwl/queryAreaList";
}
