/*
 * Static entry point that turns app calls into statistics events. Most methods fill a
 * VPAEvent.Build with a page id, an event id stored under TABLEID and an event type, optionally
 * nest extra pairs under REQUESTPARAM, then build and send it. The page-stay methods share
 * per-page start times kept in SDKCenter: one call stores a start, and a later call sends an
 * ON_VIEW event carrying the formatted start time and the elapsed milliseconds. Business key/value
 * callbacks and page-id mappings are registered in SDKCenter. The click helpers at the end
 * delegate to the StatisticsClient singleton instead of building events here.
 */
package com.zalravo.lib_zstatistics.sdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.zalravo.lib_zstatistics.sdk.base.EventKeyType;
import com.zalravo.lib_zstatistics.sdk.base.EventType;
import com.zalravo.lib_zstatistics.sdk.base.OnAddBusinessKV;
import com.zalravo.lib_zstatistics.sdk.base.VPAEvent;
import com.zalravo.lib_zstatistics.sdk.center.SDKCenter;
import com.zalravo.lib_zstatistics.sdk.center.event.OnStartServiceEvent;
import com.zalravo.lib_zstatistics.sdk.client.StatisticsClient;
import com.zalravo.lib_zstatistics.sdk.observable.event.vpa.OnVPAClickEvent;
import com.zalravo.lib_zstatistics.sdk.utils.thread.SimpleDateFormatUtil;

import java.util.HashMap;
import java.util.Map;

public final class ZStatistics {
    /**
     * 初始化配置
     * @param config
     */
    public static void initConfig(ZczyConfig config) {
        // The config is wrapped in an OnStartServiceEvent and sent; this method stores nothing
        // itself.
        new OnStartServiceEvent(config).send();
    }

    /**
     * 添加点击事件
     * 自动解析需要统计的文字
     * 自动解析 statisticsPage、DebugTag
     * @param textView 不能为空
     */
    @Deprecated
    public static void onViewClick(View textView) {
        OnVPAClickEvent.exrcutors(textView);
    }

    /**
     * Activity事件
     * @param activity 不能为空
     * @param eventId 不能为空
     */
    @Deprecated
    public static void onViewClick(Activity activity, String eventId) {
        // The activity's fully qualified class name is the page id, so activities with the same
        // simple name in different packages stay distinct.
        onViewClick(activity.getClass().getName(), eventId);
    }

    /**
     * Activity事件
     * @param activity 不能为空
     * @param eventId 不能为空
     */
    @Deprecated
    public static void onViewClick(Activity activity, String eventId, OnAddBusinessKV kv) {
        // Uses the same page-id rule, but goes through onEvent so the kv callback can add its own
        // entries before sending.
        onEvent(activity.getClass().getName(), eventId, kv);
    }

    /**
     * Fragment 事件
     * @param fragment 不能为空
     * @param eventId 不能为空
     */
    @Deprecated
    public static void onViewClick(Fragment fragment, String eventId) {
        // A detached fragment has no activity, so the call is dropped silently instead of
        // throwing.
        if (fragment == null || fragment.getActivity() == null) {
            return;
        }

        // The page id is the host activity's full class name, and the event id is prefixed with
        // the fragment's simple name; for example, HomeFragment with eventId "btn" records
        // "HomeFragment/btn".
        onViewClick(fragment.getActivity().getClass().getName(), fragment.getClass().getSimpleName() + "/" + eventId);
    }

    /**
     * 自定义事件
     * @param context  不能为空
     * @param eventId 不能为空
     */
    @Deprecated
    public static void onViewClick(Context context, String eventId) {
        if (context == null) {
            return;
        }

        // Activities take the Activity overload so their page id is built the same way; any other
        // context, such as an Application, uses its own class name.
        if (context instanceof Activity) {
            onViewClick((Activity) context, eventId);
        } else {
            onViewClick(context.getClass().getName(), eventId);
        }
    }

    /**
     * Activity 通用业务Key Value
     * @param activity 不能为空
     * @param kv
     */
    @Deprecated
    public static void putBusinessKV(Activity activity, OnAddBusinessKV kv) {
        // Registers the callback under the activity's full class name, which is the same key the
        // Activity click overloads use as page id.
        SDKCenter.getInstance().putBusinessKV(activity.getClass().getName(), kv);
    }


    /******************************************************************
     * pageId 记录Activity的路途称页面Id EventId事件ID businessKV当前事件Id需要同期的自定义参数
     ***************************************************************/

    /**
     * 点击事件
     * @param pageId   不能为空
     * @param eventId  不能为空
     */
    @Deprecated
    public static void onEvent(String pageId, String eventId, OnAddBusinessKV kv) {
        VPAEvent.Build event = new VPAEvent.Build();
        event.put(EventKeyType.PAGEID.value(), pageId);
        event.put(EventKeyType.TABLEID.value(), eventId);
        event.put(EventKeyType.EVENT.value(), EventType.ON_CLICK.value());

        // The callback receives the builder's params map and can add entries to it. Any exception
        // it throws, including one from a null kv, is reported through SDKErrorHandler under this
        // label, and the event is still built and sent below.
        try {
            kv.put(event.getParams());
        } catch (Exception e) {
            SDKErrorHandler.handle("ZStatistics.onEvent businessKV.put", e);
        }
        event.build().send();
    }

    /**
     * 埋点事件
     * @param pageId   不能为空
     * @param eventId  不能为空
     */
    @Deprecated
    public static void onEventExposure(String pageId, String eventId, OnAddBusinessKV kv) {
        VPAEvent.Build event = new VPAEvent.Build();
        event.put(EventKeyType.PAGEID.value(), pageId);
        event.put(EventKeyType.TABLEID.value(), eventId);
        event.put(EventKeyType.EVENT.value(), EventType.ON_EXPOSURE.value());
        // Handled the same way as in onEvent: a failing callback is reported and the exposure
        // event is still sent.
        try {
            kv.put(event.getParams());
        } catch (Exception e) {
            SDKErrorHandler.handle("ZStatistics.onEventExposure businessKV.put", e);
        }
        event.build().send();

    }

    @Deprecated
    public static void onEvent(EventType eventType, String pageId, String eventId) {
        VPAEvent.Build event = new VPAEvent.Build();
        event.put(EventKeyType.PAGEID.value(), pageId);
        event.put(EventKeyType.TABLEID.value(), eventId);
        // Here the caller chooses the event type instead of a fixed click or exposure, and no
        // extra parameters are attached.
        event.put(EventKeyType.EVENT.value(), eventType.value());
        event.build().send();
    }

    /**
     * 点击事件
     *
     * @param pageId  不能为空
     * @param eventId 不能为空
     */
    public static void onViewClick(String pageId, String eventId) {
        VPAEvent.Build event = new VPAEvent.Build();
        event.put(EventKeyType.PAGEID.value(), pageId);
        event.put(EventKeyType.TABLEID.value(), eventId);
        event.put(EventKeyType.EVENT.value(), EventType.ON_CLICK.value());
        event.build().send();
    }

    /**
     * 点击事件
     *
     * @param pageId  不能为空
     * @param eventId 不能为空
     */
    public static void onViewClick(String pageId, String eventId, String paramKey, String paramsVlue) {
        // The single pair is wrapped in a new map so it follows the same REQUESTPARAM path as the
        // Map overload; HashMap accepts a null key or value, so neither is rejected here.
        Map<String, Object> params = new HashMap<>();
        params.put(paramKey, paramsVlue);
        onViewClick(pageId, eventId, params);
    }

    /**
     * 点击事件
     *
     * @param pageId  不能为空
     * @param eventId 不能为空
     */
    public static void onViewClick(String pageId, String eventId, Map<String, Object> params) {
        VPAEvent.Build event = new VPAEvent.Build();
        event.put(EventKeyType.PAGEID.value(), pageId);
        event.put(EventKeyType.TABLEID.value(), eventId);
        event.put(EventKeyType.EVENT.value(), EventType.ON_CLICK.value());
        // The caller's map is stored as one nested value under REQUESTPARAM rather than merged key
        // by key into the event's own fields.
        event.getParams().put(EventKeyType.REQUESTPARAM.value(), params);
        event.build().send();
    }

    /**
     * 曝光事件
     *
     * @param pageId  不能为空
     * @param eventId 不能为空
     */
    public static void onEventExposureNew(String pageId, String eventId, String paramKey, String paramsVlue) {
        VPAEvent.Build event = new VPAEvent.Build();
        event.put(EventKeyType.PAGEID.value(), pageId);
        event.put(EventKeyType.TABLEID.value(), eventId);
        event.put(EventKeyType.EVENT.value(), EventType.ON_EXPOSURE.value());
        Map<String, Object> params = new HashMap<>();
        params.put(paramKey, paramsVlue);
        event.getParams().put(EventKeyType.REQUESTPARAM.value(), params);
        event.build().send();
    }


    /**
     * 添加通用参数
     *
     * @param pageId
     */
    public static void putBusinessKV(String pageId, OnAddBusinessKV kv) {
        SDKCenter.getInstance().putBusinessKV(pageId, kv);
    }

    /**
     * 生命周期-< 设置标记 页面监听使用场景少
     *
     * @param activity
     * @param pageId
     */
    public static void pageTrackMap(Activity activity, String pageId) {
        // Maps the class's full name to a chosen page id in SDKCenter. The Fragment overload below
        // also uses the full name, not the simple name used in fragment click event ids.
        SDKCenter.getInstance().putPageId(activity.getClass().getName(), pageId);
    }

    /**
     * 生命周期-< 设置标记 页面监听使用场景少
     *
     * @param fragment
     * @param pageId
     */
    public static void pageTrackMap(Fragment fragment, String pageId) {
        SDKCenter.getInstance().putPageId(fragment.getClass().getName(), pageId);
    }


    /**
     * 页面停留时间
     */
    public static void onPageEvent(String pageId) {
        // A stored time of zero or less means no start is recorded. In that case the call only
        // stores the current time and sends nothing, and the next call sends the view event.
        long times = SDKCenter.getInstance().getViewPageTime(pageId);
        if (times <= 0) {
            SDKCenter.getInstance().putViewPageTime(pageId, System.currentTimeMillis());
        } else {
            // This branch does not write a new start time, so a further call measures again from
            // the same start.
            VPAEvent.Build event = new VPAEvent.Build();

            event.put(EventKeyType.PAGEID.value(), pageId);
            event.put(EventKeyType.TABLEID.value(), pageId);
            event.put(EventKeyType.EVENT.value(), EventType.ON_VIEW);
            // Example: a start stored at 1,000,000 ms and this call at 1,004,500 ms give an
            // EVENTDURATION of 4,500; SETUPTIME is the start formatted by SimpleDateFormatUtil.
            event.put(EventKeyType.SETUPTIME.value(), SimpleDateFormatUtil.format(times));
            event.put(EventKeyType.EVENTDURATION.value(), System.currentTimeMillis() - times);
            event.build().send();
        }
    }

    /**
     * 页面停留时间
     */
    public static void onPageEventParmas(String pageId,String paramKey,String paramValue) {
        long times = SDKCenter.getInstance().getViewPageTime(pageId);

        // Uses the same two-call pattern as onPageEvent, with the pair nested under REQUESTPARAM
        // on the sending call; on a first call the pair is discarded.
        if (times <= 0) {
            SDKCenter.getInstance().putViewPageTime(pageId, System.currentTimeMillis());
        } else {
            Map<String, Object> params = new HashMap<>();
            params.put(paramKey,paramValue);
            VPAEvent.Build event = new VPAEvent.Build();

            event.put(EventKeyType.PAGEID.value(), pageId);
            event.put(EventKeyType.TABLEID.value(), pageId);
            event.put(EventKeyType.EVENT.value(), EventType.ON_VIEW);
            event.put(EventKeyType.SETUPTIME.value(), SimpleDateFormatUtil.format(times));
            event.put(EventKeyType.EVENTDURATION.value(), System.currentTimeMillis() - times);
            event.getParams().put(EventKeyType.REQUESTPARAM.value(), params);

            event.build().send();
        }
    }

    public static void onPageEventParmas2(String pageId,String paramKey,String paramValue) {
        // Sends at once without reading or storing a start time: SETUPTIME is the current moment
        // and no EVENTDURATION is set.
        Map<String, Object> params = new HashMap<>();
        params.put(paramKey,paramValue);
        VPAEvent.Build event = new VPAEvent.Build();

        event.put(EventKeyType.PAGEID.value(), pageId);
        event.put(EventKeyType.TABLEID.value(), pageId);
        event.put(EventKeyType.EVENT.value(), EventType.ON_VIEW);
        event.put(EventKeyType.SETUPTIME.value(), SimpleDateFormatUtil.format(System.currentTimeMillis()));
        event.getParams().put(EventKeyType.REQUESTPARAM.value(), params);

        event.build().send();
    }

    /**
     * 页面浏览开始时间
     */
    public static void onPageEventStart(String pageId) {
        // Overwrites any earlier start for this page, so a later duration counts from the most
        // recent call.
        SDKCenter.getInstance().putViewPageTime(pageId, System.currentTimeMillis());
    }

    /**
     * 页面浏览结束时间
     */
    public static void onPageEventEnd(String pageId,String paramKey,String paramValue) {
        // Goes through onPageEventParmas, so if no start was stored, this call only records one
        // and sends nothing.
        onPageEventParmas(pageId,paramKey,paramValue);
    }

    public static void onPageEventEnd(String pageId, Map<String, Object> params) {
        // Unlike onPageEventParmas, this method does not check the stored time and always sends.
        // SETUPTIME and EVENTDURATION only reflect a real visit when onPageEventStart or an
        // earlier page call has stored a start.
        long times = SDKCenter.getInstance().getViewPageTime(pageId);
        VPAEvent.Build event = new VPAEvent.Build();

        event.put(EventKeyType.PAGEID.value(), pageId);
        event.put(EventKeyType.TABLEID.value(), pageId);
        event.put(EventKeyType.EVENT.value(), EventType.ON_VIEW);
        event.put(EventKeyType.SETUPTIME.value(), SimpleDateFormatUtil.format(times));
        event.put(EventKeyType.EVENTDURATION.value(), System.currentTimeMillis() - times);
        event.getParams().put(EventKeyType.REQUESTPARAM.value(), params);

        event.build().send();
    }

    /**
     * 页面浏览结束时间
     */
    public static void onPageEventEnd(String pageId) {
        // Works like the Map overload but without REQUESTPARAM, and also sends whether or not a
        // start was stored.
        long times = SDKCenter.getInstance().getViewPageTime(pageId);
        VPAEvent.Build event = new VPAEvent.Build();

        event.put(EventKeyType.PAGEID.value(), pageId);
        event.put(EventKeyType.TABLEID.value(), pageId);
        event.put(EventKeyType.EVENT.value(), EventType.ON_VIEW);
        event.put(EventKeyType.SETUPTIME.value(), SimpleDateFormatUtil.format(times));
        event.put(EventKeyType.EVENTDURATION.value(), System.currentTimeMillis() - times);

        event.build().send();
    }

    /**
     * 页面浏览结束时间 仅供RN调用
     */
    public static void onPageEventRN(String pageId, Map<String, Object> params) {
        long times = SDKCenter.getInstance().getViewPageTime(pageId);
        // Follows the same two-call pattern as onPageEvent, with the caller's map nested under
        // REQUESTPARAM; a first call for the page only records the start.
        if (times <= 0) {
            SDKCenter.getInstance().putViewPageTime(pageId, System.currentTimeMillis());
        } else {
            VPAEvent.Build event = new VPAEvent.Build();

            event.put(EventKeyType.PAGEID.value(), pageId);
            event.put(EventKeyType.TABLEID.value(), pageId);
            event.put(EventKeyType.EVENT.value(), EventType.ON_VIEW);
            event.put(EventKeyType.SETUPTIME.value(), SimpleDateFormatUtil.format(times));
            event.put(EventKeyType.EVENTDURATION.value(), System.currentTimeMillis() - times);
            event.getParams().put(EventKeyType.REQUESTPARAM.value(), params);
            event.build().send();
        }
    }

    /**
     * Exposes the StatisticsClient singleton so callers can build their own chains; the three
     * click helpers below are shortcuts over it.
     */
    public static StatisticsClient client() {
        return StatisticsClient.getInstance();
    }
    
    public static void click(String pageId, String eventId) {
        client().click(pageId, eventId).track();
    }
    
    public static void click(String pageId, String eventId, String valueKey, Object value) {
        // property adds one pair and properties adds a whole map; each chain ends with track().
        client().click(pageId, eventId).property(valueKey, value).track();
    }
    
    public static void click(String pageId, String eventId, Map<String, Object> properties) {
        client().click(pageId, eventId).properties(properties).track();
    }
}
