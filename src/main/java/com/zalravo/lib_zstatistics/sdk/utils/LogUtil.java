/*
 * Sends SDK log output through android.util.Log under one fixed tag, with a single public switch.
 * While CLOSE is true, which is the default, every method returns before building or writing any
 * message.
 */
package com.zalravo.lib_zstatistics.sdk.utils;

import android.util.Log;

/**
 * 日志输出工具类
 */
public class LogUtil {
    public static boolean CLOSE = true;
    private static final String TAG = "ZStatistics";

    private LogUtil() {
        throw new AssertionError("No instances.");
    }

    public static void d(String... message) {
        if (CLOSE) {
            return;
        }
        // Joins the varargs with no separator, so ("A", "B=", "3") logs "AB=3".
        String contentLog = "";
        for (String s : message) {
            contentLog += s;
        }
        Log.d(TAG, contentLog);
    }

    public static void d(String message, Throwable e) {
        if (CLOSE) {
            return;
        }
        Log.d(TAG, message + "", e);
    }

    public static void v(String message) {
        if (CLOSE) {
            return;
        }
        Log.v(TAG, message);
    }

    public static void i(String message) {
        if (CLOSE) {
            return;
        }
        Log.i(TAG, message);
    }

    public static void e(String message) {
        if (CLOSE) {
            return;
        }
        Log.e(TAG, message);
    }

    public static void e(String message, Throwable tr) {
        if (CLOSE) {
            return;
        }
        Log.e(TAG, message, tr);
    }

    public static void d(Throwable tr) {
        if (CLOSE) {
            return;
        }
        // Writes only the throwable's message, and at error level.
        Log.e(TAG, tr.getMessage());
    }

}
