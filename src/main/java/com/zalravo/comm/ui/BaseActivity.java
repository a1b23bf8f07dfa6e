package com.zalravo.comm.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calvidor.lib.mvvm.service.BaseViewModel;
import com.calvidor.lib.ui.AbstractLifecycleActivity;

/**
 * Base of the screens: shows getLayout() with a white status bar, then calls
 * bindView(savedInstanceState) to find and set up the views and initData() to start loading.
 * Views passed to bindClickEvent report taps to onSingleClick, a second tap within
 * CLICK_SPACE ms being dropped.
 */
public abstract class BaseActivity<VM extends BaseViewModel> extends AbstractLifecycleActivity<VM> {

    /** Taps on a bound view closer together than this count as one. */
    public static final long CLICK_SPACE = 500L;

    private long lastClickTime;

    private final View.OnClickListener singleClickListener = v -> {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < CLICK_SPACE) {
            return;
        }
        lastClickTime = now;
        onSingleClick(v);
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
        UtilStatus.initStatus(this, Color.WHITE);
        bindView(savedInstanceState);
        initData();
    }

    protected abstract int getLayout();

    protected abstract void bindView(@Nullable Bundle savedInstanceState);

    protected abstract void initData();

    /** A tap on a view given to bindClickEvent. */
    public void onSingleClick(@NonNull View v) {
    }

    public void bindClickEvent(View view) {
        if (view != null) {
            view.setOnClickListener(singleClickListener);
        }
    }
}
