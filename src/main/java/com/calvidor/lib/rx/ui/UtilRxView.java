/*
 * Wraps RxBinding streams of a view. Clicks pass through throttleFirst, and the text streams skip
 * the value present at subscription and pass through debounce. Each callback handed in runs
 * through call, so its exceptions are logged instead of ending the stream. Errors of the streams
 * themselves are only logged.
 */
package com.calvidor.lib.rx.ui;

import android.view.View;
import android.widget.TextView;

import com.calvidor.lib.rx.IResultSuccess;
import com.calvidor.lib.utils.UtilLog;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jakewharton.rxbinding2.widget.TextViewAfterTextChangeEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * Click throttling and debounced text changes.
 */
public final class UtilRxView {

    private UtilRxView() {
    }

    /**
     * Only the first click in each window of milliseconds reaches the callback.
     */
    public static Disposable clicks(View view, long milliseconds, IResultSuccess<Object> result) {
        // With 500 ms, clicks at 0, 200 and 600 ms let through the ones at 0 and 600.
        return RxView.clicks(view)
                .throttleFirst(milliseconds, TimeUnit.MILLISECONDS)
                .subscribe(o -> call(result, o), e -> UtilLog.e(UtilRxView.class, "clicks " + e));
    }

    /**
     * The text after it has rested for milliseconds, on the main thread.
     */
    public static Observable<CharSequence> afterTextChangeEvents(TextView view, long milliseconds) {
        // skipInitialValue drops the event RxBinding emits on subscribe, so only edits count.
        // debounce emits on the computation scheduler, so observeOn brings the results back to the
        // main thread.
        return RxTextView.afterTextChangeEvents(view)
                .skipInitialValue()
                .debounce(milliseconds, TimeUnit.MILLISECONDS)
                .map(UtilRxView::text)
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Disposable afterTextChangeEvents(TextView view, long milliseconds, IResultSuccess<CharSequence> result) {
        return afterTextChangeEvents(view, milliseconds)
                .subscribe(s -> call(result, s), e -> UtilLog.e(UtilRxView.class, "afterTextChangeEvents " + e));
    }

    public static Disposable textChanges(TextView view, long milliseconds, IResultSuccess<CharSequence> result) {
        // Unlike afterTextChangeEvents, this emits the CharSequence itself rather than a String
        // copy.
        return RxTextView.textChanges(view)
                .skipInitialValue()
                .debounce(milliseconds, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> call(result, s), e -> UtilLog.e(UtilRxView.class, "textChanges " + e));
    }

    private static CharSequence text(TextViewAfterTextChangeEvent event) {
        // A null editable yields empty text, so subscribers never receive null.
        return event.editable() == null ? "" : event.editable().toString();
    }

    /**
     * A failing callback is logged, so the view keeps its subscription.
     */
    private static <T> void call(IResultSuccess<T> result, T value) {
        try {
            result.onSuccess(value);
        } catch (Exception e) {
            UtilLog.e(UtilRxView.class, "callback " + e);
        }
    }
}
