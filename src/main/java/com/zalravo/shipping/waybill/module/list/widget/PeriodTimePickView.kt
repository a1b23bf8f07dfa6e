/*
 * A two-step panel for picking a start time and then an end time, with a wheel time picker
 * embedded in fl_layout and the start field filled with the current time at build. clickStart sets
 * which of the two checkable fields the picker's change callback writes into. setStart and setEnd
 * flip that flag, the fields' checked state and their highlight colours, and move the wheels to
 * the field's current value. Confirm first moves from start to end; a second press hands both
 * strings to mTimeSelectlistener and hides the view. Cancel only hides it.
 */
package com.zalravo.shipping.waybill.module.list.widget

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.contrarywind.view.WheelView
import com.zalravo.comm.utils.ex.ViewUtil
import com.zalravo.shipping.waybill.R
import com.zalravo.shipping.waybill.util.WisdomDateUtils
import com.zalravo.shipping.waybill.util.WisdomUtils
import kotlinx.android.synthetic.main.period_pick_time_layout.view.*
import java.util.Calendar
import java.util.Date

class PeriodTimePickView : LinearLayout {
    /**
     * pickerview 时间
     */
    var pickerTime: TimePickerView? = null
    /**
     * True while the start field is being edited. The wheel change callback reads it to pick the
     * field to update, and setStart and setEnd keep it in step with the fields' checked state.
     */
    var clickStart = true

    /**
     * 需要回调
     */
    var mTimeSelectlistener: Listener? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    /**
     * All three constructors go through here, so the layout is inflated before initView looks up
     * its child views.
     */
    private fun init() {
        inflate(context, R.layout.period_pick_time_layout, this)
        initView()
    }

    private fun initView() {

        // The picker is built before setStart, which moves the wheels only when pickerTime is
        // non-null. setStart runs before the start text is filled, so the wheels keep the picker's
        // initial date of now.
        pickerTime = pickerTime()
        pickerTime?.show()
        setStart()
        tvStartTime.text = WisdomUtils.getDayTime(Date())
        //确定按钮
        tvConfirm.setOnClickListener {
            // In start mode confirm only requires a start text and switches to end mode. The
            // listener fires only from end mode, and only with a non-empty end text.
            if (tvStartTime.isChecked) {
                if (TextUtils.isEmpty(tvStartTime.text.toString())) {
                    ViewUtil.showToast(this, "请选择开始时间")
                } else {
                    setEnd()
                }
            } else {
                if (TextUtils.isEmpty(tvEndTime.text.toString())) {
                    ViewUtil.showToast(this, "请选择结束时间")
                }else{
                    mTimeSelectlistener?.onClickTime(tvStartTime.text.toString(),tvEndTime.text.toString())
                    //消失
                    ViewUtil.setVisible(this,false)
                }
            }
        }
        tvCancel.setOnClickListener {
            //消失
            ViewUtil.setVisible(this,false)
        }
    }

    /**
     * Both fields are cleared if either argument is empty, so a half-filled pair is never shown.
     * clickStart, the checked state and the wheels are left unchanged.
     */
    fun setTime(startTime : String,endTime : String){
        if(startTime.isEmpty() || endTime.isEmpty()){
            tvStartTime.text = ""
            tvEndTime.text = ""
        }else{
            //开始时间
            tvStartTime.text = startTime
            //结束时间
            tvEndTime.text = endTime
        }
    }

    fun setStart() {
        clickStart = true
        tvStartTime.isChecked = true
        tvEndTime.isChecked = false
        val tvStime = tvStartTime.text.toString()
        if (!TextUtils.isEmpty(tvStime)) {
            // The text here was written by WisdomUtils.getDayTime in the change callback, or
            // passed to setTime, so getCalendar must accept that format.
            val calendar = WisdomDateUtils.getCalendar(tvStime)
            if(pickerTime !=null ){
                //已经开启，更新时间
                pickerTime?.setDate(calendar)
            }
        }

        tvStartTime.setTextColor(ContextCompat.getColor(context, R.color.text_blue))
        tvEndTime.setTextColor(ContextCompat.getColor(context, R.color.text_33))
    }

    private fun setEnd() {
        setEnabled(false)
        clickStart = false
        tvStartTime.isChecked = false
        tvEndTime.isChecked = true
        // Reads the end field. If it is empty the wheels stay on the last start value, and the end
        // field stays empty until the wheels are scrolled.
        val tvStime = tvEndTime.text.toString()
        if (!TextUtils.isEmpty(tvStime)) {
            val calendar = WisdomDateUtils.getCalendar(tvStime)
            pickerTime?.setDate(calendar)
        }

        tvStartTime.setTextColor(ContextCompat.getColor(context, R.color.text_33))
        tvEndTime.setTextColor(ContextCompat.getColor(context, R.color.text_blue))
    }


    private fun pickerTime(): TimePickerView? {


        val selectedDate = Calendar.getInstance()//系统当前时间
        //设置可选日期的区间
        val startDate = Calendar.getInstance()
        // Calendar months are zero-based, so the second index is one less than the calendar month.
        // These two calendars bound the wheels through setRangDate.
        startDate[2014, 1] = 23
        val endDate = Calendar.getInstance()
        endDate[2027, 2] = 28

        // The on-select callback only logs. Values reach the fields through the change listener
        // below.
        val pvTime = TimePickerBuilder(context) { date, v ->//选中事件
            Log.e("song1", date.time.toString() + "")
        }
            .setLayoutRes(R.layout.wisdom_select_date_layout) {
                Log.e("song3", "")
            }
            .setDividerColor(Color.parseColor("#999999"))
            .setDividerType(WheelView.DividerType.FILL)
            .setTimeSelectChangeListener { date: Date ->
                Log.e("song2", date.time.toString())
                // Runs on each wheel change. It writes the formatted date into the start or end
                // field as clickStart chooses. Only the start field is recoloured here; the end
                // field keeps the colour setEnd gave it.
                date?.let {

                    //快速切换的回调
                    if (clickStart) {
                        tvStartTime.text = WisdomUtils.getDayTime(date)
                        tvStartTime.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.text_blue
                            )
                        )
                    } else {
                        tvEndTime.text = WisdomUtils.getDayTime(date)
                    }

                }
            }
            .isCyclic(true)
            .setContentTextSize(16) //设置字号
            .setRangDate(startDate, endDate) //设置时间范围

            .setDate(selectedDate)
            .setTextColorCenter(Color.parseColor("#333333"))
            .isCenterLabel(true) //是否只显示中间选中项的label文字，false则每项item全部都带有label
            .setLineSpacingMultiplier(1.5f)
            .setTextXOffset(0, 0, 0, 0, 0, 0)
            .isDialog(false)
            .setDecorView(fl_layout)
            .setOutSideColor(Color.parseColor("#5d000000"))
            .setOutSideCancelable(false)
            .setLabel("  年", "月", "日", "时", "分", "")
            .setType(booleanArrayOf(true, true, true, true, true, false)) //年月日时分格式显示
            .build()
        return pvTime
    }

    /**
     * Receives the start and end texts exactly as shown in the two fields.
     */
    public interface Listener {
        //具体的时间
        fun onClickTime(startTime: String, endTime: String)
    }
}
