/*
 * Records a list item click as an ON_CLICK2 event, with optional extra fields supplied by the item
 * data. exrcutors takes a pooled instance or creates one, stores the view weakly and the data
 * strongly, and sends it. beforeTask derives the page and view path from the view, then lets the
 * data add its own fields. onExrcutors calls clear and returns the instance to the pool of up to
 * five.
 */
package com.zalravo.lib_zstatistics.sdk.observable.event.vpa;

import android.view.View;

import androidx.core.util.Pools;

import com.zalravo.lib_zstatistics.sdk.base.EventKeyType;
import com.zalravo.lib_zstatistics.sdk.base.EventType;
import com.zalravo.lib_zstatistics.sdk.base.OnAddBusinessKV;
import com.zalravo.lib_zstatistics.sdk.base.VPAEvent;
import com.zalravo.lib_zstatistics.sdk.center.SDKCenter;
import com.zalravo.lib_zstatistics.sdk.utils.LogUtil;
import com.zalravo.lib_zstatistics.sdk.utils.ViewPathUtil;

import java.lang.ref.WeakReference;

/**
 * 列表选项点击事件
 */
public class OnVPAItemEvent extends VPAEvent{

    private static Pools.SynchronizedPool<OnVPAItemEvent> sPool = new Pools.SynchronizedPool<>(5);

    private WeakReference<View> viewWeakReference;
    private String pageId;
    private String tableId;
    /**
     * Arbitrary item data; only an OnAddBusinessKV instance has any effect on the event.
     */
    private Object data;

    public OnVPAItemEvent setData(View view,Object data) {
        this.viewWeakReference = new WeakReference<>(view);
        this.data = data;
        return this;
    }

    @Override
    public boolean beforeTask(SDKCenter center) throws Exception {
        // Read and cleared at once so that the pooled instance keeps no view; a collected view
        // returns false and skips the data hook.
        View view = viewWeakReference.get();
        viewWeakReference.clear();
        if (view == null) {
            return false;
        }
        pageId = ViewPathUtil.getActivityName(view);
        tableId = ViewPathUtil.getViewNode(view);
        put(EventKeyType.EVENT.value(), EventType.ON_CLICK2);
        put(EventKeyType.PAGEID.value(), pageId);
        put(EventKeyType.TABLEID.value(), tableId);
        put(EventKeyType.EVENTDURATION.value(), 0);
        // The data's put runs after the standard keys have been set, so it receives this event
        // with those keys already present; data is then set to null.
        if(data instanceof OnAddBusinessKV){
            ((OnAddBusinessKV)data).put(this);
            data = null;
        }
        LogUtil.d("SDKCenter", " 列表点击事件 pageId=", pageId, ",tableId=" + tableId);
        return super.beforeTask(center);
    }

    @Override
    public void onExrcutors(SDKCenter center) {
        clear();
        sPool.release(this);
    }


    /**
     * data may be null or of any type, in which case the event carries only the standard fields.
     */
    public static void exrcutors(View view,Object data) {
        OnVPAItemEvent onVPAStartAppEvent = sPool.acquire();
        if (onVPAStartAppEvent == null) {
            onVPAStartAppEvent = new OnVPAItemEvent();
        }
        onVPAStartAppEvent.setData(view,data).send();
    }
}
