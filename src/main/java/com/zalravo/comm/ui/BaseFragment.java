package com.zalravo.comm.ui;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calvidor.lib.mvvm.service.BaseViewModel;
import com.calvidor.lib.ui.AbstractLifecycleFragment;

/**
 * Base of the tab and list fragments: once the view of getLayout() is created, bindView(view,
 * savedInstanceState) sets it up and initData() starts loading. bindClickEvent works as in
 * BaseActivity.
 */
public abstract class BaseFragment<VM extends BaseViewModel> extends AbstractLifecycleFragment<VM> {

    private Bundle savedState;
    /** The view of getLayout() once it is created; null before. */
    protected View mRoot;
    private long lastClickTime;

    private final View.OnClickListener singleClickListener = v -> {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < BaseActivity.CLICK_SPACE) {
            return;
        }
        lastClickTime = now;
        onSingleClick(v);
    };

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        savedState = savedInstanceState;
        mRoot = view;
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public final void initData(View view) {
        bindView(view, savedState);
        initData();
    }

    protected abstract void bindView(@NonNull View view, @Nullable Bundle savedInstanceState);

    protected abstract void initData();

    public void onSingleClick(@NonNull View v) {
    }

    /** Finds a view in this fragment's view; null before the view exists. */
    public <T extends View> T findViewById(int id) {
        return mRoot == null ? null : mRoot.findViewById(id);
    }

    public void bindClickEvent(View view) {
        if (view != null) {
            view.setOnClickListener(singleClickListener);
        }
    }
}
