/*
 * Turns activity create and destroy callbacks into ActivityLifecycleEvent sends, skipping
 * activities whose class name SDKCenter.isContains matches. On create of a FragmentActivity it
 * also registers the fragment callback object with that activity's fragment manager, and
 * unregisters it on destroy. The other lifecycle callbacks do nothing.
 */
package com.zalravo.lib_zstatistics.sdk.observable;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.zalravo.lib_zstatistics.sdk.center.SDKCenter;
import com.zalravo.lib_zstatistics.sdk.observable.event.ActivityLifecycleEvent;

/**
 * activty 生命周期监听
 */
public class ActivityLifecycleObservable implements Application.ActivityLifecycleCallbacks {

    /**
     * A single callback object, created once and registered with the fragment manager of every
     * tracked FragmentActivity.
     */
    private FragmentManager.FragmentLifecycleCallbacks fragmentLifecycleCallbacks;

    public ActivityLifecycleObservable() {
        fragmentLifecycleCallbacks = new FragmentLifecycleCallbacks();

    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Excluded activities get neither an event nor fragment callbacks; onActivityDestroyed
        // repeats the same check so that registration and unregistration stay paired.
        if (SDKCenter.isContains(activity.getClass().getName())) {
            return;
        }
        new ActivityLifecycleEvent(activity, Lifecycle.Event.ON_CREATE).send();
        // Passing true also delivers callbacks for fragments nested inside child fragment
        // managers.
        if(activity instanceof FragmentActivity){
            ((FragmentActivity)activity).getSupportFragmentManager()
                    .registerFragmentLifecycleCallbacks(fragmentLifecycleCallbacks, true);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (SDKCenter.isContains(activity.getClass().getName())) {
            return;
        }
        // The event is sent before the callbacks are removed, matching the reverse of the create
        // order.
        new ActivityLifecycleEvent(activity, Lifecycle.Event.ON_DESTROY).send();
        if(activity instanceof FragmentActivity){
            ((FragmentActivity)activity).getSupportFragmentManager()
                    .unregisterFragmentLifecycleCallbacks(fragmentLifecycleCallbacks);
        }
    }
}
