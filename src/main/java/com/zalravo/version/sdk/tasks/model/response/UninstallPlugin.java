/*
 * Read-only holder for a single-plugin response: a success flag and one plugin. No code here
 * assigns them, so data stays null unless it is set from outside.
 */
package com.zalravo.version.sdk.tasks.model.response;

import com.zalravo.version.sdk.tasks.model.Plugin;

/**
 * 单个插件 / RN Bundle 最新版本的返回
 */
public class UninstallPlugin {

    private boolean success;
    private Plugin data;

    public boolean isSuccess() {
        return success;
    }

    public Plugin getData() {
        return data;
    }
}
