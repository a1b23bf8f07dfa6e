/*
 * Enterprise bottom bar with two tab views. Taps follow the same rules as the personal bar: with
 * no listener or on the current tab nothing happens, intercept can veto, and the selection changes
 * only when the owner calls setCheckIndex.
 */
package com.zalravo.shipping.home.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.zalravo.shipping.R;

/**
 * 企业版底部菜单: 0 运单, 1 服务
 */
public class HomeBottomBarNew extends FrameLayout {

    private View[] tabs;
    private int checkIndex = 0;
    private OnBottomBarListener onBottomBarListener;

    public HomeBottomBarNew(Context context) {
        this(context, null);
    }

    public HomeBottomBarNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.home_bottom_tab_view_new, this, true);
        tabs = new View[]{findViewById(R.id.rb_new_waybill_1), findViewById(R.id.rb_new_user_1)};
        for (int i = 0; i < tabs.length; i++) {
            final int index = i;
            tabs[i].setOnClickListener(v -> {
                // checkIndex is read at tap time, so this test follows the latest setCheckIndex,
                // not the index set at construction.
                if (onBottomBarListener == null || index == checkIndex) {
                    return;
                }
                if (onBottomBarListener.intercept(checkIndex, index)) {
                    return;
                }
                onBottomBarListener.onCheckChange(index);
            });
        }
        // Enterprise mode opens on its service tab (ChangeModelImpl), so the waybill tab takes a tap.
        setCheckIndex(1);
    }

    public void setOnBottomBarListener(OnBottomBarListener onBottomBarListener) {
        this.onBottomBarListener = onBottomBarListener;
    }

    public void setCheckIndex(int index) {
        // There is no range check, so any index outside 0 to 1 clears both highlights.
        checkIndex = index;
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == index);
        }
    }
}
