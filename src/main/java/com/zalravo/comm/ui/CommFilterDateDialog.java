/*
 * Bottom dialog that lets the user pick either one month or a start and end day, and returns the
 * choice through OnCommFilterDateListener. The setInitial methods, called before showing, set the
 * mode and values; bindView finds the views and showValues draws the tabs and texts from the
 * fields. Tapping a date field opens a DatePickerDialog seeded from its current text, and the
 * picked date is written back as text in that field's pattern. Confirm checks the values of the
 * shown mode, orders a day range and dismisses, while clear resets all values.
 */
package com.zalravo.comm.ui;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalravo.comm.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date filter of the account lists, from the bottom: either a month ("yyyy-MM") or a range of
 * days ("yyyy-MM-dd" to "yyyy-MM-dd"). Confirm hands the choice of the shown mode to the
 * listener; clear empties both and tells the listener.
 */
public class CommFilterDateDialog extends BaseDialog implements View.OnClickListener {

    /**
     * The patterns also parse the current text, so values handed in must follow them, or the
     * picker opens on today.
     */
    private static final String YM = "yyyy-MM";
    private static final String YMD = "yyyy-MM-dd";

    public interface OnCommFilterDateListener {

        void onConfirmMonth(String yearMonth);

        void onConfirmDayRange(String startDate, String endDate);

        void onClear();
    }

    private OnCommFilterDateListener listener;
    /**
     * Defaults to false, so a dialog given no initial value opens on the day range tab.
     */
    private boolean monthMode;
    private String month;
    private String dayStart;
    private String dayEnd;

    private TextView tvTabMonth;
    private TextView tvTabDay;
    private TextView tvMonth;
    private TextView tvDayStart;
    private TextView tvDayEnd;

    public static CommFilterDateDialog instance() {
        return new CommFilterDateDialog();
    }

    /** The default start of the day range: 1 January of this year, so the range stays in one year. */
    public static String defaultStartYmd() {
        Calendar calendar = Calendar.getInstance();
        // Only year, month and day are set; the current time of day stays, and the yyyy-MM-dd
        // format drops it.
        calendar.set(calendar.get(Calendar.YEAR), Calendar.JANUARY, 1);
        return format(calendar.getTime(), YMD);
    }

    /**
     * The day range values are left as they were.
     */
    public void setInitialMonth(String yearMonth) {
        monthMode = true;
        month = yearMonth;
    }

    public void setInitialDayRange(String start, String end) {
        monthMode = false;
        dayStart = start;
        dayEnd = end;
    }

    public void setListener(OnCommFilterDateListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getDialogLayout() {
        return R.layout.comm_filter_date_dialog;
    }

    @Override
    protected String getDialogTag() {
        return "CommFilterDateDialog";
    }

    @Override
    protected DialogType getDialogType() {
        return DialogType.bottom;
    }

    @Override
    protected void bindView(@NonNull View view, @Nullable Bundle savedInstanceState) {
        tvTabMonth = view.findViewById(R.id.tv_tab_month);
        tvTabDay = view.findViewById(R.id.tv_tab_day);
        tvMonth = view.findViewById(R.id.tv_month);
        tvDayStart = view.findViewById(R.id.tv_day_start);
        tvDayEnd = view.findViewById(R.id.tv_day_end);
        tvTabMonth.setOnClickListener(this);
        tvTabDay.setOnClickListener(this);
        tvMonth.setOnClickListener(this);
        tvDayStart.setOnClickListener(this);
        tvDayEnd.setOnClickListener(this);
        view.findViewById(R.id.tv_clear).setOnClickListener(this);
        view.findViewById(R.id.tv_confirm).setOnClickListener(this);
        // The fields may have been set before the views existed, so they are drawn now.
        showValues();
    }

    private void showValues() {
        tvTabMonth.setSelected(monthMode);
        tvTabDay.setSelected(!monthMode);
        tvMonth.setVisibility(monthMode ? View.VISIBLE : View.GONE);
        tvDayStart.setVisibility(monthMode ? View.GONE : View.VISIBLE);
        tvDayEnd.setVisibility(monthMode ? View.GONE : View.VISIBLE);
        tvMonth.setText(month);
        tvDayStart.setText(dayStart);
        tvDayEnd.setText(dayEnd);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_tab_month || id == R.id.tv_tab_day) {
            // Switching tabs keeps the values of both modes; only the shown mode is confirmed.
            monthMode = id == R.id.tv_tab_month;
            showValues();
        } else if (id == R.id.tv_month) {
            // A month text parses to the first day of that month; the day picked in the dialog is
            // then dropped by the yyyy-MM format.
            pick(month, YM, value -> month = value);
        } else if (id == R.id.tv_day_start) {
            pick(dayStart, YMD, value -> dayStart = value);
        } else if (id == R.id.tv_day_end) {
            pick(dayEnd, YMD, value -> dayEnd = value);
        } else if (id == R.id.tv_clear) {
            // Clear does not wait for confirm: the listener hears onClear and the dialog closes,
            // even when nothing was set.
            month = null;
            dayStart = null;
            dayEnd = null;
            if (listener != null) {
                listener.onClear();
            }
            dismiss();
        } else if (id == R.id.tv_confirm) {
            confirm();
        }
    }

    private void confirm() {
        if (monthMode) {
            // Confirming an empty value does nothing and leaves the dialog open.
            if (TextUtils.isEmpty(month)) {
                return;
            }
            if (listener != null) {
                listener.onConfirmMonth(month);
            }
        } else {
            if (TextUtils.isEmpty(dayStart) || TextUtils.isEmpty(dayEnd)) {
                return;
            }
            // The days are "yyyy-MM-dd", so comparing the text compares the dates.
            if (dayStart.compareTo(dayEnd) > 0) {
                // A reversed range is swapped, so a start after the end still confirms; the fields
                // keep the swapped order afterwards.
                String start = dayEnd;
                dayEnd = dayStart;
                dayStart = start;
            }
            if (listener != null) {
                listener.onConfirmDayRange(dayStart, dayEnd);
            }
        }
        // Reached only after a listener call, or when no listener is set; the early returns above
        // keep the dialog open.
        dismiss();
    }

    private interface OnPicked {
        void onPicked(String value);
    }

    private void pick(String current, String pattern, OnPicked onPicked) {
        Calendar calendar = Calendar.getInstance();
        Date date = parse(current, pattern);
        if (date != null) {
            calendar.setTime(date);
        }
        // Calendar months are zero-based like DatePickerDialog's monthOfYear, so the values pass
        // through unchanged.
        new DatePickerDialog(requireContext(), (picker, year, monthOfYear, dayOfMonth) -> {
            Calendar chosen = Calendar.getInstance();
            // set keeps the current time of day; only the date parts survive formatting.
            chosen.set(year, monthOfYear, dayOfMonth);
            onPicked.onPicked(format(chosen.getTime(), pattern));
            // Redraws so the new text shows; the mode and the other values are unchanged.
            showValues();
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    private static String format(Date date, String pattern) {
        // Locale.getDefault is used for both format and parse, so text written here reads back
        // with the same locale.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    private static Date parse(String text, String pattern) {
        // Empty or unparsable text gives null, and pick then opens on today.
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }
}
