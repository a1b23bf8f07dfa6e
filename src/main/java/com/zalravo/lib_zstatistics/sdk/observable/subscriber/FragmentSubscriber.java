/*
 * Turns fragment resume and pause into on-view statistics events that carry the time spent on
 * screen. Resume stores the current time in the SDK center under the fragment's class name. Pause
 * reads that time back, computes the duration and builds a VPA event. If the SDK center maps the
 * class name to a page id, that id is sent as both page and table id; otherwise the page id is
 * built from the host activity and the fragment name.
 */
package com.zalravo.lib_zstatistics.sdk.observable.subscriber;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zalravo.lib_zstatistics.sdk.base.EventKeyType;
import com.zalravo.lib_zstatistics.sdk.base.EventType;
import com.zalravo.lib_zstatistics.sdk.base.Subscriber;
import com.zalravo.lib_zstatistics.sdk.base.VPAEvent;
import com.zalravo.lib_zstatistics.sdk.center.SDKCenter;
import com.zalravo.lib_zstatistics.sdk.observable.event.FragmentLifecycleEvent;
import com.zalravo.lib_zstatistics.sdk.utils.LogUtil;
import com.zalravo.lib_zstatistics.sdk.utils.thread.SimpleDateFormatUtil;

/**
 * Fragment监听调度
 */
public class FragmentSubscriber implements Subscriber<FragmentLifecycleEvent> {
    @Override
    public void onEvent(SDKCenter sdkCenter, FragmentLifecycleEvent event) {
        Fragment currentFragment = event.getFragmentWeakReference();
        if (currentFragment == null) {
            LogUtil.d("FragmentSubscriber", "fragment is null");
            return;
        }
        Class fragment = currentFragment.getClass();
        String pageId = currentFragment.getClass().getName();
        long nowTime = System.currentTimeMillis();
        switch (event.event) {
            case ON_RESUME:
                sdkCenter.putViewPageTime(pageId, nowTime);
                break;
            case ON_PAUSE:
                Long viewEventDuration = sdkCenter.getViewPageTime(pageId);
                // A stored value at or below zero becomes now, so the duration is zero; for
                // example, a stored 0 with now=9000 gives 9000-9000=0 rather than 9000.
                if (viewEventDuration <= 0) {
                    viewEventDuration = nowTime;
                }
                long eventDuration = nowTime - viewEventDuration;
                String xPageId = sdkCenter.getPageId(pageId);
                if (!TextUtils.isEmpty(xPageId)) {
                    // The setup time sent is the resume timestamp formatted by
                    // SimpleDateFormatUtil, while the duration is in raw milliseconds.
                    new VPAEvent.Build()
                            .put(EventKeyType.PAGEID.value(), xPageId)
                            .put(EventKeyType.TABLEID.value(), xPageId)
                            .put(EventKeyType.EVENT.value(), EventType.ON_VIEW)
                            .put(EventKeyType.EVENTDURATION.value(), eventDuration)
                            .put(EventKeyType.SETUPTIME.value(), SimpleDateFormatUtil.format(viewEventDuration))
                            .build().send();
                } else {
                    FragmentActivity activity = currentFragment.getActivity();
                    String newPageId;
                    if (activity != null) {
                        // For example, a fragment class DetailFragment hosted by
                        // com.app.MainActivity gives the page id
                        // com.app.MainActivity#DetailFragment and the table id DetailFragment.
                        newPageId = activity.getClass().getName() + "#" + fragment.getSimpleName();
                    } else {
                        // Once the fragment is detached from its activity, its fully qualified
                        // class name is used as the page id.
                        newPageId = pageId;
                    }
                    new VPAEvent.Build()
                            .put(EventKeyType.PAGEID.value(), newPageId)
                            .put(EventKeyType.TABLEID.value(), fragment.getSimpleName())
                            .put(EventKeyType.EVENT.value(), EventType.ON_VIEW)
                            .put(EventKeyType.EVENTDURATION.value(), eventDuration)
                            .put(EventKeyType.SETUPTIME.value(), SimpleDateFormatUtil.format(viewEventDuration))
                            .build().send();
                }

                break;
        }
    }
}
