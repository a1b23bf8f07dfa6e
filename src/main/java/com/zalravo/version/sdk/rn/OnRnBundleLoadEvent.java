/*
 * Callback hooks for the start, success and failure of loading a React Native bundle; each default
 * only writes a log line.
 */
package com.zalravo.version.sdk.rn;

import com.zalravo.version.sdk.utils.ZLog;

public interface OnRnBundleLoadEvent {
    default void onStart(RNVersion version) {
        ZLog.i("OnRnBundleLoadEvent", "开始加载Bundle版本:" + version);
    }

    default void onSuccess() {
        ZLog.i("OnRnBundleLoadEvent", "加载Bundle成功");
    }

    default void onFailed() {
        ZLog.i("OnRnBundleLoadEvent", "加载Bundle失败");
    }
}
