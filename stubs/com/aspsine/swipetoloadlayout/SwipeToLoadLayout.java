// Stand-in for SwipeToLoadLayout (com.aspsine.swipetoloadlayout): holds a refresh header
// (id swipe_refresh_header, hidden until a refresh) above its scrolling target (id swipe_target);
// pulling the target down past its top and letting go starts a refresh until setRefreshing(false).
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

public class SwipeToLoadLayout extends LinearLayout {

    private OnRefreshListener refreshListener;
    private boolean refreshing;
    private boolean refreshEnabled = true;
    private float downY;
    private boolean pulling;
    private final int pullDistance;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Four times the touch slop is this stub's pull needed for a refresh. SwipeToLoadLayout
        // compares the drag with its refresh trigger offset instead, which by default is the
        // header's height.
        pullDistance = ViewConfiguration.get(context).getScaledTouchSlop() * 4;
    }

    private View header() {
        int id = getResources().getIdentifier("swipe_refresh_header", "id", getContext().getPackageName());
        return id == 0 ? null : findViewById(id);
    }

    private View target() {
        int id = getResources().getIdentifier("swipe_target", "id", getContext().getPackageName());
        View target = id == 0 ? null : findViewById(id);
        return target != null ? target : getChildAt(getChildCount() - 1);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View header = header();
        if (header != null) {
            header.setVisibility(GONE);
        }
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setRefreshEnabled(boolean enable) {
        refreshEnabled = enable;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /**
     * Setting true here only makes the header visible and calls onRefresh at once, inside this
     * call. SwipeToLoadLayout itself first scrolls the header into view and calls onRefresh only
     * when that scroll ends.
     */
    public void setRefreshing(boolean refreshing) {
        if (this.refreshing == refreshing) {
            return;
        }
        this.refreshing = refreshing;
        View header = header();
        if (header != null) {
            header.setVisibility(refreshing ? VISIBLE : GONE);
        }
        if (refreshing && refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!refreshEnabled || refreshing) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                pulling = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                View target = target();
                if (event.getY() - downY > pullDistance && (target == null || !target.canScrollVertically(-1))) {
                    pulling = true;
                }
                return pulling;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (pulling && action == MotionEvent.ACTION_UP) {
            pulling = false;
            setRefreshing(true);
            return true;
        }
        if (action == MotionEvent.ACTION_CANCEL) {
            pulling = false;
        }
        return pulling || super.onTouchEvent(event);
    }
}
