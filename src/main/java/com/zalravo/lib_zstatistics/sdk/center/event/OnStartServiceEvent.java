/*
 * Carries a ZczyConfig as an Event. getSubscriber names the SDKCenter singleton as the receiver,
 * so this event's config ends up with SDKCenter.
 */
package com.zalravo.lib_zstatistics.sdk.center.event;

import com.zalravo.lib_zstatistics.sdk.ZczyConfig;
import com.zalravo.lib_zstatistics.sdk.base.Event;
import com.zalravo.lib_zstatistics.sdk.base.Subscriber;
import com.zalravo.lib_zstatistics.sdk.center.SDKCenter;

/**
 * SDK 启动事件，由 SDKCenter 处理初始化
 */
public class OnStartServiceEvent implements Event {

    private final ZczyConfig config;

    public OnStartServiceEvent(ZczyConfig config) {
        this.config = config;
    }

    public ZczyConfig getConfig() {
        return config;
    }

    @Override
    public Subscriber getSubscriber() {
        return SDKCenter.getInstance();
    }
}
