/*
 * Installs a process-wide uncaught-exception handler that chains: the builder's callback and the
 * crash report run first, then the handler that was the default when init ran.
 */
package com.calvidor.lib.catchs;

import com.calvidor.lib.AppCacheManager;

/**
 * Sends uncaught exceptions to the builder's CatchCallback and crash reporter, then to the
 * handler that was installed before.
 */
public final class TryCatchHander implements Thread.UncaughtExceptionHandler {

    private final CatchCallback callback;
    private final Thread.UncaughtExceptionHandler previous;

    private TryCatchHander(CatchCallback callback, Thread.UncaughtExceptionHandler previous) {
        this.callback = callback;
        this.previous = previous;
    }

    /**
     * Only the handler in place at this call is kept as previous, so a handler set later is not
     * part of the chain.
     */
    public static void init(AppCacheManager.Builder builder) {
        Thread.setDefaultUncaughtExceptionHandler(new TryCatchHander(builder.catchCallback, Thread.getDefaultUncaughtExceptionHandler()));
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        // The finally still hands the exception to previous when the callback or the crash report
        // throws.
        try {
            callback.onCatch(t, e);
            AppCacheManager.newInstance().postCrashReport(e);
        } finally {
            if (previous != null) {
                previous.uncaughtException(t, e);
            }
        }
    }
}
