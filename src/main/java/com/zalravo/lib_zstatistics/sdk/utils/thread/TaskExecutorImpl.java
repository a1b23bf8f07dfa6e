/*
 * Runs submitted tasks one at a time, in submission order, on one shared background thread named
 * zstatistics_disk_io; the single instance is created lazily when getInstance first loads Holder.
 */
package com.zalravo.lib_zstatistics.sdk.utils.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 任务线程池：事件在磁盘IO线程上依次执行
 */
public final class TaskExecutorImpl {

    private final ExecutorService mDiskIO = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "zstatistics_disk_io");
        // A daemon thread does not keep the process alive, so queued tasks can be dropped when it
        // ends.
        thread.setDaemon(true);
        return thread;
    });

    private TaskExecutorImpl() {
    }

    private static final class Holder {
        private static final TaskExecutorImpl INSTANCE = new TaskExecutorImpl();
    }

    public static TaskExecutorImpl getInstance() {
        return Holder.INSTANCE;
    }

    public void executeOnDiskIO(Runnable runnable) {
        mDiskIO.execute(runnable);
    }
}
