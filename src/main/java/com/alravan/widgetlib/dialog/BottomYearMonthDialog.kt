/*
 * Shows a bottom-anchored year and month picker with an optional title, confirm label and back
 * button. Blank arguments leave the layout's own text as it is. The back button is only made
 * visible, labelled and wired when backBtnText is non-blank. Both wheels start on the current year
 * and month. Confirm reads the wheels directly and sends the values as strings, so mYear and
 * mMonth are only written during init.
 */
package com.alravan.widgetlib.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.aigestudio.wheelpicker.widgets.WheelMonthPicker
import com.aigestudio.wheelpicker.widgets.WheelYearPicker
import com.alravan.widgetlib.R
import com.alravan.widgetlib.dialog.callback.BottomYearMonthCallback
import java.util.Calendar

/**
 *  全局选择对话框:年月选择
 */
class BottomYearMonthDialog(context: Context, title: String = "", confirmBtnText: String = "", backBtnText: String = "",
                            yearStart: Int = 2010, yearEnd: Int = 2050):Dialog(context, R.style.widgetlib_Dialog) {

    private val tvDialogTitle by lazy { findViewById<TextView>(R.id.tvDialogTitle) }
    private val tvConfirm by lazy { findViewById<TextView>(R.id.tvConfirm) }
    private val tvBack by lazy { findViewById<TextView>(R.id.tvBack) }
    private val yearPicker by lazy { findViewById<WheelYearPicker>(R.id.yearWheel) }
    private val monthPicker by lazy { findViewById<WheelMonthPicker>(R.id.monthWheel) }


    private var mYear: Int
    private var mMonth: Int

    /**
     * 底部dialog年月选择回调
     **/
    var bottomYearMonthCallback:BottomYearMonthCallback? = null

    init {
        setContentView(R.layout.widgetlib_dialog_bottom_year_month)
        val calendar = Calendar.getInstance()

        // Only non-blank text overrides the layout, so a string of spaces counts as absent.
        if(title.isNotBlank()) tvDialogTitle.text = title
        if(confirmBtnText.isNotBlank()) tvConfirm.text = confirmBtnText
        if(backBtnText.isNotBlank()) {
            tvBack.visibility = View.VISIBLE
            tvBack.text = backBtnText
            // Back reports goBack before dismissing, and only reaches a callback that is already
            // set when clicked.
            tvBack.setOnClickListener {
                bottomYearMonthCallback?.goBack()
                dismiss()
            }
        }

        yearPicker.setYearFrame(yearStart,yearEnd)
        mYear = calendar.get(Calendar.YEAR)
        // The position is the offset from yearStart, so with 2010 as the start, 2025 gives 15.
        yearPicker.setSelectedItemPosition(mYear - yearStart,false)

        // Calendar.MONTH is zero-based; for March, mMonth is 3 and the position is 2.
        mMonth = calendar.get(Calendar.MONTH) + 1
        monthPicker.setSelectedItemPosition(mMonth - 1,false)

        // Sends the wheels' currentYear and currentMonth as strings, such as "2025" and "3", and
        // dismisses whether or not a callback exists.
        tvConfirm.setOnClickListener {
            bottomYearMonthCallback?.let {
                it.selectedYearMonth(yearPicker.currentYear.toString(),monthPicker.currentMonth.toString())
            }
            dismiss()
        }

    }

    /**
     * Width, height and bottom gravity are set after super.show(), each time the dialog is shown.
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

}
