/*
 * Gives app code one lazily created singleton entry point for tracking. Click and exposure calls
 * return fresh event builders. The page methods read start times from the PageTrackingManager
 * supplied by SDKCenter and emit page events with a duration. A page event is built only when a
 * start time above zero is stored for that page value, and its duration is the current time minus
 * that start. None of the methods here remove a stored start time.
 */
package com.zalravo.lib_zstatistics.sdk.client;

import com.zalravo.lib_zstatistics.sdk.builder.EventBuilder;
import com.zalravo.lib_zstatistics.sdk.center.SDKCenter;
import com.zalravo.lib_zstatistics.sdk.manager.PageTrackingManager;
import com.zalravo.lib_zstatistics.sdk.utils.thread.SimpleDateFormatUtil;

import java.util.Map;

/**
 * 应用埋点数据统计客户端。
 */
public class StatisticsClient {

    private final PageTrackingManager pageTrackingManager;

    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed client
     * to other threads.
     */
    private static volatile StatisticsClient instance;

    private StatisticsClient() {
        // Captures the manager once, so SDKCenter must already be able to supply it when
        // getInstance first runs.
        this.pageTrackingManager = SDKCenter.getInstance().getPageTrackingManager();
    }

    public static StatisticsClient getInstance() {
        if (instance == null) {
            synchronized (StatisticsClient.class) {
                if (instance == null) {
                    instance = new StatisticsClient();
                }
            }
        }
        return instance;
    }

    // ==================== 事件构建方法 ====================

    /**
     * 构建点击事件。
     */
    public EventBuilder.ClickEventBuilder click(String eventId, String eventName) {
        return new EventBuilder.ClickEventBuilder(eventId, eventName);
    }

    /**
     * 构建曝光事件。
     */
    public EventBuilder.ExposureEventBuilder exposure(String eventId, String eventName) {
        return new EventBuilder.ExposureEventBuilder(eventId, eventName);
    }

    // ==================== 页面追踪方法 ====================

    public void pageStart(String pageValue) {
        // Overwrites any earlier start stored for the same page value.
        pageTrackingManager.recordPageViewStart(pageValue, System.currentTimeMillis());
    }

    public void pageEnd(String pageValue) {
        // Without an earlier pageStart or page call, the lookup yields -1 and no event is sent.
        // Because the start is kept, a second pageEnd measures again from the same start. For
        // example, a start of 1000 and an end of 4500 give a duration of 3500.
        long startTime = pageTrackingManager.getPageViewStartTime(pageValue);
        if (startTime > 0) {
            long duration = System.currentTimeMillis() - startTime;
            new EventBuilder.PageEventBuilder(pageValue)
                    .setupTime(SimpleDateFormatUtil.format(startTime))
                    .eventDuration(duration)
                    .track();
        }
    }

    public void pageEnd(String pageValue, Map<String, Object> params) {
        long startTime = pageTrackingManager.getPageViewStartTime(pageValue);
        if (startTime > 0) {
            long duration = System.currentTimeMillis() - startTime;
            new EventBuilder.PageEventBuilder(pageValue)
                    .setupTime(SimpleDateFormatUtil.format(startTime))
                    .eventDuration(duration)
                    .properties(params)
                    .track();
        }
    }

    /**
     * 首次调用记录页面开始时间，之后调用上报页面访问事件。
     */
    public void page(String pageValue) {
        // The first call for a page only stores the current time. Later calls report the time
        // since that first call, because the start is never reset here.
        long startTime = pageTrackingManager.getPageViewStartTime(pageValue);
        if (startTime <= 0) {
            pageTrackingManager.putPageViewTime(pageValue, System.currentTimeMillis());
            return;
        }
        long duration = System.currentTimeMillis() - startTime;

        new EventBuilder.PageEventBuilder(pageValue)
                .setupTime(SimpleDateFormatUtil.format(startTime))
                .eventDuration(duration)
                .track();
    }

    /**
     * 上报带单个属性的页面访问事件。
     */
    public void page(String pageValue, String key, String value) {
        // Unlike page(String), this overload never records a start, so it reports nothing until
        // pageStart or page(String) has stored one.
        long startTime = pageTrackingManager.getPageViewStartTime(pageValue);
        if (startTime > 0) {
            long duration = System.currentTimeMillis() - startTime;
            new EventBuilder.PageEventBuilder(pageValue)
                    .setupTime(SimpleDateFormatUtil.format(startTime))
                    .eventDuration(duration)
                    .property(key, value)
                    .track();
        }
    }
}
