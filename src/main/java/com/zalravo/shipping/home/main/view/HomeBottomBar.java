/*
 * Personal bottom bar with four tabs, each made of a view and a title, and both are clickable. A
 * tap only asks the listener: it is dropped when there is no listener or when it hits the current
 * tab, intercept can veto it, and otherwise it reaches onCheckChange. The highlight moves only
 * when setCheckIndex is called, so the listener owns the switch.
 */
package com.zalravo.shipping.home.main.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zalravo.shipping.R;

/**
 * 个人版底部菜单: 0 首页, 1 货源, 2 运单, 3 智慧
 */
public class HomeBottomBar extends FrameLayout {

    private View[] tabs;
    private TextView[] titles;
    private CharSequence[] titleTexts;
    private int checkIndex = 0;
    private OnBottomBarListener onBottomBarListener;

    public HomeBottomBar(Context context) {
        this(context, null);
    }

    public HomeBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.home_bottom_tab_view, this, true);
        tabs = new View[]{findViewById(R.id.rb_1_main), findViewById(R.id.rb_1_1_source),
                findViewById(R.id.rb_2_waybill), findViewById(R.id.rb_3_wisdom)};
        titles = new TextView[]{findViewById(R.id.tv_1_main), findViewById(R.id.tv_1_1_source),
                findViewById(R.id.tv_2_waybill), findViewById(R.id.tv_3_wisdom)};
        titleTexts = new CharSequence[titles.length];
        for (int i = 0; i < tabs.length; i++) {
            final int index = i;
            // The layout's title text is kept so showSize can rebuild the label from it instead of
            // stacking counts onto it.
            titleTexts[i] = titles[i].getText();
            tabs[i].setOnClickListener(v -> onTabClick(index));
            titles[i].setOnClickListener(v -> onTabClick(index));
        }
        setCheckIndex(0);
    }

    private void onTabClick(int index) {
        if (onBottomBarListener == null || index == checkIndex) {
            return;
        }
        // checkIndex is passed as the current tab so the listener can refuse a switch depending on
        // where the user is.
        if (onBottomBarListener.intercept(checkIndex, index)) {
            return;
        }
        onBottomBarListener.onCheckChange(index);
    }

    public void setOnBottomBarListener(OnBottomBarListener onBottomBarListener) {
        this.onBottomBarListener = onBottomBarListener;
    }

    public void setCheckIndex(int index) {
        // An index outside 0 to 3 is stored but leaves every tab unselected.
        checkIndex = index;
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == index);
            titles[i].setSelected(i == index);
        }
    }

    public int getCheckIndex() {
        return checkIndex;
    }

    /**
     * 菜单项数量角标, size <= 0 不显示
     */
    public void showSize(int index, int size) {
        // Out-of-range indexes are ignored. Counts above 99 are capped: 5 shows as title(5), 120
        // as title(99+), and 0 or less restores the plain title.
        if (index < 0 || index >= titles.length) {
            return;
        }
        if (size > 0) {
            titles[index].setText(TextUtils.concat(titleTexts[index], "(", size > 99 ? "99+" : String.valueOf(size), ")"));
        } else {
            titles[index].setText(titleTexts[index]);
        }
    }
}
