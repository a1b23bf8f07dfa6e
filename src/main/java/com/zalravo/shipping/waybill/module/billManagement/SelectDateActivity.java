/*
 * Lets the user pick either one month or a start and end day, and returns the choice to the
 * calling activity. onCreate reads the mode, the prefilled dates and the hint settings from the
 * launching Intent, then initData builds a pickerview time picker embedded in the content frame.
 * Each wheel scroll passes through onTimeSelect(Date) into the active field, which currentDateType
 * and currentDayType track. The toolbar's right button makes the picker hand its date to
 * onTimeSelect(Date, View), which packs the label texts into an RxDateSelect result. Clicks on the
 * fields, the mode switch and the clear icon change the active field and reposition the picker.
 */
package com.zalravo.shipping.waybill.module.billManagement;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.calvidor.lib.ui.AbstractLifecycleActivity;
import com.calvidor.lib.ui.dialog.DialogBuilder;
import com.zalravo.comm.util.StringUtilV1;
import com.zalravo.comm.utils.ex.ViewUtil;
import com.zalravo.comm.widget.AppToolber;
import com.zalravo.shipping.waybill.R;
import com.zalravo.shipping.waybill.module.billManagement.view.RxDateSelect;
import com.zalravo.shipping.waybill.util.WisdomUtils;

import java.util.Calendar;
import java.util.Date;

/**
 * The activity serves as its own picker listener, layout callback and click handler, so every
 * picker event and tap lands in the methods below.
 */
public class SelectDateActivity extends AbstractLifecycleActivity implements OnTimeSelectChangeListener, CustomListener, OnTimeSelectListener, View.OnClickListener {

    public static final String SELECT_DAY_START = "selectDayStart";

    public static final String SELECT_DAY_END = "selectDayEND";

    /**
     * Shares its key string with SELECT_DAY_END, so both constants address the same Intent extra.
     */
    public static final String SELECT_MONTH = "selectDayEND";

    public static final String SELECT_TIME_DATE = "selectDate";

    /**
     * Carries "1" for month mode or "2" for day mode, both in the launching Intent and in the
     * returned result.
     */
    public static final String SELECT_TIME_DATE_TYPE = "selectDateType";
    public static final String SHOW_TIME_REMIND = "show_time_remind";
    public static final String REMIND_TXT = "remindTxt";
    private AppToolber appToolber;

    private FrameLayout flContent;

    private LinearLayout llDateSwitch;
    private TextView tvSelectType;
    private TextView tvSelectDate;
    private ImageView ivClear;

    private LinearLayout llDaySelect;
    private TextView tvSelectStartDate;
    private View lineStartDate;
    private TextView tvSelectEndDate;
    private View lineEndDate;
    private TextView tvTimeRemind;
    private View lineMonthDate;


    //1按月选择 2按日选择
    private String currentDateType = "1";
    //1开始日期 2结束日期
    private String currentDayType = "1";

    //保存选中数据
    private String remindTxt;
    /**
     * Starts at the current time, so month mode has a date before any scroll; the two day fields
     * stay null until a day is chosen or defaulted.
     */
    private Date currentDateSelectMonth = new Date(System.currentTimeMillis());
    private Date currentDateSelectDayStart;
    private Date currentDateSelectDayEnd;

    //是否需要显示时间跨度
    private boolean showTimeRemind;

    /**
     * Holds whichever picker setTimePickerType built last, for month or day mode; each mode switch
     * rebuilds it.
     */
    private TimePickerView timePickerMonth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_date_activity);
        // The hint extras are read before initView because initView uses them to set the hint
        // text.
        showTimeRemind = getIntent().getBooleanExtra(SHOW_TIME_REMIND, false);
        remindTxt = getIntent().getStringExtra(REMIND_TXT);
        // A missing or empty type falls back to month mode ("1").
        currentDateType = getIntent().getStringExtra(SelectDateActivity.SELECT_TIME_DATE_TYPE);
        if (TextUtils.isEmpty(currentDateType)) {
            currentDateType = "1";
        }
        initView();
        if (TextUtils.equals(currentDateType, "1")) {//按月选中
            // Month mode takes its initial month from the SELECT_DAY_END extra and parses it with
            // toDateMonth.
            String firstSelect = getIntent().getStringExtra(SelectDateActivity.SELECT_DAY_END);
            if (!TextUtils.isEmpty(firstSelect)) {
                currentDateSelectMonth = StringUtilV1.toDateMonth(firstSelect);
            }
        } else if (TextUtils.equals(currentDateType, "2")) {//按日选中
            String firstSelect = getIntent().getStringExtra(SelectDateActivity.SELECT_DAY_START);
            if (!TextUtils.isEmpty(firstSelect)) {
                currentDateSelectDayStart = StringUtilV1.toDateDay(firstSelect);
            }
            String lastSelect = getIntent().getStringExtra(SelectDateActivity.SELECT_DAY_END);
            if (!TextUtils.isEmpty(lastSelect)) {
                currentDateSelectDayEnd = StringUtilV1.toDateDay(lastSelect);
            }
        } else {
            // For any other type only the current month is written; initData matches neither
            // branch, so no picker is built.
            String initMonth = WisdomUtils.INSTANCE.getCurrentMonth();
            tvSelectDate.setText(initMonth);
        }
        //初始化时间数据
        initData();
        // These run after initData, so the month and start labels end up highlighted whatever
        // showMonthView chose; only one of them is visible in a given mode.
        setSelectMonthBg(true);
        setSelectStartBg(true);
    }

    //设置选中按月
    private void setSelectMonthBg(boolean isSelect) {
        // Active fields use #5086fc for text and underline, inactive ones #666666; the start and
        // end setters below follow the same pattern.
        if (isSelect) {
            tvSelectDate.setTextColor(Color.parseColor("#5086fc"));
            lineMonthDate.setBackgroundColor(Color.parseColor("#5086fc"));
        } else {
            tvSelectDate.setTextColor(Color.parseColor("#666666"));
            lineMonthDate.setBackgroundColor(Color.parseColor("#666666"));
        }
    }

    //设置开始日期选中
    private void setSelectStartBg(boolean isSelect) {
        if (isSelect) {
            tvSelectStartDate.setTextColor(Color.parseColor("#5086fc"));
            lineStartDate.setBackgroundColor(Color.parseColor("#5086fc"));
        } else {
            tvSelectStartDate.setTextColor(Color.parseColor("#666666"));
            lineStartDate.setBackgroundColor(Color.parseColor("#666666"));
        }
    }

    //设置结束日期选中
    private void setSelectEndBg(boolean isSelect) {
        if (isSelect) {
            tvSelectEndDate.setTextColor(Color.parseColor("#5086fc"));
            lineEndDate.setBackgroundColor(Color.parseColor("#5086fc"));
        } else {
            tvSelectEndDate.setTextColor(Color.parseColor("#666666"));
            lineEndDate.setBackgroundColor(Color.parseColor("#666666"));
        }
    }

    private void initData() {
        // monthType or dayType builds and shows the picker, showMonthView swaps the visible field
        // row, and onTimeSelect writes the starting date into the label. In day mode dayType has
        // already made the start non-null, and currentDayType is still "1", so the start label is
        // filled.
        if (TextUtils.isEmpty(currentDateType)) {//按月选中
            monthType();
            showMonthView();
            onTimeSelect(currentDateSelectMonth);
        } else if (TextUtils.equals("1", currentDateType)) {//按月选中
            monthType();
            showMonthView();
            onTimeSelect(currentDateSelectMonth);
        } else if (TextUtils.equals("2", currentDateType)) {//按日选中
            dayType();
            showMonthView();
            onTimeSelect(currentDateSelectDayStart);
        }
    }

    private void initView() {
        appToolber = findViewById(R.id.appToolber);
        tvTimeRemind = findViewById(R.id.tvTimeRemind);
        tvTimeRemind.setText(remindTxt);
        // Visibility depends only on remindTxt here; monthType and dayType set it again when
        // initData runs.
        ViewUtil.setVisible(tvTimeRemind, !TextUtils.isEmpty(remindTxt));
        if (showTimeRemind) {
            // With SHOW_TIME_REMIND set, a fixed one-year-span hint replaces any REMIND_TXT text.
            tvTimeRemind.setText("最长可查找时间跨度一年的交易");
        } else {
            tvTimeRemind.setText(remindTxt);
        }
        llDateSwitch = findViewById(R.id.ll_date_switch);
        tvSelectDate = findViewById(R.id.tv_select_date);
        ivClear = findViewById(R.id.iv_clear);
        llDateSwitch.setOnClickListener(this);
        tvSelectDate.setOnClickListener(this);
        tvSelectStartDate = findViewById(R.id.tv_select_start_date);
        tvSelectStartDate.setOnClickListener(this);
        lineStartDate = findViewById(R.id.line_start_date);
        tvSelectEndDate = findViewById(R.id.tv_select_end_date);
        tvSelectEndDate.setOnClickListener(this);
        lineEndDate = findViewById(R.id.line_end_date);
        llDaySelect = findViewById(R.id.ll_day_select);
        ivClear.setOnClickListener(this);
        flContent = findViewById(R.id.fl_content);
        lineMonthDate = findViewById(R.id.line_month_date);

        // returnData passes the picker's current date to the OnTimeSelectListener given to the
        // builder, which is onTimeSelect(Date, View); that method sets the result and finishes.
        appToolber.setRightOnClickListener(v -> timePickerMonth.returnData());
        appToolber.setLeftOnClickListener(v -> {
            // Closing from the left button sets no result, so the caller receives RESULT_CANCELED.
            timePickerMonth = null;
            finish();
        });
        tvSelectType = findViewById(R.id.tv_select_type);
    }

    //构建时间选择控件
    private TimePickerBuilder createDayTimePicker() {

        // The same Calendar is both the initial date and the upper bound of the range, so dates
        // after now cannot be selected.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so the lower bound is 23 February 2014.
        startDate.set(2014, 1, 23);

        // The builder's second argument registers this activity as the OnTimeSelectListener, and
        // setDecorView with isDialog(false) puts the picker inside flContent rather than in a
        // dialog.
        return new TimePickerBuilder(this, this)//
                .setLayoutRes(R.layout.wisdom_select_date_layout, this)//
                .setDividerColor(Color.parseColor("#999999"))//
                .setTimeSelectChangeListener(this)//
                .setContentTextSize(20)//
                .setDate(selectedDate)//
                .setTextColorCenter(Color.parseColor("#333333"))//
                .isCenterLabel(true)
                .setLineSpacingMultiplier(2f)//
                .setTextXOffset(0, 0, 0, 0, 0, 0)//
                .setRangDate(startDate, selectedDate)
                .setDecorView(flContent)
                .setBgColor(ContextCompat.getColor(this, R.color.white))
                .isDialog(false)
                .setOutSideCancelable(false);
    }

    private void setTimePickerType(String selectType) {
        // "1" shows only the year and month wheels; any other value also shows the day wheel. The
        // boolean array covers year, month, day, hour, minute and second in that order.
        if (TextUtils.equals("1", selectType)) {
            timePickerMonth = createDayTimePicker().setLabel("年     ", "月       ", "", "", "", "")
                    .setType(new boolean[]{true, true, false, false, false, false}) // 年月日时分秒分别是否可见  true表示可见
                    .build();
        } else {
            timePickerMonth = createDayTimePicker().setLabel("年 ", "月   ", "日   ", "", "", "")
                    .setType(new boolean[]{true, true, true, false, false, false}) // 年月日时分秒分别是否可见  true表示可见
                    .build();
        }
    }

    private void setTimeDate(Date date) {
        Calendar selectedDate = Calendar.getInstance();
        // A null date, for example after the clear icon, positions the wheels at the current time.
        if (date == null) {
            date = new Date(System.currentTimeMillis());
        }
        selectedDate.setTime(date);
        timePickerMonth.setDate(selectedDate);
        // Key-back cancel is turned off, so the Back key reaches this activity's onKeyDown rather
        // than closing the picker.
        timePickerMonth.setKeyBackCancelable(false);
        timePickerMonth.show(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        timePickerMonth = null;
    }

    @Override
    public void customLayout(View v) {

    }

    @Override
    public void onTimeSelectChanged(Date date) {
        // Every wheel movement, not just confirmation, updates the active field and its stored
        // date at once.
        onTimeSelect(date);
    }

    private void onTimeSelect(Date date) {
        // At most one of the three blocks applies, chosen by mode and by whether the start ("1")
        // or end ("2") day is being edited.
        if (TextUtils.equals("1", currentDateType)) {//选中按月模式
            currentDateSelectMonth = date;
            String currentMonth = WisdomUtils.INSTANCE.getMonthTime(date);
            tvSelectDate.setText(currentMonth);
            setSelectMonthBg(true);
        }

        if (TextUtils.equals("2", currentDateType) && TextUtils.equals("1", currentDayType)) {//按日模式并且滑动开始日期模式
            currentDateSelectDayStart = date;
            String currentMonth = WisdomUtils.INSTANCE.getDayTimeV1(date);
            tvSelectStartDate.setText(currentMonth);
            setSelectStartBg(true);
        }

        if (TextUtils.equals("2", currentDateType) && TextUtils.equals("2", currentDayType)) {//按日模式并且滑动结束日期模式
            currentDateSelectDayEnd = date;
            String currentMonth = WisdomUtils.INSTANCE.getDayTimeV1(date);
            tvSelectEndDate.setText(currentMonth);
            setSelectEndBg(true);
        }
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        //返回对象
        RxDateSelect rxDateSelect = new RxDateSelect();
        // The result is built from the label texts, not the stored Dates, so the clear
        // placeholders have to be mapped back here.
        if (TextUtils.equals("1", currentDateType)) {//按月选择
            String showMonth = tvSelectDate.getText().toString().trim();
            String currentMonth = WisdomUtils.INSTANCE.getCurrentMonth();
            // If the month was cleared and never scrolled again, the "选择月份" placeholder turns into
            // the current month.
            showMonth = TextUtils.equals(showMonth, "选择月份") ? currentMonth : showMonth;
            rxDateSelect.setSelectMonth(showMonth);
        }

        if (TextUtils.equals("2", currentDateType)) {//按日选择  此类数据需要校验数据正确性
            String showMonth = tvSelectStartDate.getText().toString().trim();
            String currentStartMonth = WisdomUtils.INSTANCE.getCurrentDay();
            // A cleared start becomes today, but a cleared end becomes an empty string, which
            // skips the same-year check below.
            rxDateSelect.setSelectDayStart(TextUtils.equals("开始时间", showMonth) ? currentStartMonth : showMonth);

            String endMonth = tvSelectEndDate.getText().toString().trim();
            String currentEndMonth = "";
            rxDateSelect.setSelectDayEnd(TextUtils.equals("结束时间", endMonth) ? currentEndMonth : endMonth);

            //校验时间是否在同一个自然年度
            if (!TextUtils.isEmpty(rxDateSelect.getSelectDayStart()) && !TextUtils.isEmpty(rxDateSelect.getSelectDayEnd())) {
                try {
                    // The first four characters of each label are compared. For example, a start
                    // beginning "2023" and an end beginning "2024" show the dialog and return, so
                    // the activity stays open for correction.
                    String startYear = rxDateSelect.getSelectDayStart().substring(0, 4);
                    String endYear = rxDateSelect.getSelectDayEnd().substring(0, 4);
                    if (!TextUtils.equals(startYear, endYear)) {
                        DialogBuilder dialogBuilder = new DialogBuilder();
                        dialogBuilder.setMessage("开始时间和结束时间需在同一个自然年度");
                        dialogBuilder.setHideCancel(true);
                        dialogBuilder.setOKText("我知道了");
                        showDialog(dialogBuilder);
                        return;
                    }
                } catch (Exception e) {
                    showToast("请选择正常日期");
                    return;
                }
            }
        }
        // The caller reads RxDateSelect back through getSelectTime and the mode through
        // SELECT_TIME_DATE_TYPE.
        Intent it = new Intent();
        it.putExtra(SelectDateActivity.SELECT_TIME_DATE, rxDateSelect);
        it.putExtra(SelectDateActivity.SELECT_TIME_DATE_TYPE, currentDateType);
        setResult(Activity.RESULT_OK, it);
        finish();
    }

    /**
     * Convenience for the caller's result handler; a null Intent gives null instead of throwing.
     */
    public static RxDateSelect getSelectTime(Intent it) {
        if (it == null) {
            return null;
        }
        return it.getParcelableExtra(SelectDateActivity.SELECT_TIME_DATE);
    }

    @Override
    public void onClick(View v) {
        // Toggling the mode rebuilds the picker but keeps the stored dates, so switching back
        // restores the earlier month or days.
        if (v.getId() == R.id.ll_date_switch) {
            if (TextUtils.equals("1", currentDateType)) {
                dayType();
            } else {
                monthType();
            }
            showMonthView();
        } else if (v.getId() == R.id.tv_select_date) {
            setSelectMonthBg(true);
            setSelectStartBg(false);
            setSelectEndBg(false);
            // The month can be null after the clear icon; it is reset to now before the label and
            // picker are updated.
            if (currentDateSelectMonth == null) {
                currentDateSelectMonth = new Date(System.currentTimeMillis());
            }
            tvSelectDate.setText(WisdomUtils.INSTANCE.getMonthTime(currentDateSelectMonth));
            setTimeDate(currentDateSelectMonth);
        } else if (v.getId() == R.id.tv_select_start_date) {
            // Setting currentDayType first makes later scrolls write into the start field.
            currentDayType = "1";
            setSelectMonthBg(false);
            setSelectStartBg(true);
            setSelectEndBg(false);
            // With no dates, the start defaults to now; with only an end, the start copies the end
            // so the picker opens on a nearby date.
            if (currentDateSelectDayStart == null && currentDateSelectDayEnd == null) {
                currentDateSelectDayStart = new Date(System.currentTimeMillis());
            } else if (currentDateSelectDayStart == null) {
                currentDateSelectDayStart = currentDateSelectDayEnd;
            }
            tvSelectStartDate.setText(WisdomUtils.INSTANCE.getDayTimeV1(currentDateSelectDayStart));
            setTimeDate(currentDateSelectDayStart);
        } else if (v.getId() == R.id.tv_select_end_date) {
            setSelectMonthBg(false);
            setSelectStartBg(false);
            setSelectEndBg(true);
            // Later scrolls now write into the end field; a missing end copies the start, or
            // becomes now when both are missing.
            currentDayType = "2";
            if (currentDateSelectDayEnd == null && currentDateSelectDayStart == null) {
                currentDateSelectDayEnd = new Date(System.currentTimeMillis());
            } else if (currentDateSelectDayEnd == null) {
                currentDateSelectDayEnd = currentDateSelectDayStart;
            }
            tvSelectEndDate.setText(WisdomUtils.INSTANCE.getDayTimeV1(currentDateSelectDayEnd));
            setTimeDate(currentDateSelectDayEnd);
        } else if (v.getId() == R.id.iv_clear) {
            // Clearing nulls the dates and restores the placeholder texts that onTimeSelect(Date,
            // View) maps to defaults; the picker stays visible, so the next scroll fills the field
            // again.
            if (TextUtils.equals("1", currentDateType)) {
                currentDateSelectMonth = null;
                tvSelectDate.setText("选择月份");
                setSelectMonthBg(false);
            } else if (TextUtils.equals("2", currentDateType)) {
                currentDateSelectDayStart = null;
                tvSelectStartDate.setText("开始时间");
                setSelectStartBg(false);
                currentDateSelectDayEnd = null;
                tvSelectEndDate.setText("结束时间");
                setSelectEndBg(false);
            }
        }
    }

    //按月选择
    private void monthType() {
        // The span hint applies only to day mode, so month mode always hides it.
        ViewUtil.setVisible(tvTimeRemind, false);
        currentDateType = "1";
        tvSelectType.setText("按月选择");
        setTimePickerType("1");
        if (currentDateSelectMonth == null) {
            currentDateSelectMonth = new Date(System.currentTimeMillis());
        }
        setTimeDate(currentDateSelectMonth);
    }

    //按日选择
    private void dayType() {
        // A non-empty REMIND_TXT always shows the hint; otherwise SHOW_TIME_REMIND decides.
        if (!TextUtils.isEmpty(remindTxt)) {
            ViewUtil.setVisible(tvTimeRemind, true);
        } else {
            ViewUtil.setVisible(tvTimeRemind, showTimeRemind);
        }
        currentDateType = "2";
        tvSelectType.setText("按日选择");
        setTimePickerType("2");
        // Day mode positions the picker at the field being edited; a missing start becomes now. The
        // end stays null.
        if (currentDateSelectDayStart == null) {
            currentDateSelectDayStart = new Date(System.currentTimeMillis());
        }
        // The end is used only while the end field is active and already has a date.
        if (TextUtils.equals("2", currentDayType) && currentDateSelectDayEnd != null) {
            setTimeDate(currentDateSelectDayEnd);
        } else {
            setTimeDate(currentDateSelectDayStart);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen without setting a result, so the caller sees RESULT_CANCELED, the
        // same as the left toolbar button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    //根据选择模式切换显示
    private void showMonthView() {
        // Month mode shows the single month label and its underline. Day mode hides them, shows
        // the start and end row, and highlights whichever field currentDayType marks as active.
        if (TextUtils.equals("1", currentDateType)) {//选中按月模式
            tvSelectDate.setVisibility(View.VISIBLE);
            llDaySelect.setVisibility(View.GONE);
            lineMonthDate.setVisibility(View.VISIBLE);
            setSelectMonthBg(true);
            setSelectStartBg(false);
            setSelectEndBg(false);
        }

        if (TextUtils.equals("2", currentDateType) && TextUtils.equals("1", currentDayType)) {//按日模式并且滑动开始日期模式
            tvSelectDate.setVisibility(View.GONE);
            lineMonthDate.setVisibility(View.GONE);
            llDaySelect.setVisibility(View.VISIBLE);
            setSelectMonthBg(false);
            setSelectStartBg(true);
            setSelectEndBg(false);
        }

        if (TextUtils.equals("2", currentDateType) && TextUtils.equals("2", currentDayType)) {//按日模式并且滑动结束日期模式
            tvSelectDate.setVisibility(View.GONE);
            lineMonthDate.setVisibility(View.GONE);
            llDaySelect.setVisibility(View.VISIBLE);
            setSelectMonthBg(false);
            setSelectStartBg(false);
            setSelectEndBg(true);
        }
    }
}
