// Stand-in for Android-PullToRefresh (com.handmark.pulltorefresh.library): wraps a scrolling view;
// dragging down past its top (or up past its bottom) and letting go asks the listener to refresh
// (or to load more), as the mode allows, until onRefreshComplete().
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

        boolean permitsPullFromStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean permitsPullFromEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private final T refreshableView;
    private Mode mode = Mode.PULL_FROM_START;
    private OnRefreshListener<T> onRefreshListener;
    private OnRefreshListener2<T> onRefreshListener2;
    private boolean refreshing;
    private float downY;
    private boolean pullingFromStart;
    private boolean pullingFromEnd;
    private final int pullDistance;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        refreshableView = createRefreshableView(context, attrs);
        addView(refreshableView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // A pull counts once the finger passes four times the touch slop, and no header or footer
        // is drawn, moved or hidden again by onRefreshComplete, unlike the library, where a
        // loading header or footer follows the finger and a pull must pass its height.
        pullDistance = ViewConfiguration.get(context).getScaledTouchSlop() * 4;
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** At the top of its content, so a drag down pulls. */
    protected abstract boolean isReadyForPullStart();

    /** At the bottom of its content, so a drag up pulls. */
    protected abstract boolean isReadyForPullEnd();

    public final T getRefreshableView() {
        return refreshableView;
    }

    public final void setMode(Mode mode) {
        this.mode = mode;
    }

    public final Mode getMode() {
        return mode;
    }

    public final void setOnRefreshListener(OnRefreshListener<T> listener) {
        onRefreshListener = listener;
        onRefreshListener2 = null;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        onRefreshListener2 = listener;
        onRefreshListener = null;
    }

    public final boolean isRefreshing() {
        return refreshing;
    }

    public final void onRefreshComplete() {
        refreshing = false;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        if (mode == Mode.DISABLED || refreshing) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                pullingFromStart = false;
                pullingFromEnd = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - downY;
                if (dy > pullDistance && mode.permitsPullFromStart() && isReadyForPullStart()) {
                    pullingFromStart = true;
                    return true;
                }
                if (dy < -pullDistance && mode.permitsPullFromEnd() && isReadyForPullEnd()) {
                    pullingFromEnd = true;
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP && (pullingFromStart || pullingFromEnd)) {
            boolean fromStart = pullingFromStart;
            pullingFromStart = false;
            pullingFromEnd = false;
            refreshing = true;
            if (onRefreshListener != null) {
                onRefreshListener.onRefresh(this);
            } else if (onRefreshListener2 != null) {
                if (fromStart) {
                    onRefreshListener2.onPullDownToRefresh(this);
                } else {
                    onRefreshListener2.onPullUpToRefresh(this);
                }
            }
            return true;
        }
        if (action == MotionEvent.ACTION_CANCEL) {
            pullingFromStart = false;
            pullingFromEnd = false;
        }
        return pullingFromStart || pullingFromEnd || super.onTouchEvent(event);
    }
}
