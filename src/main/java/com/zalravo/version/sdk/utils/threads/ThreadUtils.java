/*
 * Runs background work on two static executors that live for the whole process. execute queues
 * tasks on one thread, so they run one after another in submission order. executes hands each task
 * to a cached pool that reuses idle threads or starts new ones, so those tasks may run at the same
 * time.
 */
package com.zalravo.version.sdk.utils.threads;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 后台线程：execute 依次执行任务队列，executes 并发执行（如多个插件同时下载）
 */
public final class ThreadUtils {

    private static final ExecutorService SINGLE = Executors.newSingleThreadExecutor();
    private static final ExecutorService POOL = Executors.newCachedThreadPool();

    private ThreadUtils() {
    }

    public static void execute(Runnable runnable) {
        SINGLE.execute(runnable);
    }

    public static void executes(Runnable runnable) {
        POOL.execute(runnable);
    }
}
