/*
 * Shows a bottom dialog of five DatePickerView wheels (year, month, day, hour, minute) for picking
 * a moment between two bounds, and hands the choice back as "yyyy-MM-dd HH:mm". The constructor
 * parses the bounds and wires each wheel to select, which writes the wheel's value into
 * selectedCalendar, clamps it into the range and calls refresh to rebuild every wheel around the
 * new value. show seeds selectedCalendar from a string before opening. If either bound fails to
 * parse, canAccess stays false, no dialog or binding is built, and the other public methods return
 * at once.
 */
package com.zalravo.certificate.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.zalravo.certificate.R;
import com.zalravo.certificate.databinding.CustomDatePickerBinding;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 日期选择弹窗：年、月、日（可选时、分）五个滚轮，只能选 startDate 到 endDate（"yyyy-MM-dd HH:mm"）
 * 之间的时间，选定后以 "yyyy-MM-dd HH:mm" 交给 ResultHandler。
 */
public class CustomDatePicker {

    public interface ResultHandler {
        void handle(String time);
    }

    /**
     * Used both to parse the two bounds and to format the result, so all three share one format.
     */
    private static final String FORMAT = "yyyy-MM-dd HH:mm";

    private final ResultHandler handler;
    private final Calendar startCalendar = Calendar.getInstance();
    private final Calendar endCalendar = Calendar.getInstance();
    private final Calendar selectedCalendar = Calendar.getInstance();
    private Dialog dialog;
    private CustomDatePickerBinding binding;
    private boolean canAccess;
    /**
     * Hour and minute wheels are refilled in refresh only while this is true; while false, the
     * result still carries selectedCalendar's hour and minute.
     */
    private boolean showTime;

    public CustomDatePicker(Context context, String title, ResultHandler resultHandler, String startDate, String endDate) {
        this.handler = resultHandler;
        SimpleDateFormat format = new SimpleDateFormat(FORMAT, Locale.CHINA);
        try {
            startCalendar.setTime(format.parse(startDate));
            endCalendar.setTime(format.parse(endDate));
            canAccess = true;
        } catch (ParseException e) {
            canAccess = false;
            return;
        }
        dialog = new Dialog(context);
        // The back key does not close the dialog; only the cancel and select buttons do.
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = CustomDatePickerBinding.inflate(dialog.getLayoutInflater());
        dialog.setContentView(binding.getRoot());
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        binding.tvTitle.setText(title);
        binding.tvCancle.setOnClickListener(v -> dialog.dismiss());
        binding.tvSelect.setOnClickListener(v -> {
            // selectedCalendar is clamped on every change, so the handed-back time always lies
            // within the bounds.
            handler.handle(new SimpleDateFormat(FORMAT, Locale.CHINA).format(selectedCalendar.getTime()));
            dialog.dismiss();
        });
        binding.yearPv.setOnSelectListener(text -> select(Calendar.YEAR, text));
        binding.monthPv.setOnSelectListener(text -> select(Calendar.MONTH, text));
        binding.dayPv.setOnSelectListener(text -> select(Calendar.DAY_OF_MONTH, text));
        binding.hourPv.setOnSelectListener(text -> select(Calendar.HOUR_OF_DAY, text));
        binding.minutePv.setOnSelectListener(text -> select(Calendar.MINUTE, text));
        // Time wheels start hidden; a caller wanting them calls showSpecificTime(true) before
        // show.
        showSpecificTime(false);
    }

    /** 打开弹窗，滚轮停在 time（"yyyy-MM-dd" 或 "yyyy-MM-dd HH:mm"）上，超出范围时停在最近的一端 */
    public void show(String time) {
        if (!canAccess) {
            return;
        }
        // A 10-character string is taken as a date alone and gets midnight, so "yyyy-MM-dd"
        // becomes "yyyy-MM-dd 00:00".
        String full = time != null && time.length() == 10 ? time + " 00:00" : time;
        try {
            selectedCalendar.setTime(new SimpleDateFormat(FORMAT, Locale.CHINA).parse(full));
        } catch (ParseException | NullPointerException e) {
            selectedCalendar.setTime(new Date());
        }
        clamp();
        refresh();
        dialog.show();
    }

    public void showSpecificTime(boolean show) {
        if (!canAccess) {
            return;
        }
        showTime = show;
        int visibility = show ? View.VISIBLE : View.GONE;
        binding.hourPv.setVisibility(visibility);
        binding.hourText.setVisibility(visibility);
        binding.minutePv.setVisibility(visibility);
        binding.minuteText.setVisibility(visibility);
    }

    public void setIsLoop(boolean isLoop) {
        if (!canAccess) {
            return;
        }
        binding.yearPv.setIsLoop(isLoop);
        binding.monthPv.setIsLoop(isLoop);
        binding.dayPv.setIsLoop(isLoop);
        binding.hourPv.setIsLoop(isLoop);
        binding.minutePv.setIsLoop(isLoop);
    }

    public void setDayIsLoop(boolean isLoop) {
        if (canAccess) {
            binding.dayPv.setIsLoop(isLoop);
        }
    }

    public void setMonIsLoop(boolean isLoop) {
        if (canAccess) {
            binding.monthPv.setIsLoop(isLoop);
        }
    }

    /**
     * Wheel text is the number itself; the month wheel shows 1 to 12, hence the minus one against
     * Calendar's zero-based MONTH.
     */
    private void select(int field, String text) {
        int value = Integer.parseInt(text);
        if (field == Calendar.MONTH) {
            // 换月时日不超过该月天数
            int day = selectedCalendar.get(Calendar.DAY_OF_MONTH);
            // Setting day 1 first stops a lenient roll-over: on day 31, picking month 02 would
            // otherwise land in March; instead the day becomes min(31, 28 or 29).
            selectedCalendar.set(Calendar.DAY_OF_MONTH, 1);
            selectedCalendar.set(Calendar.MONTH, value - 1);
            selectedCalendar.set(Calendar.DAY_OF_MONTH, Math.min(day, selectedCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
        } else if (field == Calendar.YEAR) {
            // The same guard for years: day 29 of month 02, moved to a non-leap year, becomes 28.
            int day = selectedCalendar.get(Calendar.DAY_OF_MONTH);
            selectedCalendar.set(Calendar.DAY_OF_MONTH, 1);
            selectedCalendar.set(Calendar.YEAR, value);
            selectedCalendar.set(Calendar.DAY_OF_MONTH, Math.min(day, selectedCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
        } else {
            // Day, hour and minute come from lists already bounded by the month's length and the
            // day range, so they are set directly.
            selectedCalendar.set(field, value);
        }
        clamp();
        refresh();
    }

    /**
     * Pulls the whole selection back to the nearest bound; e.g. with a start at 10:30 on the first
     * day, picking hour 09 snaps day, hour and minute to the start.
     */
    private void clamp() {
        if (selectedCalendar.before(startCalendar)) {
            selectedCalendar.setTime(startCalendar.getTime());
        } else if (selectedCalendar.after(endCalendar)) {
            selectedCalendar.setTime(endCalendar.getTime());
        }
    }

    /** 按选中的年、月、日重排各滚轮可选的数值，首尾年月只留范围内的部分 */
    private void refresh() {
        // Months narrow only in the first or last year, days only in the first or last month of
        // those years; e.g. a start in month 3, day 15 gives months 3 to 12 and, in month 3, days
        // 15 to 31.
        int year = selectedCalendar.get(Calendar.YEAR);
        int month = selectedCalendar.get(Calendar.MONTH) + 1;
        int day = selectedCalendar.get(Calendar.DAY_OF_MONTH);
        int startYear = startCalendar.get(Calendar.YEAR);
        int endYear = endCalendar.get(Calendar.YEAR);
        boolean firstYear = year == startYear;
        boolean lastYear = year == endYear;
        int minMonth = firstYear ? startCalendar.get(Calendar.MONTH) + 1 : 1;
        int maxMonth = lastYear ? endCalendar.get(Calendar.MONTH) + 1 : 12;
        boolean firstMonth = firstYear && month == minMonth;
        boolean lastMonth = lastYear && month == maxMonth;
        int minDay = firstMonth ? startCalendar.get(Calendar.DAY_OF_MONTH) : 1;
        // Away from the end bound the day list follows the selected month's real length, 28 to 31.
        int maxDay = lastMonth ? endCalendar.get(Calendar.DAY_OF_MONTH) : selectedCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        fill(binding.yearPv, startYear, endYear, year, "%d");
        fill(binding.monthPv, minMonth, maxMonth, month, "%02d");
        fill(binding.dayPv, minDay, maxDay, day, "%02d");
        if (showTime) {
            // Hour and minute lists span the full day even on a bound day; clamp pulls any
            // out-of-range pick back.
            fill(binding.hourPv, 0, 23, selectedCalendar.get(Calendar.HOUR_OF_DAY), "%02d");
            fill(binding.minutePv, 0, 59, selectedCalendar.get(Calendar.MINUTE), "%02d");
        }
    }

    /**
     * setData resets the wheel to its first item, then setSelected finds selected by the same
     * pattern; a value not in the list leaves the first item selected. A single-item list is made
     * unscrollable.
     */
    private static void fill(DatePickerView view, int from, int to, int selected, String pattern) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(String.format(Locale.CHINA, pattern, i));
        }
        view.setData(list);
        view.setSelected(String.format(Locale.CHINA, pattern, selected));
        view.setCanScroll(list.size() > 1);
    }
}
