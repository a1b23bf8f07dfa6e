/*
 * Shows a date-and-hour text field that opens a wheel time picker when tapped and writes the
 * chosen value back into the field. Each constructor inflates the same layout, sets selectedDate
 * to the current time, shows it as yyyy-MM-dd HH and wires the field's click to
 * showTimePickerView. The picker's callback updates both selectedDate and the text. getDate reads
 * the text back, so callers receive the displayed string rather than the Calendar.
 */
package com.zalravo.shipping.waybill.module.shipment.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.contrarywind.view.WheelView
import com.zalravo.shipping.waybill.R

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class WaybillShipmentDateView : LinearLayout {
    /**
     * The calendar the picker opens at; each confirmed pick overwrites it, so reopening the picker
     * starts from the last choice.
     */
    private var selectedDate: Calendar? = null
    constructor(context: Context?) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.waybill_shipment_date_view, this)
        selectedDate = Calendar.getInstance()
        // The pattern stops at the hour, so minutes and seconds are dropped: a time of 14:35 shows
        // only 14 as its last part.
        findViewById<TextView>(R.id.tv_date).text = SimpleDateFormat("yyyy-MM-dd HH").format(selectedDate!!.time)
        findViewById<TextView>(R.id.tv_date).setOnClickListener {
            showTimePickerView(findViewById<TextView>(R.id.tv_date))
        }
    }

    /**
     * Same setup as the one-argument constructor; this is the form used when the view is inflated
     * from XML.
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.waybill_shipment_date_view, this)
        selectedDate = Calendar.getInstance()
        findViewById<TextView>(R.id.tv_date).text = SimpleDateFormat("yyyy-MM-dd HH").format(selectedDate!!.time)
        findViewById<TextView>(R.id.tv_date).setOnClickListener {
            showTimePickerView(findViewById<TextView>(R.id.tv_date))
        }
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        LayoutInflater.from(context).inflate(R.layout.waybill_shipment_date_view, this)
        selectedDate = Calendar.getInstance()
        findViewById<TextView>(R.id.tv_date).text = SimpleDateFormat("yyyy-MM-dd HH").format(selectedDate!!.time)
        findViewById<TextView>(R.id.tv_date).setOnClickListener {
            showTimePickerView(findViewById<TextView>(R.id.tv_date))
        }
    }

    /**
     * Builds and shows a new picker on every tap. The cast requires the view's context to be a
     * FragmentActivity, and setType turns on only the year, month, day and hour wheels, which
     * matches the hour-level text format.
     */
    private fun showTimePickerView(timeView: TextView) {
        // Guard so that setDate and the callback's non-null assertion always have a calendar to
        // work with.
        if (null == selectedDate) {
            selectedDate = Calendar.getInstance()
        }
        TimePickerBuilder(
            context as FragmentActivity
        ) { date: Date?, v: View? ->
            selectedDate!!.time = date
            timeView.text = SimpleDateFormat("yyyy-MM-dd HH").format(date)
        }
            .setDividerColor(Color.parseColor("#999999"))
            .setTitleText("实际确认发货时间")
            .setDividerType(WheelView.DividerType.FILL)
            .setContentTextSize(20)
            .setDate(selectedDate)
            .setTextColorCenter(Color.parseColor("#333333"))
            .isCenterLabel(true)
            .setLineSpacingMultiplier(2.0f)
            .setLabel("年", "月", "日", "时", "", "")
            .setTextXOffset(0, 0, 0, 0, 0, 0)
            .setOutSideColor(Color.parseColor("#50000000"))
            .setOutSideCancelable(true)
            .setType(booleanArrayOf(true, true, true, true, false, false))
            .build()
            .show()
    }

    /**
     * Returns the formatted text, not a Date; before any pick it holds the hour at which the view
     * was constructed.
     */
    fun getDate(): String {
        return findViewById<TextView>(R.id.tv_date).text.toString()
    }
}
