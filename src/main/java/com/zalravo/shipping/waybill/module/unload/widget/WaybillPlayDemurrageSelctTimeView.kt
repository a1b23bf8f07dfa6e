/*
 * Lets the user build a vertical list of demurrage date ranges and hands the filled ranges back
 * through check(). The list starts with one placeholder row of type 1. Tapping the placeholder or
 * the type 2 add row opens a two-step start/end date picker and appends the chosen range as a new
 * row, while tapping a filled row edits it in place. Filled rows other than the first can be
 * deleted. At most five filled ranges can exist, and an add row is kept at the end while the list
 * has fewer than five entries.
 */
package com.zalravo.shipping.waybill.module.unload.widget

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalravo.comm.utils.ex.DateUtil
import com.zalravo.comm.utils.ex.StringUtil
import com.zalravo.comm.utils.ex.ViewUtil
import com.zalravo.comm.utils.json.JsonUtil
import com.zalravo.comm.widget.pickerview.StartEndTopBar
import com.zalravo.comm.widget.pickerview.picker.BasePicker
import com.zalravo.comm.widget.pickerview.picker.TimePicker
import com.zalravo.comm.widget.pickerview.widget.DefaultCenterDecoration
import com.zalravo.comm.widget.pickerview.widget.PickerView
import com.zalravo.shipping.waybill.R
import com.zalravo.shipping.waybill.req.DemurragePayApplyTime
import java.util.Calendar
import java.util.Date

class WaybillPlayDemurrageSelctTimeView : LinearLayout {

    /**
     * Holds every row: type 1 is the initial placeholder, type 2 the add row, and any other type a
     * filled range. All three constructors attach this same adapter.
     */
    var mItemAdapter = ItemAdapter()

    /**
     * Inflates the layout, attaches the adapter, seeds it with the placeholder row, then handles
     * clicks on each row's text and delete icon.
     */
    constructor(context: Context) : super(context) {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.waybill_paydemurrage_zhuanhuo_select_time_view, this)
        setBackgroundColor(Color.WHITE)
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = mItemAdapter
        mItemAdapter.addData(DemurragePayApplyTime(type = 1))
        mItemAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.tv_content) {
                // 时间拾取
                val demurragePayApplyTime = mItemAdapter.getItem(position)
                // Opens the picker on the row's stored start day when one is set and toCalendar
                // returns a calendar; otherwise it opens on now plus 1 hour 30 minutes, so 10:00
                // gives 11:30.
                val time = demurragePayApplyTime?.demurrageStart?.let {
                    StringUtil.toCalendar(it, "yyyy-MM-dd")
                }?.timeInMillis
                    ?: Calendar.getInstance().apply {
                        add(Calendar.HOUR, 1)
                        add(Calendar.MINUTE, 30)
                    }.timeInMillis
                showStartEnd(recyclerView.context, time) { startDate, endDate ->
                    val start = DateUtil.getFormatTime(startDate, "yyyy-MM-dd")
                    val end = DateUtil.getFormatTime(endDate, "yyyy-MM-dd")
                    // An empty start marks the placeholder or add row, so the list is rebuilt:
                    // filled rows stay in order, the new range goes last, and the add row follows
                    // only while the list has fewer than five entries. With four filled rows, the
                    // new one makes five and no add row is appended.
                    if (TextUtils.isEmpty(demurragePayApplyTime?.demurrageStart)) {
                        mItemAdapter.setNewData(arrayListOf<DemurragePayApplyTime>().apply {
                            mItemAdapter.data.filter { it.type != 1 && it.type != 2 }.forEach {
                                add(it)
                            }
                            add(DemurragePayApplyTime(start, end))
                            if (size < 5) {
                                add(DemurragePayApplyTime(type = 2))
                            }
                        })
                    } else {
                        // A filled row gets its range rewritten in place, and only that row is
                        // redrawn.
                        demurragePayApplyTime?.demurrageStart = start
                        demurragePayApplyTime?.demurrageEnd = end
                        mItemAdapter.notifyItemChanged(position)
                    }
                }
            } else if (view.id == R.id.iv_delete) {
                // 删除
                if (position != 0) {
                    // Only rows after the first reach here, so row 0 is never removed.
                    mItemAdapter.remove(position)
                    mItemAdapter.data.apply {
                        // The list is never empty here because row 0 stays, so the last index is
                        // valid. For example, deleting from five filled rows leaves four ending in
                        // a filled row, so the add row returns.
                        if (size < 5 && this[size - 1].type != 2) {
                            mItemAdapter.addData(DemurragePayApplyTime(type = 2))
                        }
                    }
                }
            }
        }


    }

    /**
     * Same setup as the one-argument constructor; Android uses this form when inflating the view
     * from XML.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.waybill_paydemurrage_zhuanhuo_select_time_view, this)
        setBackgroundColor(Color.WHITE)
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = mItemAdapter
        mItemAdapter.addData(DemurragePayApplyTime(type = 1))
        mItemAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.tv_content) {
                // 时间拾取
                val demurragePayApplyTime = mItemAdapter.getItem(position)
                val time = demurragePayApplyTime?.demurrageStart?.let {
                    StringUtil.toCalendar(it, "yyyy-MM-dd")
                }?.timeInMillis
                    ?: Calendar.getInstance().apply {
                        add(Calendar.HOUR, 1)
                        add(Calendar.MINUTE, 30)
                    }.timeInMillis
                showStartEnd(recyclerView.context, time) { startDate, endDate ->
                    val start = DateUtil.getFormatTime(startDate, "yyyy-MM-dd")
                    val end = DateUtil.getFormatTime(endDate, "yyyy-MM-dd")
                    if (TextUtils.isEmpty(demurragePayApplyTime?.demurrageStart)) {
                        mItemAdapter.setNewData(arrayListOf<DemurragePayApplyTime>().apply {
                            mItemAdapter.data.filter { it.type != 1 && it.type != 2 }.forEach {
                                add(it)
                            }
                            add(DemurragePayApplyTime(start, end))
                            if (size < 5) {
                                add(DemurragePayApplyTime(type = 2))
                            }
                        })
                    } else {
                        demurragePayApplyTime?.demurrageStart = start
                        demurragePayApplyTime?.demurrageEnd = end
                        mItemAdapter.notifyItemChanged(position)
                    }
                }
            } else if (view.id == R.id.iv_delete) {
                // 删除
                if (position != 0) {
                    mItemAdapter.remove(position)
                    mItemAdapter.data.apply {
                        if (size < 5 && this[size - 1].type != 2) {
                            mItemAdapter.addData(DemurragePayApplyTime(type = 2))
                        }
                    }
                }
            }
        }

    }

    /**
     * Same setup again, for callers that pass a default style attribute.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.waybill_paydemurrage_zhuanhuo_select_time_view, this)
        setBackgroundColor(Color.WHITE)
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = mItemAdapter
        mItemAdapter.addData(DemurragePayApplyTime(type = 1))
        mItemAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.tv_content) {
                // 时间拾取
                val demurragePayApplyTime = mItemAdapter.getItem(position)
                val time = demurragePayApplyTime?.demurrageStart?.let {
                    StringUtil.toCalendar(it, "yyyy-MM-dd")
                }?.timeInMillis
                    ?: Calendar.getInstance().apply {
                        add(Calendar.HOUR, 1)
                        add(Calendar.MINUTE, 30)
                    }.timeInMillis
                showStartEnd(recyclerView.context, time) { startDate, endDate ->
                    val start = DateUtil.getFormatTime(startDate, "yyyy-MM-dd")
                    val end = DateUtil.getFormatTime(endDate, "yyyy-MM-dd")
                    if (TextUtils.isEmpty(demurragePayApplyTime?.demurrageStart)) {
                        mItemAdapter.setNewData(arrayListOf<DemurragePayApplyTime>().apply {
                            mItemAdapter.data.filter { it.type != 1 && it.type != 2 }.forEach {
                                add(it)
                            }
                            add(DemurragePayApplyTime(start, end))
                            if (size < 5) {
                                add(DemurragePayApplyTime(type = 2))
                            }
                        })
                    } else {
                        demurragePayApplyTime?.demurrageStart = start
                        demurragePayApplyTime?.demurrageEnd = end
                        mItemAdapter.notifyItemChanged(position)
                    }
                }
            } else if (view.id == R.id.iv_delete) {
                // 删除
                if (position != 0) {
                    mItemAdapter.remove(position)
                    mItemAdapter.data.apply {
                        if (size < 5 && this[size - 1].type != 2) {
                            mItemAdapter.addData(DemurragePayApplyTime(type = 2))
                        }
                    }
                }
            }
        }

    }


    /**
     * Returns only filled ranges in list order, dropping the placeholder and add rows; the list is
     * empty when nothing has been picked yet.
     */
    fun check(): List<DemurragePayApplyTime> {
        val list = arrayListOf<DemurragePayApplyTime>()
        mItemAdapter.data.filter { it.type != 1 && it.type != 2 }.forEach {
            list.add(it)
        }
        return list
    }


    fun showStartEnd(context: Context, selectedDate: Long?, onTimeSelect: (Date?, Date?) -> Unit) {
        // These styling values are set on the picker classes rather than on this picker instance,
        // so they are shared settings, not options of this picker.
        PickerView.sOutTextSize = 17
        PickerView.sCenterTextSize = 18
        PickerView.sCenterColor = Color.BLACK
        PickerView.sOutColor = Color.parseColor("#A3A3A3")
        PickerView.sDefaultVisibleItemCount = 5
        BasePicker.sDefaultPickerBackgroundColor = Color.WHITE
        DefaultCenterDecoration.sDefaultLineColor = Color.TRANSPARENT
        // TYPE_MIXED_DATE: the date (year-month-day) column type
        val builder = TimePicker.Builder(context, TimePicker.TYPE_MIXED_DATE) { _, chooseDate ->
            Log.e("XXXX", JsonUtil.toJson(chooseDate))
        }
        // Falls back to the current time when no date is given. The builder's choose callback
        // above only logs; the chosen dates reach onTimeSelect through the top bar's next button.
        val picker: TimePicker = builder.setSelectedDate(selectedDate?: Calendar.getInstance().timeInMillis).setFormatter(object : TimePicker.DefaultFormatter() {

            // The date column is shown as yyyy-MM-dd. Other column types keep the default
            // formatting.
            override fun format(picker: TimePicker, type: Int, position: Int, num: Long): CharSequence {
                return when (type) {
                    TimePicker.TYPE_MIXED_DATE -> {
                        val calendar: Calendar = Calendar.getInstance()
                        calendar.setTimeInMillis(num)
                        DateUtil.getFormatTime(calendar.getTime(), "yyyy-MM-dd")
                    }

                    else -> super.format(picker, type, position, num)
                }
            }
        }).create()

        // Hold the two picks across the two presses of the next button.
        var startDateL: Date? = null
        var endDateL: Date? = null
        val bar = StartEndTopBar(picker.rootLayout)
        bar.setDividerHeight(0f).setDividerColor(Color.parseColor("#eeeeee"))
        // Two-step flow: while the start tab is selected, a press stores the start, switches to
        // the end tab, relabels the button and presets the picker three hours after the start. The
        // following press stores the end.
        bar.btnNext.setOnClickListener {
            if (bar.btnStart.isSelected) {
                bar.btnNext.text = "确定"
                bar.btnStart.isSelected = false
                bar.btnEnd.isSelected = true
                startDateL = picker.selectedDates
                val instance = startDateL?.let { DateUtil.toCalendar(it) } ?: Calendar.getInstance()
                instance.add(Calendar.HOUR, 3)
                picker.setSelectedDate(instance.timeInMillis)
            } else {
                endDateL = picker.selectedDates
                // A start later than the end shows a toast and keeps the picker open; equal dates
                // pass. If no start was stored, the comparison counts as 0 and passes.
                if ((startDateL?.compareTo(endDateL) ?: 0) > 0) {
                    Toast.makeText(context, "结束时间不可早于开始时间", Toast.LENGTH_SHORT).show()
                } else {
                    onTimeSelect(startDateL, endDateL)
                    // The picker is closed through onCancel only after the result has been
                    // delivered.
                    picker.onCancel()
                }
            }
        }
        // Installs the custom start/end bar as the picker's top bar before the picker is shown.
        picker.topBar = bar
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
     * Draws each row from its type; the text and the delete icon both send their clicks to the
     * child-click listener set in the constructors.
     */
    class ItemAdapter : BaseQuickAdapter<DemurragePayApplyTime, BaseViewHolder>(R.layout.waybill_paydemurrage_zhuanhuo_select_time_child_view) {
        override fun convert(helper: BaseViewHolder, item: DemurragePayApplyTime) {
            val tv_content = helper.getView<TextView>(R.id.tv_content)
            val iv_delete = helper.getView<ImageView>(R.id.iv_delete)
            helper.addOnClickListener(R.id.tv_content).addOnClickListener(R.id.iv_delete)

            // Type 1 and 2 rows show fixed prompt text with no delete icon. A filled row shows
            // "start ~ end" and shows its delete icon everywhere except position 0, which matches
            // the delete handler's guard.
            when (item.type) {
                1 -> {
                    tv_content.text = "请选择"
                    tv_content.setTextColor(Color.parseColor("#999999"))
                    ViewUtil.setVisible(iv_delete, false)
                }
                2 -> {
                    tv_content.text = "+继续添加"
                    tv_content.setTextColor(Color.parseColor("#6180EE"))
                    ViewUtil.setVisible(iv_delete, false)
                }
                else -> {
                    tv_content.text = "${item.demurrageStart} ~ ${item.demurrageEnd}"
                    tv_content.setTextColor(Color.parseColor("#333333"))
                    ViewUtil.setVisible(iv_delete, helper.absoluteAdapterPosition != 0)
                }
            }
        }
    }
}
