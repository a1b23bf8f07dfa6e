/*
 * Shows a bottom dialog with two linked wheels: the map's keys, and the month list stored under
 * the selected key. Confirming reads both wheels' positions back through the map, hands the key
 * and month to bottomYearMonthCallback, then dismisses.
 */
package com.alravan.widgetlib.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView
import com.aigestudio.wheelpicker.WheelPicker
import com.alravan.widgetlib.R
import com.alravan.widgetlib.dialog.callback.BottomYearMonthCallback

class BottomCustomYearMonthDialog(context: Context, yearMonthMap: HashMap<String,List<String?>>) :
    Dialog(context, R.style.widgetlib_Dialog) {


    var bottomYearMonthCallback: BottomYearMonthCallback? = null

    private val tvConfirm: TextView
    private val yearPicker: WheelPicker
    private val monthPicker: WheelPicker

    init {
        setContentView(R.layout.widgetlib_dialog_custom_bottom_year_month)
        tvConfirm = findViewById(R.id.tvConfirm)
        yearPicker = findViewById(R.id.yearWheel)
        monthPicker = findViewById(R.id.monthWheel)
        // Keys appear in HashMap iteration order, not sorted; positions are mapped back to keys
        // with elementAt, which relies on that order staying the same.
        yearPicker.data = yearMonthMap.keys.toList()
        yearPicker.setOnItemSelectedListener { _, data, index ->
            val monthKey = yearMonthMap.keys.elementAt(index)
            yearMonthMap[monthKey]?.let {
                monthPicker.data = it
                // Resetting to the first month keeps the old position from indexing past a shorter
                // list when confirm reads it.
                monthPicker.setSelectedItemPosition(0,false)
            }
        }
        // An empty map makes elementAt(0) throw here, during construction.
        val keyZero = yearMonthMap.keys.elementAt(0)
        monthPicker.data = yearMonthMap[keyZero]
        tvConfirm.setOnClickListener {
            val yearKey = yearMonthMap.keys.elementAt(yearPicker.selectedItemPosition)
            val month = yearMonthMap[yearKey]?.get(monthPicker.selectedItemPosition)
            // A null month entry is passed on as the text "null".
            bottomYearMonthCallback?.selectedYearMonth(yearKey,month.toString())
            dismiss()
        }
    }

    override fun show() {
        super.show()
        window?.let {
            it.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            it.attributes?.gravity = Gravity.BOTTOM
            it.attributes = it.attributes
        }
    }
}
