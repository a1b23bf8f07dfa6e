/*
 * Turns fragment resume and pause callbacks into FragmentLifecycleEvents with ON_RESUME and
 * ON_PAUSE. FragmentSubscriber measures how long a fragment stays visible from each resume and
 * pause pair.
 */
package com.zalravo.lib_zstatistics.sdk.observable;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.zalravo.lib_zstatistics.sdk.center.SDKCenter;
import com.zalravo.lib_zstatistics.sdk.observable.event.FragmentLifecycleEvent;

/**
 * Fragment 生命周期监听：可见（resume）与离开（pause）交给 FragmentSubscriber 计算停留时长
 */
public class FragmentLifecycleCallbacks extends FragmentManager.FragmentLifecycleCallbacks {

    @Override
    public void onFragmentResumed(@NonNull FragmentManager fm, @NonNull Fragment f) {
        // Fragments whose class name SDKCenter.isContains reports are skipped on resume and pause
        // alike, so no one-sided pair is sent for them.
        if (SDKCenter.isContains(f.getClass().getName())) {
            return;
        }
        new FragmentLifecycleEvent(f, Lifecycle.Event.ON_RESUME).send();
    }

    @Override
    public void onFragmentPaused(@NonNull FragmentManager fm, @NonNull Fragment f) {
        if (SDKCenter.isContains(f.getClass().getName())) {
            return;
        }
        new FragmentLifecycleEvent(f, Lifecycle.Event.ON_PAUSE).send();
    }
}
