/*
 * Records a view click as an ON_CLICK event. exrcutors takes an instance from a pool, or creates
 * one when the pool is empty, stores the view weakly and sends it. beforeTask derives the page and
 * view path from the view and fills the fields before deferring to VPAEvent. onExrcutors calls
 * clear and returns the instance to the pool, so one object is reused across many clicks.
 */
package com.zalravo.lib_zstatistics.sdk.observable.event.vpa;

import android.view.View;

import androidx.core.util.Pools;

import com.zalravo.lib_zstatistics.sdk.base.EventKeyType;
import com.zalravo.lib_zstatistics.sdk.base.EventType;
import com.zalravo.lib_zstatistics.sdk.base.VPAEvent;
import com.zalravo.lib_zstatistics.sdk.center.SDKCenter;
import com.zalravo.lib_zstatistics.sdk.utils.LogUtil;
import com.zalravo.lib_zstatistics.sdk.utils.ViewPathUtil;

import java.lang.ref.WeakReference;

/**
 * 页面点击事件
 */
public class OnVPAClickEvent extends VPAEvent{

    /**
     * Holds at most five idle instances; a release when the pool is full drops the instance
     * instead of keeping it.
     */
    private static Pools.SynchronizedPool<OnVPAClickEvent> sPool = new Pools.SynchronizedPool<>(5);

    private WeakReference<View> viewWeakReference;
    private String pageId;
    private String tableId;

    public OnVPAClickEvent setData(View view) {
        this.viewWeakReference = new WeakReference<>(view);
        return this;
    }

    @Override
    public boolean beforeTask(SDKCenter center) throws Exception {
        // The reference is cleared right after reading so that a pooled instance keeps no view; a
        // collected view aborts the event by returning false.
        View view = viewWeakReference.get();
        viewWeakReference.clear();
        if (view == null) {
            return false;
        }
        pageId = ViewPathUtil.getActivityName(view);
        tableId = ViewPathUtil.getViewNode(view);
        put(EventKeyType.EVENT.value(), EventType.ON_CLICK);
        put(EventKeyType.PAGEID.value(), pageId);
        put(EventKeyType.TABLEID.value(), tableId);
        // Clicks always report a duration of 0.
        put(EventKeyType.EVENTDURATION.value(), 0);
        LogUtil.d("SDKCenter", " 点击事件 pageId=", pageId, ",tableId=" + tableId);
        return super.beforeTask(center);
    }

    @Override
    public void onExrcutors(SDKCenter center) {
        clear();
        sPool.release(this);
    }


    public static void exrcutors(View view) {
        OnVPAClickEvent onVPAStartAppEvent = sPool.acquire();
        if (onVPAStartAppEvent == null) {
            onVPAStartAppEvent = new OnVPAClickEvent();
        }
        onVPAStartAppEvent.setData(view).send();
    }
}
