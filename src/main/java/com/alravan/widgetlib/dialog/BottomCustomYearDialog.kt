/*
 * Shows a bottom dialog with one wheel of year strings, optionally led by a custom item. The
 * wheel's selection is tracked in selectedYear and sent to bottomYearCallback when confirm is
 * tapped, then the dialog closes.
 */
package com.alravan.widgetlib.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView
import com.aigestudio.wheelpicker.WheelPicker
import com.alravan.widgetlib.R
import com.alravan.widgetlib.dialog.callback.BottomYearCallback
import java.util.Calendar

class BottomCustomYearDialog(
    context: Context,
    yearStart: Int,
    yearEnd: Int = Calendar.getInstance().get(Calendar.YEAR),
    customFirstItem: String = "",
) : Dialog(context, R.style.widgetlib_Dialog) {

    var bottomYearCallback: BottomYearCallback? = null

    private val tvConfirm: TextView
    private val yearPicker: WheelPicker
    /**
     * Starts at the wheel's first entry, so confirming without scrolling still reports the item
     * shown.
     */
    private var selectedYear = if (customFirstItem.isNotBlank()) customFirstItem else yearStart.toString()

    init {
        setContentView(R.layout.widgetlib_dialog_bottom_nine_year)
        tvConfirm = findViewById(R.id.tvConfirm)
        yearPicker = findViewById(R.id.yearWheel)
        // Throws IllegalArgumentException when the range is reversed.
        require(yearStart <= yearEnd) {
            "开始年份不能大于结束年份"
        }
        // The range is inclusive: yearStart 5, yearEnd 7 and customFirstItem "X" give ["X", "5",
        // "6", "7"].
        val yearList = mutableListOf<String>().apply {
            for (i in yearStart..yearEnd) {
                add(i.toString())
            }
        }
        if (customFirstItem.isNotBlank()) {
            yearList.add(0, customFirstItem)
        }
        yearPicker.data = yearList
        yearPicker.setOnItemSelectedListener { _, data, _ ->
            selectedYear = data as String
        }
        tvConfirm.setOnClickListener {
            bottomYearCallback?.selectedYear(selectedYear)
            dismiss()
        }
    }

    override fun show() {
        // Layout and gravity are applied only after super.show(), once the dialog's window is
        // showing.
        super.show()
        window?.let {
            it.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            it.attributes?.gravity = Gravity.BOTTOM
            // Writing the attributes back is what makes the gravity change take effect on the
            // window.
            it.attributes = it.attributes
        }
    }
}
