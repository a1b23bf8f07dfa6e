/*
 * Shared process-wide defaults: two fixed tag keys, plus volatile location, user and device fields
 * that any thread may overwrite and read; location starts at -1 and most strings start empty.
 */
package com.zalravo.lib_zstatistics.sdk.center;

public final class Const {

    public static final int RECYCLERVIEW_TAG = 84159246;
    public static final int FRAGMENT_NAME_TAG = 84159247;


    public static volatile double longitude = -1;
    public static volatile double latitude = -1;
    public static volatile String province = "";
    public static volatile String city = "";
    public static volatile String userId = "";
    public static volatile String account = "";
    public static volatile String deviceId = "";
    public static volatile String appStyle = "2";
    public static volatile String udid = "";

}
