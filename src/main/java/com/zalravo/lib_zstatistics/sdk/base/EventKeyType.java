/*
 * Lists the keys an event map may carry. Only the first constructor argument, the wire key, is
 * stored, and value and toString both return it.
 */
package com.zalravo.lib_zstatistics.sdk.base;

/**
 * 用户属性key 约定
 */
public enum EventKeyType {
    PAGEID("pageId", "界面ID"),          //页面ID
    TABLEID("tableId", "具体ID"),         //页面组件ID
    EVENT("event", "事件类型"),             //事件类型
    EVENTDURATION("eventDuration", "时间"),//界面停留时间
    DEVICEID("deviceId", "设备ID"),      //设备ID
    /**
     * VPAEvent always writes "2" here.
     */
    SOURCE("source", "来源类别"),           //来源类别 1 = ios,2= andriod,3 = js
    APPNAME("appName", "应用名称"),         //应用名称
    APPVERSION("appVersion", "应用版本"),   //应用版本
    MOBILETYPE("mobileType", "手机类型"),    //手机类型
    SYSTEMVERSION("systemVersion", "手机系统版本"), //手机系统版本
    CREATETIME("createTime", "时间发生时间"),//事件发生时间
    UIID("udid","udid"),
    /**
     * Written together with ACCOUNT, and only when a user ID is known.
     */
    USERID("userId", "用户ID"),            //用户ID
    ACCOUNT("account", "签名"),          //签名
    PROVINCE("province", "省份"),        //省份
    CITY("city", "城市"),              //城市
    LONGLAT("longLat", "经纬度"),       //经纬度
    APPSTYLE("appStyle", "换新旧版功 new,old"),       //新旧版 new,old
    SETUPTIME("setupTime", "View 进入时间"),
    /**
     * Holds a nested map of business properties, which EventBuilder.property fills and
     * EventBuilder.properties replaces.
     */
    REQUESTPARAM("requestparam", "业务参数"),
    ;


    private String type;

    EventKeyType(String type, String name) {
        this.type = type;
    }

    @Override
    public String toString() {
        return type;
    }

    public String value() {
        return type;
    }
}
