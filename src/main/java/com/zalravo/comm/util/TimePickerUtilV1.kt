/*
 * Shows date and time pickers from the picker widget and passes the chosen values to caller
 * callbacks. Each function first writes the same styling into static fields of PickerView,
 * BasePicker and DefaultCenterDecoration. It then builds a TimePicker through its Builder with a
 * column type, optional range, preselected time and optional formatter, wraps the created picker's
 * root layout in a top bar, attaches the bar and shows the picker. Because those fields are
 * static, the styling stays in force for pickers built later. showStartEnd alone takes its result
 * from a two-press button on its top bar instead of the builder callback.
 */
package com.zalravo.comm.util

import android.content.Context
import android.graphics.Color
import android.util.Log
import com.zalravo.comm.utils.ex.getFormatTime
import com.zalravo.comm.utils.ex.toCalendar
import com.zalravo.comm.utils.json.toJson
import com.zalravo.comm.widget.pickerview.CustomTopBar
import com.zalravo.comm.widget.pickerview.StartEndTopBar
import com.zalravo.comm.widget.pickerview.picker.BasePicker
import com.zalravo.comm.widget.pickerview.picker.TimePicker
import com.zalravo.comm.widget.pickerview.widget.DefaultCenterDecoration
import com.zalravo.comm.widget.pickerview.widget.PickerView
import java.util.Calendar
import java.util.Date

object TimePickerUtilV1 {

    /**
     * Single picker with column type mType, bounded by startRange and a fixed end value; a null
     * selectedDate preselects the current time, and the picked Date goes to onTimeSelect.
     */
    fun showComm(
        context: Context,
        title: String,
        startRange: Long = 1526361240000L,
        selectedDate: Long?,
        mType: Int = 56,
        onTimeSelect: (Date) -> Unit
    ) {
        // Static assignments: they affect this picker and any picker created after it, not just
        // this call.
        PickerView.sOutTextSize = 17
        PickerView.sCenterTextSize = 18
        PickerView.sCenterColor = Color.BLACK
        PickerView.sOutColor = Color.parseColor("#A3A3A3")
        PickerView.sDefaultVisibleItemCount = 5
        BasePicker.sDefaultPickerBackgroundColor = Color.WHITE
        DefaultCenterDecoration.sDefaultLineColor = Color.TRANSPARENT
        val startSelectDate = selectedDate ?: Calendar.getInstance().timeInMillis
        // Fixed upper bound; callers can move only the lower bound, through startRange.
        val endDate = 1893563460000
        val picker = TimePicker.Builder(context, mType, { _, date ->
            Log.e("XXXX", date.toJson())
            onTimeSelect.invoke(date)
        }).setRangDate(startRange, endDate).setSelectedDate(startSelectDate).setFormatter(object : TimePicker.DefaultFormatter() {
            override fun format(picker: TimePicker, type: Int, position: Int, num: Long): CharSequence {
                val formatTime: CharSequence
                // type 32 column is shown as a full date
                if (type == 32) {
                    // num is read as a millisecond timestamp via Calendar.timeInMillis, and
                    // getFormatTime renders it with the yyyy-MM-dd pattern.
                    val calendar = Calendar.getInstance()
                    calendar.timeInMillis = num
                    formatTime = getFormatTime(calendar.time, "yyyy-MM-dd")
                } else formatTime = super.format(picker, type, position, num)
                return formatTime
            }
        }).create()
        // The bar is built from the created picker's root layout, so it can only be made after
        // create().
        val bar = CustomTopBar(picker.rootLayout)
        bar.titleView.text = title
        bar.setDividerHeight(0f).setDividerColor(Color.parseColor("#eeeeee"))
        picker.setTopBar(bar)
        picker.show()
    }

    /**
     * Picker with column type 3 over the last twelve months up to now; the callback gets the year
     * and a 1-based month.
     */
    fun showMonth(
        context: Context,
        title: String,
        selectedDate: Long?,
        onTimeSelect: (Int, Int) -> Unit
    ) {
        PickerView.sOutTextSize = 17
        PickerView.sCenterTextSize = 18
        PickerView.sCenterColor = Color.BLACK
        PickerView.sOutColor = Color.parseColor("#A3A3A3")
        PickerView.sDefaultVisibleItemCount = 5
        BasePicker.sDefaultPickerBackgroundColor = Color.WHITE
        DefaultCenterDecoration.sDefaultLineColor = Color.TRANSPARENT
        val startSelectDate = selectedDate ?: Calendar.getInstance().timeInMillis
        // Start is 11 months back, so the range includes the current month: in March it runs from
        // April of last year to now.
        val startDate = Calendar.getInstance().apply { add(Calendar.MONTH, -11) }
        val endDate = Calendar.getInstance()
        val picker = TimePicker.Builder(context, 3, { _, date ->
            val calendar = date.toCalendar()
            // Calendar.MONTH is zero-based, so +1 gives 1..12; a January pick yields (year, 1).
            onTimeSelect.invoke(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1)
        }).setRangDate(startDate.timeInMillis, endDate.timeInMillis).setSelectedDate(startSelectDate).create()
        val bar = CustomTopBar(picker.rootLayout)
        bar.titleView.text = title
        bar.setDividerHeight(0.5f).setDividerColor(Color.parseColor("#eeeeee"))
        picker.setTopBar(bar)
        picker.show()
    }


    /**
     * Picks a start and then an end in one dialog; no range is set, and the builder callback here
     * only logs.
     */
    fun showStartEnd(
        context: Context,
        dataType: Int = 56,
        selectedDate: Long?,
        onTimeSelect: (Date?, Date?) -> Unit
    ) {
        PickerView.sOutTextSize = 17
        PickerView.sCenterTextSize = 18
        PickerView.sCenterColor = Color.BLACK
        PickerView.sOutColor = Color.parseColor("#A3A3A3")
        PickerView.sDefaultVisibleItemCount = 5
        BasePicker.sDefaultPickerBackgroundColor = Color.WHITE
        DefaultCenterDecoration.sDefaultLineColor = Color.TRANSPARENT
        val startSelectDate = selectedDate ?: Calendar.getInstance().timeInMillis
        // Captured by the btnNext listener, so the start chosen on the first press survives until
        // the second.
        var start: Date? = null;
        var end: Date?
        val picker = TimePicker.Builder(context, dataType, { _, date ->
            Log.e("XXXX", date.toJson())
        })
            .setSelectedDate(startSelectDate)
            .setFormatter(object : TimePicker.DefaultFormatter() {
                override fun format(picker: TimePicker, type: Int, position: Int, num: Long): CharSequence {
                    val formatTime: CharSequence
                    // type 32 column is shown as a full date
                    if (type == 32) {
                        val calendar = Calendar.getInstance()
                        calendar.timeInMillis = num
                        formatTime = getFormatTime(calendar.time, "yyyy-MM-dd")
                    } else formatTime = super.format(picker, type, position, num)
                    return formatTime
                }
            }).create()
        val bar = StartEndTopBar(picker.rootLayout)
        bar.setDividerHeight(0f).setDividerColor(Color.parseColor("#eeeeee"))
        bar.btnNext.setOnClickListener {
            // The start tab's selected state decides the step; if it was not selected at first,
            // the first press already reports, with start still null.
            if (bar.btnStart.isSelected) {
                bar.btnNext.text = "确定"
                bar.btnStart.isSelected = false
                bar.btnEnd.isSelected = true
                start = picker.selectedDates
                // Preselects the end 5 hours after the start, e.g. a 09:00 start gives 14:00; if
                // selectedDates was null, now plus 5 hours.
                picker.setSelectedDate(
                    (start?.toCalendar() ?: Calendar.getInstance()).apply { add(Calendar.HOUR, 5) }.timeInMillis
                )
                Calendar.getInstance().add(Calendar.HOUR, 1)
            } else {
                // Second press: the wheels are read again as the end, and the pair is reported
                // before the picker is dismissed.
                end = picker.selectedDates
                onTimeSelect.invoke(start, end)
                picker.onCancel()
            }
        }
        picker.setTopBar(bar)
        // Confirm returns false and cancel is empty; the start/end pair is delivered only from the
        // btnNext handler.
        picker.setOnPickerChooseListener(object : BasePicker.OnPickerChooseListener {
            override fun onConfirm(): Boolean {
                return false
            }

            override fun onCancel() {
            }
        })
        picker.show()
    }

    /**
     * Same as showComm, except that the builder also gets setTimeMinuteOffset(5) before create().
     */
    fun showComm2(
        context: Context,
        title: String,
        startRange: Long = 1526361240000L,
        selectedDate: Long?,
        mType: Int = 56,
        onTimeSelect: (Date) -> Unit
    ) {
        PickerView.sOutTextSize = 17
        PickerView.sCenterTextSize = 18
        PickerView.sCenterColor = Color.BLACK
        PickerView.sOutColor = Color.parseColor("#A3A3A3")
        PickerView.sDefaultVisibleItemCount = 5
        BasePicker.sDefaultPickerBackgroundColor = Color.WHITE
        DefaultCenterDecoration.sDefaultLineColor = Color.TRANSPARENT
        val startSelectDate = selectedDate ?: Calendar.getInstance().timeInMillis
        val endDate = 1893563460000
        val picker = TimePicker.Builder(context, mType, { _, date ->
            Log.e("XXXX", date.toJson())
            onTimeSelect.invoke(date)
        }).setRangDate(startRange, endDate).setSelectedDate(startSelectDate).setFormatter(object : TimePicker.DefaultFormatter() {
            override fun format(picker: TimePicker, type: Int, position: Int, num: Long): CharSequence {
                val formatTime: CharSequence
                // type 32 column is shown as a full date
                if (type == 32) {
                    val calendar = Calendar.getInstance()
                    calendar.timeInMillis = num
                    formatTime = getFormatTime(calendar.time, "yyyy-MM-dd")
                } else formatTime = super.format(picker, type, position, num)
                return formatTime
            }
        })
            .setTimeMinuteOffset(5)
            .create()

        val bar = CustomTopBar(picker.rootLayout)
        bar.titleView.text = title
        bar.setDividerHeight(0f).setDividerColor(Color.parseColor("#eeeeee"))
        picker.setTopBar(bar)
        picker.show()
    }
}
