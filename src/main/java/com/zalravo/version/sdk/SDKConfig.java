/*
 * Process-wide settings that ZVersionManager init fills in. They hold empty strings until init
 * runs.
 */
package com.zalravo.version.sdk;

public class SDKConfig {

    public static String APP_ID ="";
    public static String APK_URL ="";
    public static String CLIENT_TYPE ="";
    public static String CHECK_PULIGN_URL="";
    public static String UNINSTALL_PULIGN_URL="";
    public static String BUNDLE_PLUGIN_URL="";

    public static boolean showExitDilaog=true;

}
