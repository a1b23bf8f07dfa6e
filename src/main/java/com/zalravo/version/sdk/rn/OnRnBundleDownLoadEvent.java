/*
 * Callbacks for a bundle download's start, success and failure. Each default only logs the
 * bundle's alias and version name through ZLog, so an implementer overrides just the events it
 * reacts to.
 */
package com.zalravo.version.sdk.rn;

import com.zalravo.version.sdk.tasks.model.Plugin;
import com.zalravo.version.sdk.utils.ZLog;

/**
 * RN Bundle 下载事件
 */
public interface OnRnBundleDownLoadEvent {

    default void onStart(Plugin bundle) {
        ZLog.i("OnRnBundleDownLoadEvent", "开始下载Bundle:" + bundle.getAliasName() + " " + bundle.getVersionName());
    }

    default void onSuccess(Plugin bundle) {
        ZLog.i("OnRnBundleDownLoadEvent", "下载Bundle成功:" + bundle.getAliasName() + " " + bundle.getVersionName());
    }

    default void onFailed(Plugin bundle) {
        ZLog.i("OnRnBundleDownLoadEvent", "下载Bundle失败:" + bundle.getAliasName() + " " + bundle.getVersionName());
    }
}
