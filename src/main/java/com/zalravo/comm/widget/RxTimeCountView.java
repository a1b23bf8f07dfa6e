package com.zalravo.comm.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * "Send SMS code" button. After a code is sent, startInterval locks it and counts down
 * (e.g. "重新发送(59s)"); at the end it is usable again with its start text.
 */
public class RxTimeCountView extends AppCompatTextView {

    private String startText = "获取验证码";
    /** Count text with one %s for the seconds left. */
    private String countFormat = "%ss";
    private Disposable disposable;

    public RxTimeCountView(Context context) {
        super(context);
        setText(startText);
    }

    public RxTimeCountView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    /** A layout's own text becomes the start text; without one the view shows the default. */
    public RxTimeCountView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (getText().length() == 0) {
            setText(startText);
        } else {
            startText = getText().toString();
        }
    }

    public void setTextContent(String startText, String countFormat) {
        this.startText = startText;
        this.countFormat = countFormat;
        if (disposable == null) {
            setText(startText);
        }
    }

    public void startInterval(final int second) {
        stopInterval();
        setEnabled(false);
        setText(String.format(countFormat, second));
        disposable = Observable.interval(1, 1, TimeUnit.SECONDS)
                .take(second)
                .map(tick -> second - tick.intValue() - 1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(left -> {
                    if (left > 0) {
                        setText(String.format(countFormat, left));
                    } else {
                        finishInterval();
                    }
                }, throwable -> finishInterval());
    }

    private void finishInterval() {
        stopInterval();
        setEnabled(true);
        setText(startText);
    }

    public void stopInterval() {
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }

    public boolean isCounting() {
        return disposable != null;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (isCounting()) {
            finishInterval();
        }
    }
}
