/*
 * Sends each message, formatted as tag=>msg, to ZVersionManager's log on every call, and to
 * Android Logcat under one fixed tag only when debug mode is on. Each method returns the Logcat
 * result, or 0 when debug mode is off.
 */
package com.zalravo.version.sdk.utils;

import android.util.Log;

import com.zalravo.version.sdk.ZVersionManager;

public class ZLog {
    public static int i(String tag, String msg) {
        ZVersionManager.getInstance().log(tag + "=>" + msg);
        if (ZVersionManager.getInstance().isDebugModel()) {
            return Log.i("VersionSDK_Log", tag + "=>" + msg);
        } else {
            return 0;
        }
    }

    public static int e(String tag, String msg) {
        ZVersionManager.getInstance().log(tag + "=>" + msg);
        if (ZVersionManager.getInstance().isDebugModel()) {
            return Log.e("VersionSDK_Log", tag + "=>" + msg);
        } else {
            return 0;
        }
    }

    /**
     * The throwable goes only to Logcat; ZVersionManager's log receives just the text.
     */
    public static int e(String tag, String msg, Throwable tr) {
        ZVersionManager.getInstance().log(tag + "=>" + msg);
        if (ZVersionManager.getInstance().isDebugModel()) {
            return Log.e("VersionSDK_Log", tag + "=>" + msg, tr);
        } else {
            return 0;
        }
    }

    public static int d(String tag, String msg) {
        ZVersionManager.getInstance().log(tag + "=>" + msg);
        if (ZVersionManager.getInstance().isDebugModel()) {
            return Log.d("VersionSDK_Log", tag + "=>" + msg);
        } else {
            return 0;
        }
    }
}
