/*
 * Records how long an activity was shown as an ON_VIEW event with its duration and formatted setup
 * time. exrcutors takes one of up to three pooled instances, and beforeTask resolves the ids from
 * the activity class, replacing both with a name mapped by the center when one exists. After the
 * base afterTask, afterTask calls ContentProviderHelper.post and removes the business key-values
 * stored under pageId. onExrcutors then calls clear and returns the instance to the pool.
 */
package com.zalravo.lib_zstatistics.sdk.observable.event.vpa;

import android.app.Activity;
import android.text.TextUtils;

import androidx.core.util.Pools;

import com.zalravo.lib_zstatistics.sdk.base.EventKeyType;
import com.zalravo.lib_zstatistics.sdk.base.EventType;
import com.zalravo.lib_zstatistics.sdk.base.VPAEvent;
import com.zalravo.lib_zstatistics.sdk.center.SDKCenter;
import com.zalravo.lib_zstatistics.sdk.center.data.ContentProviderHelper;
import com.zalravo.lib_zstatistics.sdk.utils.LogUtil;
import com.zalravo.lib_zstatistics.sdk.utils.thread.SimpleDateFormatUtil;

import java.lang.ref.WeakReference;

/**
 * 页面停留时间事件
 */
public class OnVPAPageEvent extends VPAEvent{

    /**
     * A smaller pool than the click events, holding at most three idle instances.
     */
    private static Pools.SynchronizedPool<OnVPAPageEvent> sPool = new Pools.SynchronizedPool<>(3);

    private WeakReference<Activity> activityWeakReference;
    private long eventDuration;
    private String pageId;
    private String tableId;
    private long setupTime;

    public OnVPAPageEvent setData(Activity activity,long eventDuration,long setupTime) {
        this.eventDuration = eventDuration;
        this.setupTime = setupTime;
        this.activityWeakReference = new WeakReference<>(activity);
        return this;
    }

    @Override
    public boolean beforeTask(SDKCenter center) throws Exception {
        // The reference is cleared once it has been read; if the activity has already been
        // collected, the event is dropped by returning false.
        Activity activity = activityWeakReference.get();
        activityWeakReference.clear();
        if (activity == null) {
            return false;
        }
        pageId = activity.getClass().getName();
        tableId = activity.getClass().getSimpleName();
        // When the center maps the class name to a non-empty name, both ids become that name; for
        // example, a mapping to home sends home for both pageId and tableId instead of the full
        // and simple class names.
        String name = center.getPageId(pageId);
        if(!TextUtils.isEmpty(name)){
            pageId = name;
            tableId = name;
        }
        put(EventKeyType.EVENT.value(), EventType.ON_VIEW);
        put(EventKeyType.PAGEID.value(), pageId);
        put(EventKeyType.TABLEID.value(), tableId);
        put(EventKeyType.EVENTDURATION.value(), eventDuration);
        put(EventKeyType.SETUPTIME.value(), SimpleDateFormatUtil.format(setupTime));
        // Both values are reset after they have been put, so a reused instance carries no values
        // from its previous page.
        eventDuration = -1;
        setupTime = -1;
        LogUtil.d("SDKCenter", " 页面事件 pageId=", pageId, ",tableId=" + tableId + ",eventDuration=" + eventDuration);
        return super.beforeTask(center);
    }

    @Override
    public void afterTask(SDKCenter center) throws Exception{
        super.afterTask(center);
        // Runs only after the base afterTask returns without throwing.
        ContentProviderHelper.post(center.getContext());
        // 删除 业务扩展
        center.removeBusinessKV(pageId);
    }

    @Override
    public void onExrcutors(SDKCenter center) {
        clear();
        sPool.release(this);
    }

    public static void exrcutors(Activity activity,long eventDuration,long setupTime) {
        OnVPAPageEvent onVPAStartAppEvent = sPool.acquire();
        if (onVPAStartAppEvent == null) {
            onVPAStartAppEvent = new OnVPAPageEvent();
        }
        onVPAStartAppEvent.setData(activity,eventDuration,setupTime).send();
    }
}
