/*
 * Read-only holder for a plugin-list response: a success flag, a message and the list of plugins,
 * read through getters only. No code here assigns a field, so each keeps its default (false or
 * null) unless it is set from outside.
 */
package com.zalravo.version.sdk.tasks.model.response;

import com.zalravo.version.sdk.tasks.model.Plugin;

import java.util.List;

/**
 * 需要更新的插件列表的返回
 */
public class PluginList {

    private boolean success;
    private String message;
    private List<Plugin> data;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<Plugin> getData() {
        return data;
    }
}
