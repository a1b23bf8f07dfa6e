/*
 * Tells whether the caller is on the main thread and posts runnables to the main looper. A post
 * always runs later through the queue, even when it is made from the main thread itself.
 */
package com.zalravo.version.sdk.utils.threads;

import android.os.Handler;
import android.os.Looper;

/**
 * 主线程工具
 */
public final class UI_I {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private UI_I() {
    }

    public static boolean isMainUI() {
        // Compares loopers, so this is true only on the thread that owns the main looper.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static void threadUI(Runnable runnable) {
        HANDLER.post(runnable);
    }
}
