/*
 * Carries one activity lifecycle transition and supplies a fresh ActivitySubscriber to handle it.
 * The activity is held weakly, so a pending event does not keep the activity from being collected.
 */
package com.zalravo.lib_zstatistics.sdk.observable.event;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;

import com.zalravo.lib_zstatistics.sdk.base.Event;
import com.zalravo.lib_zstatistics.sdk.base.Subscriber;
import com.zalravo.lib_zstatistics.sdk.observable.subscriber.ActivitySubscriber;

import java.lang.ref.WeakReference;

/**
 * activity 生命周期信息
 */
public class ActivityLifecycleEvent implements Event {

    public Lifecycle.Event event;
    private WeakReference<Activity> activityWeakReference;

    public ActivityLifecycleEvent(Activity activity, Lifecycle.Event event) {
        this.activityWeakReference = new WeakReference<Activity>(activity);
        this.event = event;
    }

    public Activity getActivity() {
        // Returns null once the activity has been collected, so callers must check the result
        // before using it.
        return activityWeakReference != null ? activityWeakReference.get() : null;
    }

    @Override
    public Subscriber getSubscriber() {
        // Each call builds a new subscriber instead of reusing a shared one.
        return new ActivitySubscriber();
    }
}
