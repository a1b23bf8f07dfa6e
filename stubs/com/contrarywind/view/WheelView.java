// Stand-in for Android-PickerView's wheelview (com.contrarywind.view): one wheel of numbers with a
// label after each; it turns like the WheelPicker stand-in it builds on.
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;

import com.aigestudio.wheelpicker.WheelPicker;

public class WheelView extends WheelPicker {

    public enum DividerType {
        FILL, WRAP, CIRCLE
    }

    private String label = "";

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLabel(String label) {
        this.label = label == null ? "" : label;
        invalidate();
    }

    @Override
    protected String itemText(Object item) {
        return item + label;
    }
}
