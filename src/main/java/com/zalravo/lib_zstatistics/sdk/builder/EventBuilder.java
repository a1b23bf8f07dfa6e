/*
 * Gives callers a fluent way to fill a VPAEvent. Each setter writes one known key into a single
 * VPAEvent.Build; build returns the event and track sends it for asynchronous processing. The
 * static factories return subclasses that preset pageId, tableId and event type. Those subclasses
 * override the property methods only to return their own type, which keeps chains typed.
 */
package com.zalravo.lib_zstatistics.sdk.builder;

import com.zalravo.lib_zstatistics.sdk.base.EventKeyType;
import com.zalravo.lib_zstatistics.sdk.base.EventType;
import com.zalravo.lib_zstatistics.sdk.base.VPAEvent;

import java.util.HashMap;
import java.util.Map;

/**
 * 创建事件,默认支持事件
 * {@link #click} //点击事件
 * {@link #exposure} //曝光事件
 */
public class EventBuilder {

    /**
     * One event per builder; build and track both use this same instance rather than a copy.
     */
    private final VPAEvent.Build build = new VPAEvent.Build();

    public EventBuilder pageId(String pageId) {
        build.put(EventKeyType.PAGEID.value(), pageId);
        return this;
    }

    public EventBuilder tableId(String tableId) {
        build.put(EventKeyType.TABLEID.value(), tableId);
        return this;
    }

    public EventBuilder eventType(EventType eventType) {
        build.put(EventKeyType.EVENT.value(), eventType.value());
        return this;
    }

    /**
     * Accepts any string, so event kinds outside EventType can be recorded.
     */
    public EventBuilder eventType(String eventType) {
        build.put(EventKeyType.EVENT.value(), eventType);
        return this;
    }

    /**
     * 单条更新或添加一个业务属性
     */
    public EventBuilder property(String key, Object value) {
        // The requestparam map is created on first use, and later calls add or overwrite keys in
        // it; property("a",1) followed by property("a",2) leaves {a=2}.
        Map<String, Object> params = build.getParams();
        if (!params.containsKey(EventKeyType.REQUESTPARAM.value())) {
            params.put(EventKeyType.REQUESTPARAM.value(), new HashMap<String, Object>());
        }
        ((Map<String, Object>) params.get(EventKeyType.REQUESTPARAM.value())).put(key, value);
        return this;
    }

    /**
     * 批量更新或添加业务属性
     */
    public EventBuilder properties(Map<String, Object> properties) {
        // A null or empty argument is ignored. Otherwise the caller's map itself replaces any
        // existing requestparam map, which discards properties added earlier, and later property
        // calls write into the caller's map.
        if (properties != null && !properties.isEmpty()) {
            Map<String, Object> params = build.getParams();
            params.put(EventKeyType.REQUESTPARAM.value(), properties);
        }
        return this;
    }

    public EventBuilder setupTime(String setupTime) {
        build.put(EventKeyType.SETUPTIME.value(), setupTime);
        return this;
    }

    public EventBuilder eventDuration(long duration) {
        // Stored as a boxed Long under eventDuration.
        build.put(EventKeyType.EVENTDURATION.value(), duration);
        return this;
    }

    /**
     * 构建一个事件
     */
    public VPAEvent build() {
        return build.build();
    }

    public void track() {
        // Returns at once; the event's hooks run later, when the executor runs it.
        build.build().send();
    }

    /**
     * 点击事件
     */
    public static ClickEventBuilder click(String pageId, String tableId) {
        return new ClickEventBuilder(pageId, tableId);
    }

    /**
     * 页面曝光事件
     */
    public static ExposureEventBuilder exposure(String pageId, String tableId) {
        return new ExposureEventBuilder(pageId, tableId);
    }

    /**
     * 界面事件
     */
    public static PageEventBuilder page(String pageId) {
        return new PageEventBuilder(pageId);
    }


    /**
     * 点击事件builder
     */
    public static class ClickEventBuilder extends EventBuilder {

        public ClickEventBuilder(String pageId, String tableId) {
            super();
            pageId(pageId).tableId(tableId).eventType(EventType.ON_CLICK.value());
        }

        /**
         * Overridden only to narrow the return type for chaining.
         */
        @Override
        public ClickEventBuilder property(String key, Object value) {
            super.property(key, value);
            return this;
        }

        @Override
        public ClickEventBuilder properties(Map<String, Object> properties) {
            super.properties(properties);
            return this;
        }
    }

    /**
     * 页面事件
     */
    public static class PageEventBuilder extends EventBuilder {

        public PageEventBuilder(String pageId) {
            super();
            // A page event also uses its pageId as its tableId.
            pageId(pageId).tableId(pageId)
                    .eventType(EventType.ON_VIEW);
        }

        @Override
        public PageEventBuilder property(String key, Object value) {
            super.property(key, value);
            return this;
        }

        @Override
        public PageEventBuilder properties(Map<String, Object> properties) {
            super.properties(properties);
            return this;
        }
    }

    /**
     * 曝光事件
     */
    public static class ExposureEventBuilder extends EventBuilder {

        public ExposureEventBuilder(String pageId, String tableId) {
            super();
            // The preset values are plain map puts, so calling pageId, tableId or eventType
            // afterwards overwrites them.
            pageId(pageId).tableId(tableId).eventType(EventType.ON_EXPOSURE.value());
        }

        @Override
        public ExposureEventBuilder property(String key, Object value) {
            super.property(key, value);
            return this;
        }

        @Override
        public ExposureEventBuilder properties(Map<String, Object> properties) {
            super.properties(properties);
            return this;
        }
    }


}
