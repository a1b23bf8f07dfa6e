package com.zalravo.comm.widget.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Header of the pull-to-refresh pages: a line of text saying what a pull will do.
 */
public class RefreshHeaderView extends AppCompatTextView {

    public RefreshHeaderView(Context context) {
        this(context, null);
    }

    public RefreshHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(0xFF999999);
        setText("下拉刷新");
    }

    /** Called while pulling; past the trigger line a release refreshes. */
    public void onMove(boolean overTrigger) {
        setText(overTrigger ? "释放刷新" : "下拉刷新");
    }

    public void onRefresh() {
        setText("正在刷新...");
    }

    public void onComplete() {
        setText("刷新完成");
    }
}
