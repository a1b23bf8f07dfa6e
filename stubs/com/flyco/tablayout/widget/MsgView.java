// Stand-in for FlycoTabLayout (com.flyco.tablayout): the round red badge beside a tab's title,
// showing a count or, with no text, a dot.
package com.flyco.tablayout.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class MsgView extends TextView {

    public MsgView(Context context) {
        this(context, null);
    }

    public MsgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xFFF43531);
        background.setCornerRadius(100 * getResources().getDisplayMetrics().density);
        setBackground(background);
        setTextColor(0xFFFFFFFF);
        setTextSize(11);
        setGravity(Gravity.CENTER);
        setIncludeFontPadding(false);
    }
}
