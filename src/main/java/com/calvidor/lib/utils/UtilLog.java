/*
 * Static log wrappers: d and i write only while the global switch set by setDEBUG is on. Each
 * level takes either a text tag or a class, whose simple name becomes the tag.
 */
package com.calvidor.lib.utils;

import android.util.Log;

/**
 * Log output, silenced for d and i unless debug is on (AppCacheManager.Builder.setDebug).
 * Errors are always logged.
 */
public final class UtilLog {

    private static boolean DEBUG = false;

    private UtilLog() {
    }

    public static void setDEBUG(boolean debug) {
        DEBUG = debug;
    }

    public static void d(Class<?> tag, String msg) {
        d(tag.getSimpleName(), msg);
    }

    public static void d(String tag, String msg) {
        if (DEBUG) {
            // String.valueOf turns a null message into the text null instead of failing.
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void i(Class<?> tag, String msg) {
        i(tag.getSimpleName(), msg);
    }

    public static void i(String tag, String msg) {
        if (DEBUG) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void e(Class<?> tag, String msg) {
        e(tag.getSimpleName(), msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
