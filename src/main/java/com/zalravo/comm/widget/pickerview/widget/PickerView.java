package com.zalravo.comm.widget.pickerview.widget;

import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.widget.NumberPicker;

/**
 * One wheel column of a picker. The static settings (text sizes in sp, colours, visible rows)
 * are read when a column is created, so they apply to pickers built after they are set.
 */
public class PickerView extends NumberPicker {

    public static int sOutTextSize = 16;
    public static int sCenterTextSize = 18;
    public static int sCenterColor = 0xFF333333;
    public static int sOutColor = 0xFFA3A3A3;
    public static int sDefaultVisibleItemCount = 5;

    public PickerView(Context context) {
        super(context);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setWrapSelectorWheel(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sCenterTextSize,
                    context.getResources().getDisplayMetrics()));
            setTextColor(sCenterColor);
            setSelectionDividerHeight(0);
        }
    }

    /** Shows the given texts, one per row, and selects the row at index. */
    public void setItems(CharSequence[] items, int index) {
        String[] values = new String[items.length];
        for (int i = 0; i < items.length; i++) {
            values[i] = items[i].toString();
        }
        // The old texts must go before the range shrinks, or NumberPicker reads past them.
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(Math.max(0, values.length - 1));
        setDisplayedValues(values.length == 0 ? null : values);
        setValue(Math.max(0, Math.min(index, values.length - 1)));
    }
}
