/*
 * A clickable text countdown that shows the seconds left and tells an IntervalListener when it
 * ends or is tapped. startInterval builds an RxJava interval whose ticks reach accept on the main
 * thread and whose completion reaches run. disposable holds the live subscription, and
 * stopInterval ends it. current keeps the last second emitted, so a detach can save it in left and
 * the next attach can restart from there.
 */
package com.zalravo.shipping.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class AdvertRxTimeButton extends TextView implements Consumer<Integer>, Action, View.OnClickListener {

    private Disposable disposable;
    private IntervalListener intervalListener;
    private int current;
    private int left;

    public AdvertRxTimeButton(Context context) {
        super(context);
        setOnClickListener(this);

    }

    public interface IntervalListener {
        void onCompleted();
    }

    public void setIntervalListener(IntervalListener intervalListener) {
        this.intervalListener = intervalListener;
    }

    public AdvertRxTimeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    public AdvertRxTimeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnClickListener(this);
    }

    public void startInterval(final int second) {
        if (second <= 0) {
            throw new IllegalArgumentException("[startInterval] second <= 0");
        }
        // This text shows until the first tick. stopInterval then drops any earlier countdown, so
        // only one subscription updates the text.
        setText(String.format("跳过%ss", second));
        stopInterval();
        current = second;
        left = 0;
        // Ticks 0, 1, 2 map to second, second - 1, and so on, and take(second + 1) ends after 0.
        // So startInterval(3) shows 3, 2, 1, 0 over about three seconds and then completes.
        this.disposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Long, Integer>() {
                    @Override
                    public Integer apply(Long aLong) throws Exception {
                        return second - aLong.intValue();
                    }
                })
                .take(second + 1)
                .subscribe(this, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // An error ends the countdown without calling the listener.
                        stopInterval();
                    }
                },this);
    }

    @Override
    public void run() throws Exception {
        // Completion notifies only while the button is shown; a countdown that ends while hidden
        // gives no callback.
        if(isShown() && null != intervalListener) {
            intervalListener.onCompleted();
        }
    }

    private void stopInterval() {
        if (this.disposable != null) {
            this.disposable.dispose();
            this.disposable = null;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A countdown stopped by a detach goes on from the second it had reached.
        if (left > 0) {
            startInterval(left);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Only a still-running subscription saves its second. A failed or tapped one leaves left
        // at 0, so no restart follows. On restart, the saved second is counted in full again.
        left = disposable != null && !disposable.isDisposed() ? current : 0;
        stopInterval();
        super.onDetachedFromWindow();
    }

    @Override
    public void accept(Integer integer) throws Exception {
        // current updates even while hidden, so a detach saves the real remainder; only the text
        // waits for visibility.
        current = integer;
        if(isShown()) {
            setText(String.format(" 跳过 %ss", integer));
        }
    }

    @Override
    public void onClick(View view) {
        // Without a listener, a tap does nothing and the countdown runs on. With one, the button
        // is disabled and the countdown stopped before onCompleted, so run adds no second call.
        if (null != intervalListener) {
            view.setEnabled(false);
            stopInterval();
            intervalListener.onCompleted();
        }
    }
}
