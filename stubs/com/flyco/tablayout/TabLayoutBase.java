// Stand-in for FlycoTabLayout (com.flyco.tablayout): what SlidingTabLayout and CommonTabLayout share,
// a row of tabs (each a RelativeLayout holding a title and a MsgView badge) with the selected tab
// highlighted and underlined, and tap-to-select reported to an OnTabSelectListener.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.flyco.tablayout.widget.MsgView;

abstract class TabLayoutBase extends HorizontalScrollView {

    /**
     * Colours are fixed in this stub and no tl_ attribute from the layout XML is read, unlike
     * FlycoTabLayout, which takes its text and indicator styling from those attributes.
     */
    private static final int TEXT_SELECT_COLOR = 0xFF333333;
    private static final int TEXT_UNSELECT_COLOR = 0xFF999999;
    private static final int INDICATOR_COLOR = 0xFF5086FC;

    protected final LinearLayout tabsContainer;
    protected int currentTab;
    protected OnTabSelectListener listener;
    private boolean tabSpaceEqual = true;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    TabLayoutBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        setWillNotDraw(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indicatorPaint.setColor(INDICATOR_COLOR);
    }

    protected int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** Builds the tab for this title at the end of the row. */
    protected TextView addTab(final int position, CharSequence title) {
        RelativeLayout tab = new RelativeLayout(getContext());
        TextView titleView = new TextView(getContext());
        titleView.setId(R.id.tv_tab_title);
        titleView.setText(title);
        titleView.setTextSize(14);
        titleView.setGravity(Gravity.CENTER);
        titleView.setSingleLine(true);
        RelativeLayout.LayoutParams titleLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleLp.addRule(RelativeLayout.CENTER_IN_PARENT);
        tab.addView(titleView, titleLp);

        MsgView msgView = new MsgView(getContext());
        msgView.setVisibility(View.GONE);
        RelativeLayout.LayoutParams msgLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        msgLp.addRule(RelativeLayout.END_OF, R.id.tv_tab_title);
        msgLp.addRule(RelativeLayout.ALIGN_TOP, R.id.tv_tab_title);
        tab.addView(msgView, msgLp);

        tab.setOnClickListener(v -> onTabClick(position));
        tab.setPadding(dp(10), 0, dp(10), 0);
        tabsContainer.addView(tab, tabLayoutParams());
        return titleView;
    }

    private LinearLayout.LayoutParams tabLayoutParams() {
        return tabSpaceEqual
                ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
                : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /** A tap on the tab at this position. */
    protected abstract void onTabClick(int position);

    protected void updateTabSelection(int position) {
        currentTab = position;
        for (int i = 0; i < getTabCount(); i++) {
            TextView titleView = getTitleView(i);
            boolean selected = i == position;
            titleView.setTextColor(selected ? TEXT_SELECT_COLOR : TEXT_UNSELECT_COLOR);
            // This stub always bolds the selected title, unlike FlycoTabLayout, where bolding
            // follows the tl_textBold setting.
            titleView.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
        View tab = tabsContainer.getChildAt(position);
        if (tab != null) {
            smoothScrollTo(Math.max(0, tab.getLeft() - (getWidth() - tab.getWidth()) / 2), 0);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabsContainer.getChildAt(currentTab);
        if (tab != null) {
            int height = dp(2);
            canvas.drawRect(tab.getLeft() + tab.getPaddingLeft(), getHeight() - height,
                    tab.getRight() - tab.getPaddingRight(), getHeight(), indicatorPaint);
        }
    }

    public int getTabCount() {
        return tabsContainer.getChildCount();
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public abstract void setCurrentTab(int currentTab);

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public void setTabSpaceEqual(boolean tabSpaceEqual) {
        this.tabSpaceEqual = tabSpaceEqual;
        for (int i = 0; i < getTabCount(); i++) {
            tabsContainer.getChildAt(i).setLayoutParams(tabLayoutParams());
        }
    }

    public TextView getTitleView(int position) {
        View tab = tabsContainer.getChildAt(position);
        return tab == null ? null : (TextView) tab.findViewById(R.id.tv_tab_title);
    }

    public MsgView getMsgView(int position) {
        View tab = tabsContainer.getChildAt(position);
        return tab == null ? null : (MsgView) ((ViewGroup) tab).getChildAt(1);
    }

    /** Shows the badge of the tab at this position with this count; a count of 0 or less shows a dot. */
    public void showMsg(int position, int num) {
        MsgView msgView = getMsgView(position);
        if (msgView == null) {
            return;
        }
        ViewGroup.LayoutParams lp = msgView.getLayoutParams();
        if (num <= 0) {
            msgView.setText("");
            lp.width = dp(6);
            lp.height = dp(6);
            msgView.setPadding(0, 0, 0, 0);
        } else {
            msgView.setText(num > 99 ? "99+" : String.valueOf(num));
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.height = dp(16);
            msgView.setMinWidth(dp(16));
            msgView.setPadding(dp(4), 0, dp(4), 0);
        }
        msgView.setLayoutParams(lp);
        msgView.setVisibility(View.VISIBLE);
    }

    public void showDot(int position) {
        showMsg(position, 0);
    }

    public void hideMsg(int position) {
        MsgView msgView = getMsgView(position);
        if (msgView != null) {
            msgView.setVisibility(View.GONE);
        }
    }

    /** Moves the badge of the tab at this position: leftPadding dp after the title, bottomPadding dp up. */
    public void setMsgMargin(int position, float leftPadding, float bottomPadding) {
        MsgView msgView = getMsgView(position);
        if (msgView == null) {
            return;
        }
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) msgView.getLayoutParams();
        lp.leftMargin = dp(leftPadding);
        lp.topMargin = -dp(bottomPadding);
        msgView.setLayoutParams(lp);
    }
}
