/*
 * Bottom dialog that picks a date range, either as a whole month or as a start day and an end day.
 * On confirm it hands the range to `bottomTimeCallback` as two "yyyy/MM/dd" strings. `initDialog`
 * runs once from each constructor: it wires the mode tabs, sets both panels to today and makes
 * every day-wheel change call `fillDate`. `fillDate` writes the day wheels' date into the field
 * chosen by `selectStartOrEndDay`, and rejects a start after the end or an end before the start.
 * In day mode, confirm reads the range back from those two field texts, so the texts hold the
 * selected range.
 */
package com.zalravo.shipping.waybill.module.widget.pop

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout

import com.aigestudio.wheelpicker.widgets.WheelDayPicker
import com.aigestudio.wheelpicker.widgets.WheelMonthPicker
import com.aigestudio.wheelpicker.widgets.WheelYearPicker
import com.zalravo.shipping.waybill.R
import com.zalravo.shipping.waybill.util.Utils

import java.util.Calendar

class SelectTimeDialog : Dialog {

    /**
     * The first format is what the callback receives. The second is what the day fields display
     * and what `fillDate` parses back.
     */
    private val FORMAT_RETURN_DATE = "yyyy/MM/dd"
    private val FORMAT_INNER_SHOW_DATE = "yyyy年MM月dd号"

    /**
     * Tells confirm which panel to read. The tab clicks update it.
     */
    private var selectType: Int = SELECT_BY_MONTH
    /**
     * Says which day field the day wheels currently write into. Tapping a field switches it.
     */
    private var selectStartOrEndDay = SELECT_START_DAY
    /**
     * The range of years on both year wheels. The start year is also the offset that turns a year
     * into a wheel position.
     */
    private var mStartYear = 2021
    private var mEndYear = 2100
    var bottomTimeCallback: BottomTimeCallback? = null

    /**
     * The content view must be set before `initDialog`, because every view lookup there depends on
     * it.
     */
    constructor(context: Context, startYear: Int, endYear: Int) : super(context) {
        setContentView(R.layout.dialog_select_date)
        mStartYear = startYear
        mEndYear = endYear
        initDialog()
    }

    constructor(context: Context, startYear: Int, endYear: Int, selectType: Int) : super(context) {
        setContentView(R.layout.dialog_select_date)
        mStartYear = startYear
        mEndYear = endYear
        this.selectType = selectType
        initDialog()
    }

    /**
     * Another name for `bottomTimeCallback`; reads and writes go to the same field.
     */
    var bottomYearMonthCallback: BottomTimeCallback?
        get() = bottomTimeCallback
        set(value) {
            this.bottomTimeCallback = value
        }

    private fun initDialog() {
        findViewById<TextView>(R.id.tvBack).setOnClickListener {
            dismiss();
        }
        findViewById<TextView>(R.id.select_by_month).setOnClickListener {
            selectType = SELECT_BY_MONTH
            findViewById<TextView>(R.id.select_by_month).setBackgroundColor(Color.parseColor("#26B0E1"))
            findViewById<TextView>(R.id.select_by_day).setBackgroundColor(Color.parseColor("#cccccc"))
            findViewById<ConstraintLayout>(R.id.layout_select_by_month).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.layout_select_by_day).visibility = View.GONE
        }
        findViewById<TextView>(R.id.select_by_day).setOnClickListener {
            selectType = SELECT_BY_DAY
            findViewById<TextView>(R.id.select_by_month).setBackgroundColor(Color.parseColor("#cccccc"))
            findViewById<TextView>(R.id.select_by_day).setBackgroundColor(Color.parseColor("#26B0E1"))
            findViewById<ConstraintLayout>(R.id.layout_select_by_month).visibility = View.GONE
            findViewById<LinearLayout>(R.id.layout_select_by_day).visibility = View.VISIBLE
        }
        // In both modes the callback fires only if one is set, and the dialog is dismissed either
        // way.
        findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
            if (selectType == SELECT_BY_MONTH) {
                val instance = Calendar.getInstance()
                // 先置为1号，避免所选月份天数不足时进位到下个月
                instance.set(Calendar.DATE, 1)
                instance.set(Calendar.YEAR, findViewById<WheelYearPicker>(R.id.month_yearWheel).currentYear)
                instance.set(Calendar.MONTH, findViewById<WheelMonthPicker>(R.id.month_monthWheel).currentMonth - 1)
                // Last day of the chosen month. Example: year 2024, month wheel 2 gives MONTH 1
                // and a maximum of 29, so the range is "2024/02/01" to "2024/02/29".
                val actualMaximum = instance.getActualMaximum(Calendar.DATE)
                instance.set(Calendar.DATE, 1)
                val defaultStartTime = Utils.getTimeWithFormat(instance.time, FORMAT_RETURN_DATE)
                instance.set(Calendar.DATE, actualMaximum)
                val defaultEndTime = Utils.getTimeWithFormat(instance.time, FORMAT_RETURN_DATE)
                bottomTimeCallback?.selectedStartAndEnd(defaultStartTime, defaultEndTime)
            } else {
                // Turns the displayed text into the return format. Example: "2024年03月05号" becomes
                // "2024/03/05".
                val startTime = findViewById<TextView>(R.id.select_start_day).text.toString()
                    .replace("年", "/", false)
                    .replace("月", "/", false)
                    .replace("号", "", false)
                val endTime = findViewById<TextView>(R.id.select_end_day).text.toString()
                    .replace("年", "/", false)
                    .replace("月", "/", false)
                    .replace("号", "", false)
                bottomTimeCallback?.selectedStartAndEnd(startTime, endTime)
            }
            dismiss()
        }
        // The dialog opens on the panel of the type it was given (the layout starts on the month panel).
        if (selectType == SELECT_BY_DAY) findViewById<TextView>(R.id.select_by_day).performClick()
        val instance = Calendar.getInstance()
        // Both fields start on today, so a confirm in day mode without changes returns a one-day
        // range.
        findViewById<TextView>(R.id.select_start_day).text = Utils.getTimeWithFormat(instance.time, FORMAT_INNER_SHOW_DATE)
        findViewById<TextView>(R.id.select_end_day).text = Utils.getTimeWithFormat(instance.time, FORMAT_INNER_SHOW_DATE)
        // The field that is writable gets the 26b0e1 stroke, and the other gets the 999999 stroke.
        findViewById<TextView>(R.id.select_start_day).setOnClickListener {
            selectStartOrEndDay = SELECT_START_DAY
            findViewById<TextView>(R.id.select_start_day).setBackgroundResource(R.drawable.file_26b0e1_stroke)
            findViewById<TextView>(R.id.select_end_day).setBackgroundResource(R.drawable.file_999999_stroke)
        }
        findViewById<TextView>(R.id.select_end_day).setOnClickListener {
            selectStartOrEndDay = SELECT_END_DAY
            findViewById<TextView>(R.id.select_start_day).setBackgroundResource(R.drawable.file_999999_stroke)
            findViewById<TextView>(R.id.select_end_day).setBackgroundResource(R.drawable.file_26b0e1_stroke)
        }
        //月选择器
        val year = instance.get(Calendar.YEAR)
        val month = instance.get(Calendar.MONTH) + 1
        val day = instance.get(Calendar.DAY_OF_MONTH)

        findViewById<WheelYearPicker>(R.id.month_yearWheel).setYearFrame(mStartYear, mEndYear)
        // Wheel positions are zero-based offsets. Example: start year 2021 and current year 2024
        // give position 3; March gives position 2.
        findViewById<WheelYearPicker>(R.id.month_yearWheel).setSelectedItemPosition(year - mStartYear, false)
        findViewById<WheelMonthPicker>(R.id.month_monthWheel).setSelectedItemPosition(month - 1, false)
        // 日选择器
        findViewById<WheelYearPicker>(R.id.day_yearWheel).setYearFrame(mStartYear, mEndYear)
        findViewById<WheelYearPicker>(R.id.day_yearWheel).setSelectedItemPosition(year - mStartYear, false)
        findViewById<WheelMonthPicker>(R.id.day_monthWheel).setSelectedItemPosition(month - 1, false)
        findViewById<WheelDayPicker>(R.id.day_dayWheel).setSelectedItemPosition(day - 1, false)

        // Changing any of the three day wheels rewrites the active field from all three wheels
        // together.
        findViewById<WheelYearPicker>(R.id.day_yearWheel).setOnItemSelectedListener { _, _, _ -> fillDate() }
        findViewById<WheelMonthPicker>(R.id.day_monthWheel).setOnItemSelectedListener { _, _, _ -> fillDate() }
        findViewById<WheelDayPicker>(R.id.day_dayWheel).setOnItemSelectedListener { _, _, _ -> fillDate() }

        // Sets the tab colours and panel visibility again, to match the final `selectType`.
        if (selectType == SELECT_BY_DAY) {
            selectType = SELECT_BY_DAY
            findViewById<TextView>(R.id.select_by_month).setBackgroundColor(Color.parseColor("#cccccc"))
            findViewById<TextView>(R.id.select_by_day).setBackgroundColor(Color.parseColor("#26B0E1"))
            findViewById<ConstraintLayout>(R.id.layout_select_by_month).visibility = View.GONE
            findViewById<LinearLayout>(R.id.layout_select_by_day).visibility = View.VISIBLE
        } else {
            selectType = SELECT_BY_MONTH
            findViewById<TextView>(R.id.select_by_month).setBackgroundColor(Color.parseColor("#26B0E1"))
            findViewById<TextView>(R.id.select_by_day).setBackgroundColor(Color.parseColor("#cccccc"))
            findViewById<ConstraintLayout>(R.id.layout_select_by_month).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.layout_select_by_day).visibility = View.GONE
        }
    }

    /**
     * If the new date is rejected, a toast is shown and the field keeps its old text, even though
     * the wheels stay on the rejected value.
     */
    private fun fillDate() {
        val instance = Calendar.getInstance()
        instance.set(Calendar.DATE, 1)
        instance.set(Calendar.YEAR, findViewById<WheelYearPicker>(R.id.day_yearWheel).currentYear)
        instance.set(Calendar.MONTH, findViewById<WheelMonthPicker>(R.id.day_monthWheel).currentMonth - 1)
        // Clamps the day to the month's length. Example: day wheel on 31 with February 2023
        // selected gives the 28th.
        instance.set(Calendar.DATE, minOf(findViewById<WheelDayPicker>(R.id.day_dayWheel).currentDay, instance.getActualMaximum(Calendar.DATE)))
        val time = Utils.getTimeWithFormat(instance.time, FORMAT_INNER_SHOW_DATE)
        if (selectStartOrEndDay == SELECT_START_DAY) {
            //选择开始时间，需与结束时间对比
            val endDate = Utils.getTimeFromValue(findViewById<TextView>(R.id.select_end_day).text.toString(), FORMAT_INNER_SHOW_DATE)
            val endInstance = Calendar.getInstance()
            endInstance.time = endDate
            // The end is moved to 23:59:59 of its day, so a start chosen on the same day as the
            // end is accepted.
            endInstance[Calendar.HOUR_OF_DAY] = 23
            endInstance[Calendar.MINUTE] = 59
            endInstance[Calendar.SECOND] = 59
            if (endInstance.before(instance)) {//选择的开始时间晚于结束时间，不更新
                Toast.makeText(context, "开始时间不可晚于结束时间", Toast.LENGTH_LONG).show()
                return
            }
            findViewById<TextView>(R.id.select_start_day).text = time
        } else {
            //选择结束时间，需与开始时间进行对比
            val startDate = Utils.getTimeFromValue(findViewById<TextView>(R.id.select_start_day).text.toString(), FORMAT_INNER_SHOW_DATE)
            val timeInstance = Calendar.getInstance()
            timeInstance.time = startDate
            // The start is moved to midnight of its day, so an end chosen on the same day as the
            // start is accepted.
            timeInstance[Calendar.HOUR_OF_DAY] = 0
            timeInstance[Calendar.MINUTE] = 0
            timeInstance[Calendar.SECOND] = 0
            if (timeInstance.after(instance)) {//选择的结束时间早于开始时间，不更新
                Toast.makeText(context, "结束时间不可早于开始时间", Toast.LENGTH_LONG).show()
                return
            }
            findViewById<TextView>(R.id.select_end_day).text = time
        }
    }

    /**
     * Sizes the window to full width and content height and pins it to the bottom, after the
     * dialog is shown.
     */
    override fun show() {
        super.show()
        window?.run {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            attributes = attributes?.apply {  gravity = Gravity.BOTTOM }
        }
    }


    /**
     * Applies the same full-width, bottom-pinned layout, but before the dialog is shown.
     */
    fun showBottom() {
        window?.run {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            attributes = attributes?.apply { gravity = Gravity.BOTTOM }
        }
        super.show()
    }

    /**
     * `selectedStartAndEnd` receives both dates as "yyyy/MM/dd" strings, from either mode.
     */
    interface BottomTimeCallback {
        fun goBack()
        fun selectedStartAndEnd(startTime: String, endTime: String)
    }

    companion object {
        const val SELECT_START_DAY = 101
        const val SELECT_END_DAY = 102
        const val SELECT_BY_MONTH = 1
        const val SELECT_BY_DAY = 2
    }
}
