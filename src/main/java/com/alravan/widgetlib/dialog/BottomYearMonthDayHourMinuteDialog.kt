/*
 * Shows a bottom-anchored dialog with wheels for year, month, day, hour and minute, all preset to
 * the current time from a Calendar. Each wheel's listener copies its selection into the matching
 * mYear to mMinute field. Year and month changes are also pushed into the day wheel, and mDay is
 * then re-read from it. Confirm formats the five fields as text, parses that into a Date, hands it
 * to the callback if one is set, and dismisses.
 */
package com.alravan.widgetlib.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView
import com.aigestudio.wheelpicker.WheelPicker
import com.aigestudio.wheelpicker.widgets.WheelDayPicker
import com.aigestudio.wheelpicker.widgets.WheelMonthPicker
import com.aigestudio.wheelpicker.widgets.WheelYearPicker
import com.alravan.widgetlib.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 *  全局选择对话框:年月日时分选择
 */
class BottomYearMonthDayHourMinuteDialog(context: Context, yearStart: Int = 2010, yearEnd: Int = 2050):Dialog(context, R.style.widgetlib_Dialog) {

    /**
     * Each lazy lookup runs findViewById on first access, so it only works after setContentView in
     * init has run, as the init order below ensures.
     */
    private val tvConfirm by lazy { findViewById<TextView>(R.id.tvConfirm) }
    private val yearPicker by lazy { findViewById<WheelYearPicker>(R.id.yearWheel) }
    private val monthPicker by lazy { findViewById<WheelMonthPicker>(R.id.monthWheel) }
    private val dayPicker by lazy { findViewById<WheelDayPicker>(R.id.dayWheel) }
    private val hourWheel by lazy { findViewById<WheelPicker>(R.id.hourWheel) }
    private val minuteWheel by lazy { findViewById<WheelPicker>(R.id.minuteWheel) }


    /**
     * These fields, not the wheels, are what confirm formats: month is 1–12, hour 0–23 and minute
     * 0–59.
     */
    private var mYear: Int
    private var mMonth: Int
    private var mDay: Int
    private var mHour: Int
    private var mMinute: Int

    /**
     * 底部dialog年月时间选择回调
     **/
    var bottomYearMonthDayHourMinuteCallback:BottomYearMonthDayHourMinuteCallback? = null

    init {
        setContentView(R.layout.widgetlib_dialog_bottom_year_month_day_hour_minute)
        val calendar = Calendar.getInstance()

        // The frame must be set before selecting, because the position is an offset from
        // yearStart; with yearStart 2010, the year 2025 gives position 15.
        yearPicker.setYearFrame(yearStart,yearEnd)
        mYear = calendar.get(Calendar.YEAR)

        yearPicker.setSelectedItemPosition(mYear - yearStart,false)
        // The day wheel is told the new year, and mDay is refreshed from its currentDay rather
        // than kept.
        yearPicker.setOnItemSelectedListener { picker, data, position ->
            mYear = data as Int
            dayPicker.setYear(mYear)
            mDay = dayPicker.currentDay
        }

        // Calendar.MONTH is zero-based, so March gives 2, mMonth becomes 3, and the wheel position
        // is 2 again.
        mMonth = calendar.get(Calendar.MONTH) + 1
        monthPicker.setSelectedItemPosition(mMonth - 1,false)
        monthPicker.setOnItemSelectedListener { picker, data, position ->
            mMonth = data as Int
            dayPicker.setMonth(mMonth)
            mDay = dayPicker.currentDay
        }

        mDay = calendar.get(Calendar.DAY_OF_MONTH)
        // Days start at 1, so day 15 selects position 14.
        dayPicker.setSelectedItemPosition(mDay - 1,false)
        dayPicker.setOnItemSelectedListener { picker, data, position ->
            mDay = dayPicker.currentDay
        }


        // The hour value is used directly as the wheel position, and selected items arrive as
        // Strings that are parsed back to Int.
        mHour = calendar.get(Calendar.HOUR_OF_DAY)
        hourWheel.setSelectedItemPosition(mHour, false)
        hourWheel.setOnItemSelectedListener{ picker, data, position ->
            mHour = (data as String).toInt()
        }

        mMinute = calendar.get(Calendar.MINUTE)
        minuteWheel.setSelectedItemPosition(mMinute,false)
        minuteWheel.setOnItemSelectedListener { picker, data, position ->
            mMinute = (data as String).toInt()
        }

        // For year 2025, month 3, day 7, hour 9 and minute 5, the text is "2025-3-7 9:5"; parsing
        // ignores pattern letter counts for these fields, so it becomes 7 March 2025 09:05. The
        // dialog dismisses even when no callback is set.
        tvConfirm.setOnClickListener {
            val time = "${mYear}-${mMonth}-${mDay} ${mHour}:${mMinute}"
            val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
            bottomYearMonthDayHourMinuteCallback?.let {
                it.selectedYearMonthDayHourMinute(dateFormat.parse(time))
            }
            dismiss()
        }
    }

    /**
     * Full width and bottom gravity are applied only after super.show(), on each call.
     */
    override fun show() {
        super.show()
        window?.let {
            it.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            val lp: WindowManager.LayoutParams? = it.attributes
            lp?.gravity = Gravity.BOTTOM
            it.attributes = lp
        }
    }

    interface BottomYearMonthDayHourMinuteCallback{
        fun selectedYearMonthDayHourMinute(date: Date)
    }

}
