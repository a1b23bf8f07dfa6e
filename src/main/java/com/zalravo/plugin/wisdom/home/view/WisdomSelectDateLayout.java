/*
 * Builds a horizontal bar from the wisdom_select_date_bar layout and keeps the text view that
 * shows the date. Taps on the date switch and on the type label go to one listener. That listener
 * may be set at any time; taps made while it is null are ignored. The date text is set and read
 * back as plain text.
 */
package com.zalravo.plugin.wisdom.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zalravo.plugin.wisdom.R;

/**
 * The date bar above the wallet lists: shows the chosen month or range, and tells its listener
 * when the date (left) or the vehicle/ship filter (right) is tapped.
 */
public class WisdomSelectDateLayout extends LinearLayout {

    public interface OnSelectListener {
        void onDateSelectListener();

        void onCarSelectListener();
    }

    private final TextView tvSelectDate;
    private OnSelectListener onSelectListener;

    public WisdomSelectDateLayout(Context context) {
        this(context, null);
    }

    public WisdomSelectDateLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Inflating with attach set to true places the bar's views inside this layout, so the
        // findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.wisdom_select_date_bar, this, true);
        tvSelectDate = findViewById(R.id.tv_select_date);
        // The listener is read at tap time, not at construction, so one set later still receives
        // taps.
        findViewById(R.id.ll_date_switch).setOnClickListener(v -> {
            if (onSelectListener != null) {
                onSelectListener.onDateSelectListener();
            }
        });
        findViewById(R.id.tv_select_type).setOnClickListener(v -> {
            if (onSelectListener != null) {
                onSelectListener.onCarSelectListener();
            }
        });
    }

    /**
     * Returns the text now shown, which is whatever setTvSelectDate last set or the layout's
     * initial text.
     */
    public String getTvSelectDate() {
        return tvSelectDate.getText().toString();
    }

    public void setTvSelectDate(String date) {
        tvSelectDate.setText(date);
    }

    public OnSelectListener getOnSelectListener() {
        return onSelectListener;
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }
}
