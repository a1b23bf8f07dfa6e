/*
 * Collapses bursts of global-layout and scroll callbacks into one layout-changed event for the
 * root view, sent on the main thread 900 ms after the last callback.
 */
package com.zalravo.lib_zstatistics.sdk.observable;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewTreeObserver;

import com.zalravo.lib_zstatistics.sdk.observable.event.ViewTreeStatusChangeEvent;

/**
 * 监听整体View树变化
 */
public class ViewTreeStatusObservable extends Handler implements ViewTreeObserver.OnGlobalLayoutListener, ViewTreeObserver.OnScrollChangedListener {
    View root;

    public ViewTreeStatusObservable(Activity activity, View root) {
        // The main looper makes handleMessage run on the UI thread, whichever thread builds this
        // object.
        super(Looper.getMainLooper());
        this.root = root;
    }

    @Override
    public void onGlobalLayout() {
        // Cancelling first restarts the wait, so scrolls 100 ms apart keep pushing the event back
        // until 900 ms pass without one.
        removeMessages(0x87);
        sendEmptyMessageDelayed(0x87, 900);
    }

    @Override
    public void onScrollChanged() {
        removeMessages(0x87);
        sendEmptyMessageDelayed(0x87, 900);
    }

    @Override
    public void handleMessage(Message msg) {
        // Scroll changes are also reported as LAYOUTCHANGED.
        new ViewTreeStatusChangeEvent(root, ViewTreeStatusChangeEvent.StatusType.LAYOUTCHANGED).send();
    }
}
