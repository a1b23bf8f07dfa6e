/*
 * Turns activity lifecycle events into VPA statistics events. For the activity whose class name
 * matches the configured main class, create sends an app-start event and destroy sends an app-exit
 * event. For any other activity, create stores the current time in the SDK center under the class
 * name, and destroy reads that time back to work out how long the page was shown before passing
 * the result to the page event.
 */
package com.zalravo.lib_zstatistics.sdk.observable.subscriber;

import android.app.Activity;
import android.text.TextUtils;

import com.zalravo.lib_zstatistics.sdk.base.Subscriber;
import com.zalravo.lib_zstatistics.sdk.center.SDKCenter;
import com.zalravo.lib_zstatistics.sdk.observable.event.ActivityLifecycleEvent;
import com.zalravo.lib_zstatistics.sdk.observable.event.vpa.OnVPAExitAppEvent;
import com.zalravo.lib_zstatistics.sdk.observable.event.vpa.OnVPAPageEvent;
import com.zalravo.lib_zstatistics.sdk.observable.event.vpa.OnVPAStartAppEvent;
import com.zalravo.lib_zstatistics.sdk.utils.LogUtil;

/**
 * Activity 监听调度器
 */
public class ActivitySubscriber implements Subscriber<ActivityLifecycleEvent> {
    @Override
    public void onEvent(SDKCenter sdkCenter, ActivityLifecycleEvent event) {
        Activity currentActivity = event.getActivity();
        if (currentActivity == null) {
            LogUtil.d("ActivitySubscriber", "Activity is null");
            return;
        }
        Class activity = currentActivity.getClass();
        // The page id is the fully qualified class name, so two open instances of the same
        // activity share one start-time entry, and a later create overwrites an earlier one.
        String pageId = currentActivity.getClass().getName();
        boolean isMainActivity = TextUtils.equals(activity.getName(), SDKCenter.getConfigMainClass());
        if (isMainActivity) {
            switch (event.event) {
                case ON_CREATE:
                    new OnVPAStartAppEvent(activity).send();
                    break;
                case ON_DESTROY:
                    new OnVPAExitAppEvent(activity).send();
                    break;
            }
        } else {
            long eventDuration;
            long nowTime = System.currentTimeMillis();
            switch (event.event) {
                case ON_CREATE:
                    sdkCenter.putViewPageTime(pageId, nowTime);
                    break;
                case ON_DESTROY:
                    Long startTime = sdkCenter.getViewPageTime(pageId);
                    // A stored time at or below zero is replaced by now, which gives a duration of
                    // zero instead of a whole epoch value; for example, with now=5000 the duration
                    // is 5000-5000=0.
                    if (startTime <= 0) {
                        startTime = nowTime;
                    }
                    eventDuration = nowTime - startTime;
                    OnVPAPageEvent.exrcutors(currentActivity, eventDuration, startTime);
                    LogUtil.d("ActivitySubscriber", "Activity 界面时长 eventDuration=", "" + eventDuration);
                    break;
            }
        }

    }
}
