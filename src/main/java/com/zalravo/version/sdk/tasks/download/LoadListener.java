package com.zalravo.version.sdk.tasks.download;

import java.io.File;

/**
 * 下载回调
 */
public interface LoadListener {

    /**
     * @param progress   已完成百分比
     * @param downloaded 已下载字节数
     * @param total      总字节数
     */
    default void onProgress(long progress, float downloaded, float total) {
    }

    default void onComplete(boolean isSuccess, String msg, File file) {
    }
}
