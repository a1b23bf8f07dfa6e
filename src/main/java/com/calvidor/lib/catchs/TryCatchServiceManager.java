/*
 * Wraps the default uncaught-exception handler, once, in one that logs and then forwards.
 */
package com.calvidor.lib.catchs;

import com.calvidor.lib.utils.UtilLog;

/**
 * Debug aid: logs every uncaught exception with its thread before the usual handling.
 */
public final class TryCatchServiceManager {

    private static volatile boolean hooked;

    private TryCatchServiceManager() {
    }

    public static synchronized void hook() {
        // Repeat calls return here, so the logger never wraps itself and logs twice; synchronized
        // stops two threads from both passing this check.
        if (hooked) {
            return;
        }
        hooked = true;
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> {
            UtilLog.e(TryCatchServiceManager.class, "uncaught in " + t.getName() + ": " + e);
            if (previous != null) {
                previous.uncaughtException(t, e);
            }
        });
    }
}
