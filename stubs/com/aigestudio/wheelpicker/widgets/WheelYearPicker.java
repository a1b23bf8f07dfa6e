// Stand-in for WheelPicker (com.aigestudio.wheelpicker): a wheel of years, from a start to an end
// year, starting on this year.
package com.aigestudio.wheelpicker.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.aigestudio.wheelpicker.WheelPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class WheelYearPicker extends WheelPicker {

    private int yearStart = 1000;
    private int yearEnd = 3000;

    public WheelYearPicker(Context context) {
        this(context, null);
    }

    public WheelYearPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        updateYears(Calendar.getInstance().get(Calendar.YEAR));
    }

    public void setYearFrame(int start, int end) {
        int current = getCurrentYear();
        yearStart = start;
        yearEnd = end;
        updateYears(current);
    }

    private void updateYears(int selectedYear) {
        List<Integer> years = new ArrayList<>();
        for (int year = yearStart; year <= yearEnd; year++) {
            years.add(year);
        }
        super.setData(years);
        setSelectedItemPosition(Math.min(Math.max(selectedYear, yearStart), yearEnd) - yearStart, false);
    }

    public int getCurrentYear() {
        Object year = getData().isEmpty() ? null : getData().get(getSelectedItemPosition());
        return year instanceof Integer ? (Integer) year : yearStart;
    }
}
