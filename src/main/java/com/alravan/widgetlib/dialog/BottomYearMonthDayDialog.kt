/*
 * Shows a bottom-anchored dialog with year, month and day wheels that start on today's date, and
 * delivers the chosen date as a Date. Each wheel's listener updates its own field among mYear,
 * mMonth and mDay. Year and month changes are also pushed into the day wheel, which is then
 * re-read. Confirm builds a date string from the three fields, parses it and passes the result to
 * the callback, while the optional back button calls goBack; both dismiss the dialog.
 */
package com.alravan.widgetlib.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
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
 * 底部弹出的 年月日选择日历 dialog
 */
class BottomYearMonthDayDialog(
    context: Context,
    title: String = "",
    confirmBtnText: String = "",
    backBtnText: String = "",
    yearStart: Int = 2010,
    yearEnd: Int = 2050
) : Dialog(context, R.style.widgetlib_Dialog) {

    private val tvDialogTitle: TextView
    private val tvConfirm: TextView
    private val tvBack: TextView
    private val yearPicker: WheelYearPicker
    private val monthPicker: WheelMonthPicker
    private val dayPicker: WheelDayPicker
    /**
     * Current picks, with mMonth 1-based, unlike Calendar.MONTH.
     */
    private var mYear: Int = 0
    private var mMonth: Int = 0
    private var mDay: Int = 0

    var bottomYearMonthDayCallback: BottomYearMonthDayCallback? = null

    init {
        setContentView(R.layout.widgetlib_dialog_bottom_year_month_day)

        tvDialogTitle = findViewById(R.id.tvDialogTitle)
        tvConfirm = findViewById(R.id.tvConfirm)
        tvBack = findViewById(R.id.tvBack)
        yearPicker = findViewById(R.id.yearWheel)
        monthPicker = findViewById(R.id.monthWheel)
        dayPicker = findViewById(R.id.dayWheel)

        // A blank argument leaves the layout's own text in place.
        if (title.isNotBlank()) {
            tvDialogTitle.text = title
        }

        if (confirmBtnText.isNotBlank()) {
            tvConfirm.text = confirmBtnText
        }

        // The back button is made visible and wired only when a label is given.
        if (backBtnText.isNotBlank()) {
            tvBack.visibility = View.VISIBLE
            tvBack.text = backBtnText
            tvBack.setOnClickListener {
                bottomYearMonthDayCallback?.goBack()
                dismiss()
            }
        }

        // 当前日期
        val cal: Calendar = Calendar.getInstance()
        yearPicker.setYearFrame(yearStart, yearEnd)

        // 年
        mYear = cal.get(Calendar.YEAR)
        // The wheel position is an offset from yearStart, so 2025 with the default start of 2010
        // selects position 15. The current year is expected to lie within yearStart..yearEnd.
        yearPicker.setSelectedItemPosition(mYear - yearStart, false)
        yearPicker.setOnItemSelectedListener(object : WheelPicker.OnItemSelectedListener {
            override fun onItemSelected(picker: WheelPicker?, data: Any?, position: Int) {
                mYear = data as Int
                // Passes the new year to the day wheel and re-reads its current day, so mDay
                // matches what the wheel shows after the year changes.
                dayPicker.setYear(mYear)
                mDay = dayPicker.currentDay
            }
        })

        // 月
        mMonth = cal.get(Calendar.MONTH) + 1
        // Month positions are zero-based, so month 3 is position 2.
        monthPicker.setSelectedItemPosition(mMonth - 1, false)
        monthPicker.setOnItemSelectedListener(object : WheelPicker.OnItemSelectedListener {
            override fun onItemSelected(picker: WheelPicker?, data: Any?, position: Int) {
                mMonth = data as Int
                // Same as the year listener: the day wheel gets the new month and mDay is re-read
                // from it.
                dayPicker.setMonth(mMonth)
                mDay = dayPicker.currentDay
            }
        })

        // 日
        mDay = cal.get(Calendar.DAY_OF_MONTH)
        // Day positions are zero-based too, so day 5 is position 4.
        dayPicker.setSelectedItemPosition(mDay - 1, false)
        dayPicker.setOnItemSelectedListener(object : WheelPicker.OnItemSelectedListener {
            override fun onItemSelected(picker: WheelPicker?, data: Any?, position: Int) {
                // Reads the wheel's current day instead of the data argument.
                mDay = dayPicker.currentDay
            }
        })

        tvConfirm.setOnClickListener {
            // The fields are not zero-padded, giving strings such as "2024-3-5". When parsing,
            // SimpleDateFormat accepts that under "yyyy-MM-dd" and yields 5 March 2024 at midnight
            // in the default time zone.
            val dateString = "${mYear}-${mMonth}-${mDay}"

            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            bottomYearMonthDayCallback?.selectedYearMonth(sdf.parse(dateString))
            dismiss()
        }
    }

    override fun show() {
        super.show()
        window?.run {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            attributes = attributes?.apply {
                gravity = Gravity.BOTTOM
            }
        }
    }

    /**
     * goBack fires only from the back button, which exists only when backBtnText is not blank.
     */
    interface BottomYearMonthDayCallback {
        fun selectedYearMonth(date: Date)

        fun goBack()
    }
}
