/*
 * Callback that Event.run invokes between beforeTask and afterTask, typed to the event class it
 * handles.
 */
package com.zalravo.lib_zstatistics.sdk.base;

import com.zalravo.lib_zstatistics.sdk.center.SDKCenter;

/**
 * 事件订阅者
 */
public interface Subscriber<T extends Event> {
    void onEvent(SDKCenter sdkCenter, T event) throws Exception;
}
