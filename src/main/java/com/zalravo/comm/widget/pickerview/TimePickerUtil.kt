package com.zalravo.comm.widget.pickerview

import android.content.Context
import com.zalravo.comm.util.TimePickerUtilV1

/**
 * Month picker of the filters: the current month and the 11 before it; reports year and month
 * (1-12).
 */
object TimePickerUtil {

    fun showMonth(context: Context, title: String, selectedDate: Long?, onTimeSelect: (Int, Int) -> Unit) {
        TimePickerUtilV1.showMonth(context, title, selectedDate, onTimeSelect)
    }
}
