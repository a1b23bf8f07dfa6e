/*
 * Defines the run cycle of a statistics event. send hands the event to TaskExecutorImpl's disk-IO
 * executor, whose thread calls run. run asks beforeTask whether to go on, notifies the subscriber
 * if there is one, and then calls afterTask. Each default hook passes through or does nothing, so
 * implementers override only the steps they need.
 */
package com.zalravo.lib_zstatistics.sdk.base;

import com.zalravo.lib_zstatistics.sdk.ExceptionHandler;
import com.zalravo.lib_zstatistics.sdk.center.SDKCenter;
import com.zalravo.lib_zstatistics.sdk.utils.LogUtil;
import com.zalravo.lib_zstatistics.sdk.utils.thread.TaskExecutorImpl;

/**
 * 事件基类
 */
public interface Event extends Runnable {
    @Override
    default void run() {
        SDKCenter sdkCenter = SDKCenter.getInstance();
        try {
            // When beforeTask returns false, neither the subscriber nor afterTask runs.
            if (beforeTask(sdkCenter)) {
                /**
                 * 通知订阅者
                 */
                Subscriber subscriber = getSubscriber();
                if (subscriber != null) {
                    subscriber.onEvent(sdkCenter, this);
                }

                afterTask(sdkCenter);
            }
        } catch (Exception e) {
            ExceptionHandler exceptionHandler = SDKCenter.getInstance().getConfig().getExceptionHandler();
            if (exceptionHandler != null) {
                exceptionHandler.onException(e);
            }
            LogUtil.e("事件异常：", e);
        }

    }

    default void send() {
        TaskExecutorImpl.getInstance().executeOnDiskIO(this);
    }

    default boolean beforeTask(SDKCenter sdkCenter) throws Exception {
        return true;
    }

    default void afterTask(SDKCenter sdkCenter) throws Exception {
    }

    default Subscriber getSubscriber() {
        return null;
    }


    default String formJson() throws Exception {
        return "{}";
    }

    default boolean isNull(String key) {
        return false;
    }

}
