/*
 * Turns both content observer callbacks into one abstract onChangeNew and drops the changed URI;
 * the handler on the main looper makes the callbacks run on the main thread.
 */
package com.zalravo.comm.socket;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

/**
 * Watches a UriMatcherType address; every change reaches onChangeNew on the main thread.
 */
public abstract class ContentObserverListener extends ContentObserver {

    public ContentObserverListener() {
        super(new Handler(Looper.getMainLooper()));
    }

    @Override
    public void onChange(boolean selfChange) {
        onChangeNew(selfChange);
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        onChangeNew(selfChange);
    }

    public abstract void onChangeNew(boolean selfChange);
}
