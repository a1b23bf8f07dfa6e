/*
 * Bottom dialog that lets the user pick either a single month or a start/end day range on an
 * embedded wheel picker, then hands the result to an OnDateSelectListener as an RxDateSelect.
 * currentDateType holds the mode ("1" month, "2" day). In day mode, currentDayType says whether
 * the wheel is editing the start or the end date. Tab and field clicks change these flags and
 * rebuild or re-aim the picker. Every wheel scroll is written straight into the selected-date
 * fields through onTimeSelectChanged, so state follows the wheel live. Confirm formats the dates,
 * refuses a day range spanning two calendar years, notifies the listener and dismisses.
 */
package com.zalravo.plugin.wisdom.date;

import com.zalravo.shipping.waybill.module.billManagement.view.RxDateSelect;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.zalravo.comm.util.StringUtilV1;
import com.zalravo.plugin.wisdom.R;
import com.zalravo.plugin.wisdom.util.WisdomUtils;

import java.util.Calendar;
import java.util.Date;

/**
 * 智运日历控件弹框
 */
public class WisdomDatePickerDialog extends Dialog implements OnTimeSelectChangeListener, CustomListener, OnTimeSelectListener, View.OnClickListener {

    /**
     * 日期类型 1 按月  2 按天
     */
    private String currentDateType = "1";

    /**已选择的月时间*/
    private Date currentDateSelectMonth = new Date(System.currentTimeMillis());
    /**已选择的天时间   开始*/
    private Date currentDateSelectDayStart;
    /**已选择的天时间 结束*/
    private Date currentDateSelectDayEnd;
    /**按天时选择开始还是结束 1 开始 2 结束*/
    private String currentDayType = "1";
    /**
     * 默认选择的月份,天日期
     */
    private RxDateSelect initialDateSelect;

    /**
     * When null, confirm only dismisses the dialog.
     */
    private OnDateSelectListener onDateSelectListener;

    /**
     * Receives the confirmed choice: in month mode only selectMonth is set; in day mode
     * selectMonth is null and the day fields hold formatted dates.
     */
    public interface OnDateSelectListener {
        void onDateSelected(RxDateSelect selectDate);
    }

    private TextView tvMonthTab;
    private TextView tvDateTab;
    private View viewMonthIndicator;
    private View viewDateIndicator;
    private ImageView ivClose;
    private LinearLayout llDateRange;
    private TextView tvStartDate;
    private TextView tvEndDate;
    /**
     * Visible throughout day mode; confirm also re-shows it when start and end fall in different
     * years.
     */
    private TextView tvErrorHint;
    private FrameLayout flPickerContainer;
    private TextView tvClear;
    private TextView tvConfirm;

    /**
     * Replaced by createTimePicker on every mode switch, dropped in onStop and rebuilt in onStart.
     */
    private TimePickerView timePickerView;

    /**
     * Without an initial selection the month starts at now, and the day range is filled with the
     * current year when day mode is first opened.
     */
    public WisdomDatePickerDialog(@NonNull Context context) {
        super(context, R.style.MyDialogStyleBottom);
    }

    /**
     * The strings in initialDateSelect are only parsed later, in initData during onCreate.
     */
    public WisdomDatePickerDialog(@NonNull Context context, RxDateSelect initialDateSelect) {
        super(context, R.style.MyDialogStyleBottom);
        this.initialDateSelect = initialDateSelect;
    }


    /**
     * initView must run before initData, because initData's switchToMonthMode uses the views that
     * initView looks up. The picker is therefore built twice, and the second build is aimed at the
     * parsed month.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wisdom_date_picker_dialog);

        initView();
        initData();

    }

    /**
     * Window attributes are applied after super.show(). The dialog then sits on the bottom edge at
     * full width and content height, over a transparent background.
     */
    @Override
    public void show() {
        super.show();

        Window window = getWindow();
        if (null != window) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
            window.setWindowAnimations(R.style.DialogBottomAnimation);
        }
    }


    /**
     * All clickable views route to this dialog's onClick, which dispatches on the view id.
     */
    private void initView() {

        tvMonthTab = findViewById(R.id.tv_month_tab);
        tvDateTab = findViewById(R.id.tv_date_tab);
        viewMonthIndicator = findViewById(R.id.view_month_indicator);
        viewDateIndicator = findViewById(R.id.view_date_indicator);
        ivClose = findViewById(R.id.iv_close);
        llDateRange = findViewById(R.id.ll_date_range);
        tvStartDate = findViewById(R.id.tv_start_date);
        tvEndDate = findViewById(R.id.tv_end_date);
        tvErrorHint = findViewById(R.id.tv_error_hint);
        flPickerContainer = findViewById(R.id.fl_picker_container);
        tvClear = findViewById(R.id.tv_clear);
        tvConfirm = findViewById(R.id.tv_confirm);

        // 设置点击监听
        tvMonthTab.setOnClickListener(this);
        tvDateTab.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        tvStartDate.setOnClickListener(this);
        tvEndDate.setOnClickListener(this);
        tvClear.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);

        // The dialog always opens on the month tab, whatever initialDateSelect contains.
        switchToMonthMode();

    }

    /**
     * Empty strings keep the defaults. If toDateMonth yields null, switchToMonthMode falls back to
     * now. A missing day start or end is filled later by switchToDateMode.
     */
    private void initData() {
        currentDateType = "1";
        currentDateSelectMonth = new Date(System.currentTimeMillis());
        if (initialDateSelect != null) {
            String selectMonth = initialDateSelect.getSelectMonth();
            if (!TextUtils.isEmpty(selectMonth)) {
                currentDateSelectMonth = StringUtilV1.toDateMonth(selectMonth);
            }
            String selectDayStart = initialDateSelect.getSelectDayStart();

            String selectDayEnd = initialDateSelect.getSelectDayEnd();
            if (!TextUtils.isEmpty(selectDayStart)) {
                currentDateSelectDayStart = StringUtilV1.toDateDay(selectDayStart);
            }
            if (!TextUtils.isEmpty(selectDayEnd)) {
                currentDateSelectDayEnd = StringUtilV1.toDateDay(selectDayEnd);
            }
        }
        switchToMonthMode();

    }

    /**
     * The day dates are left untouched, so switching back to day mode keeps the earlier range.
     */
    private void switchToMonthMode() {
        currentDateType = "1";
        // 更新Tab状态
        tvMonthTab.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
        tvMonthTab.setTypeface(null, android.graphics.Typeface.BOLD);
        tvDateTab.setTextColor(ContextCompat.getColor(getContext(), R.color.color_666666));
        tvDateTab.setTypeface(null, android.graphics.Typeface.NORMAL);
        viewMonthIndicator.setVisibility(View.VISIBLE);
        viewDateIndicator.setVisibility(View.INVISIBLE);
        llDateRange.setVisibility(View.GONE);
        tvErrorHint.setVisibility(View.GONE);

        // Rebuilds the wheel with only year and month columns.
        createTimePicker("1");

        if (currentDateSelectMonth == null)
            currentDateSelectMonth = new Date(System.currentTimeMillis());
        setTimeDate(currentDateSelectMonth);
    }

    /**
     * Completes a half-set range within the same year before showing it. For example, an end of 10
     * May 2023 with no start gives a start of 1 January 2023. With neither set, the range becomes
     * 1 January to 31 December of the current year.
     */
    private void switchToDateMode() {
        currentDateType = "2";
        // 更新Tab状态
        tvMonthTab.setTextColor(ContextCompat.getColor(getContext(), R.color.color_666666));
        tvMonthTab.setTypeface(null, android.graphics.Typeface.NORMAL);
        tvDateTab.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
        tvDateTab.setTypeface(null, android.graphics.Typeface.BOLD);
        viewMonthIndicator.setVisibility(View.INVISIBLE);
        viewDateIndicator.setVisibility(View.VISIBLE);
        llDateRange.setVisibility(View.VISIBLE);
        tvErrorHint.setVisibility(View.VISIBLE);

        if (currentDateSelectDayStart != null || currentDateSelectDayEnd != null) {
            if (currentDateSelectDayStart == null) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(currentDateSelectDayEnd);
                int year = calendar.get(Calendar.YEAR);
                // Calendar months are zero-based, so 0 is January and 11 below is December; time
                // of day is kept from the date passed in.
                calendar.set(year, 0, 1);
                currentDateSelectDayStart = calendar.getTime();
            } else if (currentDateSelectDayEnd == null) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(currentDateSelectDayStart);
                int year = calendar.get(Calendar.YEAR);
                calendar.set(year, 11, 31);
                currentDateSelectDayEnd = calendar.getTime();
            }
        } else {
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            calendar.set(year, 0, 1);
            currentDateSelectDayStart = calendar.getTime();
            calendar.set(year, 11, 31);
            currentDateSelectDayEnd = calendar.getTime();
        }

        // Entering day mode always starts by editing the start date, so the start field is
        // highlighted and the wheel is aimed at it.
        currentDayType = "1";
        setSelectDateBg(true, false);
        createTimePicker("2");
        setTimeDate(currentDateSelectDayStart);
        updateDateRangeDisplay();
    }

    /**
     * Removes the previous wheel's views from the container before building a new one. Both modes
     * limit the wheel to 1 January 2014 through the current moment, so later dates cannot be
     * scrolled to.
     */
    private void createTimePicker(String string) {
        if (timePickerView != null) {
            flPickerContainer.removeAllViews();
            timePickerView = null;
        }

        //时间选择器 ，自定义布局
        Calendar selectDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2014, 0, 1);
        Calendar endDate = Calendar.getInstance();
        if (TextUtils.equals("1", string)) {

            endDate.setTime(new Date(System.currentTimeMillis()));
        } else {
            endDate.setTime(new Date(System.currentTimeMillis()));
        }
        // setDecorView with isDialog(false) below embeds the wheel inside flPickerContainer
        // instead of a separate popup. setDate here only gives an initial position of now;
        // setTimeDate moves the wheel afterwards.
        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(getContext(), this)
                .setLayoutRes(R.layout.wisdom_select_date_layout, this)
                .setDividerColor(Color.parseColor("#666666"))
                .setTimeSelectChangeListener(this)
                .setContentTextSize(17)
                .setDate(selectDate)
                .setTextColorCenter(Color.parseColor("#333333"))
                .isCenterLabel(true)
                .setLineSpacingMultiplier(2.0f)
                .setTextXOffset(0, 0, 0, 0, 0, 0)
                .setRangDate(startDate, endDate)
                .setDecorView(flPickerContainer);
        timePickerBuilder.setBgColor(ContextCompat.getColor(getContext(), R.color.color_ffffff));
        timePickerBuilder.isDialog(false);
        timePickerBuilder.setOutSideCancelable(false);
        // "1" shows year and month columns; any other value also shows the day column.
        if (TextUtils.equals("1", string)) {
            timePickerBuilder.setLabel("年     ", "月       ", "", "", "", "")
                    .setType(new boolean[]{true, true, false, false, false, false});
        } else {
            timePickerBuilder.setLabel("年 ", "月   ", "日   ", "", "", "")
                    .setType(new boolean[]{true, true, true, false, false, false});
        }
        timePickerView = timePickerBuilder.build();
    }

    /**
     * Does nothing when there is no picker or the date is null, leaving the wheel where it was.
     * Otherwise it moves the wheel to the date and shows it without animation.
     */
    private void setTimeDate(Date date) {
        if (timePickerView != null && date != null) {
            Calendar defaultCalendar = Calendar.getInstance();
            defaultCalendar.setTime(date);
            timePickerView.setDate(defaultCalendar);

            timePickerView.setKeyBackCancelable(false);
            timePickerView.show(false);
        }
    }

    /**
     * 更新日期范围显示
     */
    private void updateDateRangeDisplay() {
        // 开始时间
        if (currentDateSelectDayStart != null) {
            // If the formatted text splits into exactly three dash-separated parts, e.g.
            // 2024-05-10, it is shown as 2024年05月10日; any other shape is shown unchanged.
            String startTime = WisdomUtils.INSTANCE.getDayTime(currentDateSelectDayStart);
            String[] split = startTime.split("-");
            if (split.length == 3) {
                tvStartDate.setText(split[0] + "年" + split[1] + "月" + split[2] + "日");
            } else {
                tvStartDate.setText(startTime);
            }
        } else {
            // Null dates show the placeholder text instead.
            tvStartDate.setText("开始时间");
        }
        // 结束时间
        if (currentDateSelectDayEnd != null) {
            String endTime = WisdomUtils.INSTANCE.getDayTime(currentDateSelectDayEnd);
            String[] split = endTime.split("-");
            if (split.length == 3) {
                String time = split[0] + "年" + split[1] + "月" + split[2] + "日";
                tvEndDate.setText(time);
            } else {
                tvEndDate.setText(endTime);
            }
        } else {
            tvEndDate.setText("结束时间");
        }

        tvStartDate.invalidate();
        tvEndDate.invalidate();
        // 按日期类型显示或隐藏提示
        checkDateRange();
    }

    /**
     * 设置按钮的背景
     *
     * @param isStart 开始时间是否选中
     * @param isEnd   结束时间是否选中
     */
    private void setSelectDateBg(boolean isStart, boolean isEnd) {
        //isStart 开始时间是否选中
        if (isStart) {
            tvStartDate.setBackgroundResource(R.drawable.base_ui_shape_blue_solid_4radius);
            tvStartDate.setTextColor(ContextCompat.getColor(getContext(), R.color.color_5086fc));
        } else {
            tvStartDate.setBackgroundResource(R.drawable.base_ui_shape_gray_solid_4radius);
            tvStartDate.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
        }
        //isEnd 结束时间是否选中
        if (isEnd) {
            tvEndDate.setBackgroundResource(R.drawable.base_ui_shape_blue_solid_4radius);
            tvEndDate.setTextColor(ContextCompat.getColor(getContext(), R.color.color_5086fc));
        } else {
            tvEndDate.setBackgroundResource(R.drawable.base_ui_shape_gray_solid_4radius);
            tvEndDate.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
        }
    }

    /**
     * 按天模式下显示提示，按月模式下隐藏
     */
    private void checkDateRange() {
        // Only the mode decides visibility here; the year check happens on confirm.
        if (TextUtils.equals("2", currentDateType)) {
            tvErrorHint.setVisibility(View.VISIBLE);
        } else {
            tvErrorHint.setVisibility(View.GONE);
        }

    }

    /**
     * Left empty: selection is captured through onTimeSelectChanged on every scroll, not through
     * this final-select callback.
     */
    @Override
    public void onTimeSelect(Date date, View v) {
        //用来显示当前选择时间的监听。
    }

    /**
     * Each wheel change is routed into the private onTimeSelect, which updates state immediately.
     */
    @Override
    public void onTimeSelectChanged(Date date) {
        onTimeSelect(date);
    }

    /**
     * In month mode only the month field changes and the hidden range labels are not refreshed. In
     * day mode, currentDayType decides whether the start or the end date is overwritten.
     */
    private void onTimeSelect(Date date) {
        if (TextUtils.equals("1", currentDateType)) {
            currentDateSelectMonth =date;
        } else if (TextUtils.equals("2", currentDateType)) {
            if (TextUtils.equals("1", currentDayType)) {
                currentDateSelectDayStart = date;
                updateDateRangeDisplay();
                setSelectDateBg(true, false);
            } else if (TextUtils.equals("2", currentDayType)) {
                currentDateSelectDayEnd = date;
                updateDateRangeDisplay();
                setSelectDateBg(false, true);
            }
        }
    }


    /**
     * Left empty, so no views of the custom picker layout are wired here.
     */
    @Override
    public void customLayout(View v) {
        //用来定义自定义布局的监听。
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_month_tab) {
            switchToMonthMode();
        } else if (view.getId() == R.id.tv_date_tab) {
            switchToDateMode();
        } else if (view.getId() == R.id.iv_close) {
            dismiss();
        } else if (view.getId() == R.id.tv_start_date) {
            // The wheel now edits the start date; a null start defaults to now before the wheel is
            // aimed at it.
            currentDayType = "1";
            setSelectDateBg(true, false);
            if (currentDateSelectDayStart == null)
                currentDateSelectDayStart = new Date(System.currentTimeMillis());
            setTimeDate(currentDateSelectDayStart);

        } else if (view.getId() == R.id.tv_end_date) {
            currentDayType = "2";
            setSelectDateBg(false, true);
            // A missing end copies the start, so the range begins as a single day; with no start
            // either, it uses now.
            if (currentDateSelectDayEnd == null) {
                if (currentDateSelectDayStart != null) {
                    currentDateSelectDayEnd = currentDateSelectDayStart;
                } else {
                    currentDateSelectDayEnd = new Date(System.currentTimeMillis());
                }
            }
            setTimeDate(currentDateSelectDayEnd);
        } else if (view.getId() == R.id.tv_clear) {
            // Month mode resets to the current month. Day mode resets the range to 1 January of
            // this year through now and goes back to editing the start.
            if (TextUtils.equals("1", currentDateType)) {
                currentDateSelectMonth = new Date(System.currentTimeMillis());
                setTimeDate(currentDateSelectMonth);
            } else {
                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                calendar.set(year, 0, 1);
                currentDateSelectDayStart = calendar.getTime();
                currentDateSelectDayEnd = new Date(System.currentTimeMillis());
                currentDayType = "1";
                updateDateRangeDisplay();
                setSelectDateBg(true, false);
                setTimeDate(currentDateSelectDayStart);
            }
        }  else if (view.getId() == R.id.tv_confirm) {
            // A fresh RxDateSelect is built on each confirm; only the fields for the active mode
            // get values.
            RxDateSelect selectDate = new RxDateSelect();
            if (TextUtils.equals("1", currentDateType)) {
                selectDate.setSelectMonth( WisdomUtils.INSTANCE.getMonthTime(currentDateSelectMonth));
                selectDate.setSelectDayStart(null);
                selectDate.setSelectDayEnd(null);
            } else {
                if (currentDateSelectDayStart != null && currentDateSelectDayEnd != null) {
                    Calendar startCalendar = Calendar.getInstance();
                    startCalendar.setTime(currentDateSelectDayStart);
                    Calendar endCalendar = Calendar.getInstance();
                    endCalendar.setTime(currentDateSelectDayEnd);
                    // For example, 30 December 2023 to 2 January 2024 shows the hint and returns,
                    // without notifying or dismissing.
                    if (startCalendar.get(Calendar.YEAR) != endCalendar.get(Calendar.YEAR)) {

                        tvErrorHint.setVisibility(View.VISIBLE);
                        return;
                    }
                }
                selectDate.setSelectMonth(null);
                if (currentDateSelectDayStart != null) {
                    selectDate.setSelectDayStart( WisdomUtils.INSTANCE.getDayTime(currentDateSelectDayStart));
                }
                if (currentDateSelectDayEnd != null) {
                    selectDate.setSelectDayEnd( WisdomUtils.INSTANCE.getDayTime(currentDateSelectDayEnd));
                }
            }


            if (onDateSelectListener != null) {
                onDateSelectListener.onDateSelected(selectDate);
            }
            dismiss();
        }
    }

    public void setOnDateSelectListener(OnDateSelectListener listener) {
        this.onDateSelectListener = listener;
    }


    /**
     * Rebuilds the wheel after onStop dropped it, clearing any stale views left in the container.
     * The rebuilt wheel is aimed at the month or at whichever day field is being edited.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (timePickerView == null && flPickerContainer != null) {
            flPickerContainer.removeAllViews();
            createTimePicker(currentDateType);
            if (TextUtils.equals("1", currentDateType)) {
                setTimeDate(currentDateSelectMonth);
            } else {
                setTimeDate(TextUtils.equals("2", currentDayType) ? currentDateSelectDayEnd : currentDateSelectDayStart);
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (timePickerView != null) {
            timePickerView = null;
        }
    }
}
