// Stand-in for WheelPicker (com.aigestudio.wheelpicker): a wheel of the months 1 to 12, starting on
// this month.
package com.aigestudio.wheelpicker.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.aigestudio.wheelpicker.WheelPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class WheelMonthPicker extends WheelPicker {

    public WheelMonthPicker(Context context) {
        this(context, null);
    }

    public WheelMonthPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        List<Integer> months = new ArrayList<>();
        for (int month = 1; month <= 12; month++) {
            months.add(month);
        }
        super.setData(months);
        setSelectedItemPosition(Calendar.getInstance().get(Calendar.MONTH), false);
    }

    public int getCurrentMonth() {
        return (Integer) getData().get(getSelectedItemPosition());
    }
}
