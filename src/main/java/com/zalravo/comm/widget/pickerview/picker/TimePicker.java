/*
 * Date and time picker whose columns are the flags set in type, added left to right in ORDER with
 * equal weight. All state lives in the selected Calendar: a wheel change writes one field through
 * onColumnChanged, then refresh clamps selected into the range, rounds its minute down to the
 * step, rebuilds every column's value list and texts, and selects the row matching selected.
 * Confirm hands selected's time to the listener. Rows outside the range can still be turned to;
 * refresh then moves the selection back to the nearest range edge.
 */
package com.zalravo.comm.widget.pickerview.picker;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zalravo.comm.widget.pickerview.widget.PickerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Date/time picker. The type is a sum of column flags: TYPE_YEAR 1, TYPE_MONTH 2, TYPE_DAY 4,
 * TYPE_HOUR 8, TYPE_MINUTE 16, TYPE_MIXED_DATE 32 (one column of whole days); e.g. 3 is
 * year + month, 56 is day + hour + minute. Choices stay inside the range
 * (setRangDate; by default ten years either side of today).
 */
public class TimePicker extends BasePicker {

    public static final int TYPE_YEAR = 1;
    public static final int TYPE_MONTH = 2;
    public static final int TYPE_DAY = 4;
    public static final int TYPE_HOUR = 8;
    public static final int TYPE_MINUTE = 16;
    public static final int TYPE_MIXED_DATE = 32;

    /**
     * Fixes column order whatever the flag sum; e.g. type 56 gives day, hour, minute from left to
     * right.
     */
    private static final int[] ORDER = {TYPE_MIXED_DATE, TYPE_YEAR, TYPE_MONTH, TYPE_DAY, TYPE_HOUR, TYPE_MINUTE};

    public interface OnTimeSelectListener {
        void onTimeSelect(TimePicker picker, Date date);
    }

    /** Text of one row: num is the year, month (1-12), day, hour, minute, or the day's time in ms. */
    public interface Formatter {
        /**
         * position is the row index; type is the column's flag.
         */
        CharSequence format(TimePicker picker, int type, int position, long num);
    }

    public static class DefaultFormatter implements Formatter {
        @Override
        public CharSequence format(TimePicker picker, int type, int position, long num) {
            switch (type) {
                case TYPE_YEAR:
                    return num + "年";
                case TYPE_MONTH:
                    return String.format(Locale.getDefault(), "%02d月", num);
                case TYPE_DAY:
                    return String.format(Locale.getDefault(), "%02d日", num);
                case TYPE_HOUR:
                    return String.format(Locale.getDefault(), "%02d时", num);
                case TYPE_MINUTE:
                    return String.format(Locale.getDefault(), "%02d分", num);
                default:
                    // Reached for TYPE_MIXED_DATE, where num is the start of that day in epoch ms.
                    return new SimpleDateFormat("MM月dd日", Locale.getDefault()).format(new Date(num));
            }
        }
    }

    private final int type;
    private final OnTimeSelectListener listener;
    private final Formatter formatter;
    private final long rangeStart;
    private final long rangeEnd;
    private final int minuteOffset;
    /**
     * The single source of the chosen time; every column reads from it and writes back to it.
     */
    private final Calendar selected = Calendar.getInstance();
    /**
     * Insertion order follows ORDER, so refresh walks the columns in on-screen order.
     */
    private final Map<Integer, PickerView> columns = new LinkedHashMap<>();
    /**
     * The value list each column currently shows, so a row index maps back to a year, month or day
     * value.
     */
    private final Map<Integer, List<Long>> values = new LinkedHashMap<>();

    private TimePicker(Builder builder) {
        super(builder.context);
        this.type = builder.type;
        this.listener = builder.listener;
        this.formatter = builder.formatter == null ? new DefaultFormatter() : builder.formatter;
        this.rangeStart = builder.rangeStart;
        this.rangeEnd = builder.rangeEnd;
        // A step below 1 becomes 1, which keeps the modulo in refresh and the minute loop well
        // defined.
        this.minuteOffset = Math.max(1, builder.minuteOffset);
        selected.setTimeInMillis(builder.selectedDate);
        // Seconds and milliseconds are zeroed so the chosen time carries minute precision only.
        selected.set(Calendar.SECOND, 0);
        selected.set(Calendar.MILLISECOND, 0);
        for (int column : ORDER) {
            if ((type & column) != 0) {
                PickerView view = new PickerView(context);
                // Each listener captures its own flag, so onColumnChanged knows which field to
                // set.
                view.setOnValueChangedListener((picker, oldVal, newVal) -> onColumnChanged(column, newVal));
                pickerContainer.addView(view, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                columns.put(column, view);
            }
        }
        refresh();
    }

    public int getType() {
        return type;
    }

    public Date getSelectedDates() {
        return selected.getTime();
    }

    public void setSelectedDate(long millis) {
        selected.setTimeInMillis(millis);
        refresh();
    }

    private void onColumnChanged(int column, int index) {
        // The index is a row of the list built by the last refresh.
        long value = values.get(column).get(index);
        if (column == TYPE_MIXED_DATE) {
            Calendar day = Calendar.getInstance();
            day.setTimeInMillis(value);
            // Only the date changes; hour and minute keep their values.
            selected.set(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        } else if (column == TYPE_YEAR) {
            setKeepingDay(Calendar.YEAR, (int) value);
        } else if (column == TYPE_MONTH) {
            // Rows hold months 1 to 12, while Calendar counts from 0.
            setKeepingDay(Calendar.MONTH, (int) value - 1);
        } else if (column == TYPE_DAY) {
            selected.set(Calendar.DAY_OF_MONTH, (int) value);
        } else if (column == TYPE_HOUR) {
            selected.set(Calendar.HOUR_OF_DAY, (int) value);
        } else {
            selected.set(Calendar.MINUTE, (int) value);
        }
        // The day count may change with the month, so every column is rebuilt after any change.
        refresh();
    }

    /** Sets the year or month; the 31st becomes the last day of a shorter month. */
    private void setKeepingDay(int field, int value) {
        // Moving to day 1 first stops a lenient roll-over: Jan 31 set to February would become
        // March 3 in a 28-day year; here it becomes Feb 1 and then day min(31, 28) = 28.
        int day = selected.get(Calendar.DAY_OF_MONTH);
        selected.set(Calendar.DAY_OF_MONTH, 1);
        selected.set(field, value);
        selected.set(Calendar.DAY_OF_MONTH, Math.min(day, selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
    }

    private void refresh() {
        // Clamping comes before the lists are built, so the rows selected below reflect the
        // clamped time.
        if (selected.getTimeInMillis() < rangeStart) {
            selected.setTimeInMillis(rangeStart);
        } else if (selected.getTimeInMillis() > rangeEnd) {
            selected.setTimeInMillis(rangeEnd);
        }
        int minute = selected.get(Calendar.MINUTE);
        // Rounds down to the step; e.g. minute 37 with step 5 becomes 35.
        selected.set(Calendar.MINUTE, minute - minute % minuteOffset);
        for (Map.Entry<Integer, PickerView> entry : columns.entrySet()) {
            int column = entry.getKey();
            List<Long> list = columnValues(column);
            values.put(column, list);
            long current = currentValue(column);
            CharSequence[] texts = new CharSequence[list.size()];
            int index = 0;
            for (int i = 0; i < list.size(); i++) {
                texts[i] = formatter.format(this, column, i, list.get(i));
                // If no row matches, index stays 0 and the first row is selected.
                if (list.get(i) == current) {
                    index = i;
                }
            }
            entry.getValue().setItems(texts, index);
        }
    }

    private List<Long> columnValues(int column) {
        List<Long> list = new ArrayList<>();
        Calendar start = Calendar.getInstance();
        start.setTimeInMillis(rangeStart);
        Calendar end = Calendar.getInstance();
        end.setTimeInMillis(rangeEnd);
        if (column == TYPE_MIXED_DATE) {
            // Starts at midnight of rangeStart's day and adds days while still within rangeEnd;
            // e.g. Monday 10:00 to Wednesday 09:00 gives three rows.
            Calendar day = startOfDay(rangeStart);
            while (day.getTimeInMillis() <= rangeEnd) {
                list.add(day.getTimeInMillis());
                day.add(Calendar.DAY_OF_MONTH, 1);
            }
        } else if (column == TYPE_YEAR) {
            // Every year from rangeStart's to rangeEnd's, inclusive; the default range gives 21
            // rows.
            for (long y = start.get(Calendar.YEAR); y <= end.get(Calendar.YEAR); y++) {
                list.add(y);
            }
        } else if (column == TYPE_MONTH) {
            for (long m = 1; m <= 12; m++) {
                list.add(m);
            }
        } else if (column == TYPE_DAY) {
            // Depends on the selected month, so February of a leap year gives 29 rows.
            for (long d = 1; d <= selected.getActualMaximum(Calendar.DAY_OF_MONTH); d++) {
                list.add(d);
            }
        } else if (column == TYPE_HOUR) {
            for (long h = 0; h < 24; h++) {
                list.add(h);
            }
        } else {
            // A step of 15 gives 0, 15, 30 and 45.
            for (long m = 0; m < 60; m += minuteOffset) {
                list.add(m);
            }
        }
        return list;
    }

    /**
     * Returns values in the same units as columnValues, so refresh can find the matching row by
     * equality.
     */
    private long currentValue(int column) {
        switch (column) {
            case TYPE_MIXED_DATE:
                return startOfDay(selected.getTimeInMillis()).getTimeInMillis();
            case TYPE_YEAR:
                return selected.get(Calendar.YEAR);
            case TYPE_MONTH:
                return selected.get(Calendar.MONTH) + 1;
            case TYPE_DAY:
                return selected.get(Calendar.DAY_OF_MONTH);
            case TYPE_HOUR:
                return selected.get(Calendar.HOUR_OF_DAY);
            default:
                return selected.get(Calendar.MINUTE);
        }
    }

    /**
     * Midnight in the default time zone, the same zone the mixed-date rows are built in.
     */
    private static Calendar startOfDay(long millis) {
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(millis);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day;
    }

    @Override
    protected void onConfirmed() {
        // With no listener, confirming just closes.
        if (listener != null) {
            listener.onTimeSelect(this, getSelectedDates());
        }
    }

    /**
     * Defaults are taken when the Builder is made: selected is now, and the range is ten years
     * either side of now.
     */
    public static class Builder {
        private final Context context;
        private final int type;
        private final OnTimeSelectListener listener;
        private Formatter formatter;
        private long rangeStart;
        private long rangeEnd;
        private long selectedDate = System.currentTimeMillis();
        private int minuteOffset = 1;

        public Builder(Context context, int type, OnTimeSelectListener listener) {
            this.context = context;
            this.type = type;
            this.listener = listener;
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.YEAR, -10);
            rangeStart = calendar.getTimeInMillis();
            // Added to the calendar already moved back ten years, so this lands ten years ahead of
            // now.
            calendar.add(Calendar.YEAR, 20);
            rangeEnd = calendar.getTimeInMillis();
        }

        /**
         * Both bounds are epoch ms and inclusive.
         */
        public Builder setRangDate(long start, long end) {
            this.rangeStart = start;
            this.rangeEnd = end;
            return this;
        }

        public Builder setSelectedDate(long millis) {
            this.selectedDate = millis;
            return this;
        }

        public Builder setFormatter(Formatter formatter) {
            this.formatter = formatter;
            return this;
        }

        /** Step of the minute column, e.g. 5 gives 00, 05, 10 … */
        public Builder setTimeMinuteOffset(int offset) {
            // Values below 1 are raised to 1 when the picker is built.
            this.minuteOffset = offset;
            return this;
        }

        public TimePicker create() {
            // Builds the dialog and columns; show() still has to be called.
            return new TimePicker(this);
        }
    }
}
