/*
 * Names event kinds by the string stored under the event key; ON_CLICK and ON_CLICK2 both produce
 * "click", so they cannot be told apart once serialized.
 */
package com.zalravo.lib_zstatistics.sdk.base;

public enum EventType {
    ON_EXPOSURE("exposure", "曝光事件"), ON_CLICK("click", "View点击事件"), ON_CLICK2("click", "ListView点击事件"), ON_VIEW("view", "界面事件"), ON_QUIT("quit", "APP退出事件"), ON_START("appStart", "APP启动事件"), ON_VIEW_START("view_start", "界面开启事件"), ON_VIEW_EXIT("view_end", "界面退出事件");

    private String type;

    EventType(String type, String name) {
        this.type = type;
    }

    @Override
    public String toString() {
        return type;
    }

    public String value() {
        return type;
    }
}
