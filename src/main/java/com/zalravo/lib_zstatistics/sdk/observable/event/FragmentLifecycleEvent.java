/*
 * Carries one fragment lifecycle transition and supplies a fresh FragmentSubscriber to handle it.
 * The fragment is held weakly, so a pending event does not keep the fragment alive.
 */
package com.zalravo.lib_zstatistics.sdk.observable.event;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import com.zalravo.lib_zstatistics.sdk.base.Event;
import com.zalravo.lib_zstatistics.sdk.base.Subscriber;
import com.zalravo.lib_zstatistics.sdk.observable.subscriber.FragmentSubscriber;

import java.lang.ref.WeakReference;

/**
 * Fragment 生命周期变动事件
 */
public class FragmentLifecycleEvent implements Event {

    public Lifecycle.Event event;
    private WeakReference<Fragment> fragmentWeakReference;

    public FragmentLifecycleEvent(Fragment fragment, Lifecycle.Event event) {
        this.fragmentWeakReference = new WeakReference(fragment);
        this.event = event;
    }

    public Fragment getFragmentWeakReference() {
        // Returns the fragment itself, not the reference, and null once it has been collected.
        return fragmentWeakReference.get();
    }

    @Override
    public Subscriber getSubscriber() {
        // Each call builds a new subscriber.
        return new FragmentSubscriber();
    }
}
