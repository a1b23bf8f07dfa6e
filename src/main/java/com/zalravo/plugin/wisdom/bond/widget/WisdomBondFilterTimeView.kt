/*
 * Shows a chosen freeze-time range and keeps it as two dates. Each tap opens the picker with the
 * last choice, and the picker reports back through setSelect, which clear also calls with null.
 */
package com.zalravo.plugin.wisdom.bond.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.zalravo.plugin.wisdom.date.RxDateSelect
import com.zalravo.plugin.wisdom.date.WisdomDatePickerDialog
import java.util.Calendar

/**
 * The freeze-time row of the bond filter: a tap opens the wallet's date picker; a chosen month
 * stands for its first to last day. startTime/endTime are yyyy-MM-dd, null while nothing is chosen.
 */
class WisdomBondFilterTimeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    var startTime: String? = null
        private set
    var endTime: String? = null
        private set
    /**
     * Passed to the picker, so it reopens with the previous choice.
     */
    private var select: RxDateSelect? = null

    init {
        gravity = Gravity.CENTER_VERTICAL
        hint = "请选择冻结时间"
        setOnClickListener {
            val dialog = WisdomDatePickerDialog(context, select)
            dialog.setOnDateSelectListener { date -> setSelect(date) }
            dialog.show()
        }
    }

    fun setSelect(date: RxDateSelect?) {
        select = date
        val month = date?.selectMonth
        // A chosen month takes priority over a day range.
        if (!TextUtils.isEmpty(month)) {
            val calendar = Calendar.getInstance()
            // Expects "yyyy-MM": characters 0-3 give the year and 5-6 the month, minus 1 because
            // Calendar months count from 0. For example, month 02 of a leap year gives days 01 to
            // 29.
            calendar.set(month!!.substring(0, 4).toInt(), month.substring(5, 7).toInt() - 1, 1)
            startTime = "$month-01"
            endTime = "$month-" + calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        } else {
            // Empty strings become null, so filterData leaves them out of the request.
            startTime = date?.selectDayStart?.takeIf { it.isNotEmpty() }
            endTime = date?.selectDayEnd?.takeIf { it.isNotEmpty() }
        }
        // Shows "start 至 end"; a missing side is shown blank, and the text is emptied when both
        // sides are null.
        text = if (startTime == null && endTime == null) "" else "${startTime ?: ""} 至 ${endTime ?: ""}"
    }

    fun clear() {
        setSelect(null)
    }
}
