/*
 * Shows a bottom-anchored grid where the user picks one month, or a run of consecutive months,
 * across three years, and reports the pick as one comma-separated string. The constructor fills a
 * flat list with each Year entry followed by its twelve Month entries. It hands that list to
 * SelectMonthAdapter and wires taps, long-press drag selection and a four-column grid onto the
 * same RecyclerView. The adapter's selection set of list positions is the shared state: the tap
 * toggle and the drag processor write it, and the confirm button reads it.
 */
package com.alravan.widgetlib.dialog

import android.app.Dialog
import android.content.Context
import android.util.Log
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alravan.widgetlib.R
import com.alravan.widgetlib.adapter.SelectMonthAdapter
import com.alravan.widgetlib.bean.Month
import com.alravan.widgetlib.bean.Year
import com.alravan.widgetlib.util.formatToDate
import com.michaelflisar.dragselectrecyclerview.DragSelectTouchListener
import com.michaelflisar.dragselectrecyclerview.DragSelectionProcessor
import java.util.Calendar
import java.util.TreeSet

/**
 * startYear must parse as an integer; otherwise construction throws NumberFormatException.
 */
class BottomMonthSelectDialog(context: Context, startYear: String) :
    Dialog(context, R.style.widgetlib_Dialog) {

    /**
     * Holds both Year and Month entries, and adapter positions index straight into it, so a
     * selected position maps back to its entry through data[position].
     */
    private val data = mutableListOf<Any>()
    /**
     * Reused across confirm clicks and cleared before each build.
     */
    private var sb = StringBuilder()

    private lateinit var mDragSelectionProcessor: DragSelectionProcessor
    private lateinit var mDragSelectTouchListener: DragSelectTouchListener

    var bottomMonthSelectCallback: BottomMonthSelectCallback? = null

    init {
        setContentView(R.layout.widgetlib_dialog_bottom_month_select)

        val start = startYear.toInt()
        val end = start + 2
        // For startYear "2024" this yields 39 entries: Year 2024 at 0, its months at 1–12, Year
        // 2025 at 13, January 2025 at 14, and so on through December 2026 at 38.
        for (y in start..end) {
            data.add(Year(y.toString()))
            for (m in 1..12) {
                data.add(Month(y.toString(), m.toString()))
            }
        }

        val adapter = SelectMonthAdapter(context, data)
        adapter.setOnItemClick { adapter.toggleSelection(it) }
        // mDragSelectTouchListener is assigned further down in init; the lambda reads it only when
        // a long press happens, after construction has finished.
        adapter.setOnItemLongClick {
            mDragSelectTouchListener.startDragSelection(it)
            true
        }

        // Bridges the drag library to the adapter, so dragged ranges land in the same selection
        // set that taps toggle.
        val handler = object : DragSelectionProcessor.ISelectionHandler {
            override fun getSelection(): TreeSet<Int> = adapter.selection
            override fun isSelected(index: Int): Boolean = adapter.selection.contains(index)
            override fun updateSelection(
                start: Int, end: Int, isSelected: Boolean,
                calledFromOnStart: Boolean,
            ) {
                adapter.selectRange(start, end, isSelected)
            }
        }
        mDragSelectionProcessor =
            DragSelectionProcessor(handler).withMode(DragSelectionProcessor.Mode.Simple)
        mDragSelectTouchListener =
            DragSelectTouchListener().withSelectListener(mDragSelectionProcessor)

        // Must run after mDragSelectionProcessor is assigned, because it reads that lateinit
        // field.
        updateSelectionListener()

        findViewById<RecyclerView>(R.id.monthRecyclerView)
            .addOnItemTouchListener(mDragSelectTouchListener)

        val gridLayoutManager = GridLayoutManager(context, 4)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Entries of view type 1 take all four columns and form a full-width row; every
                // other entry fills one cell.
                return if (adapter.getItemViewType(position) == 1) 4 else 1
            }
        }
        findViewById<RecyclerView>(R.id.monthRecyclerView).run {
            layoutManager = gridLayoutManager
            this.adapter = adapter
        }

        findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
            val selected: List<Int> = adapter.selection.toList()

            // Selected Year positions are dropped here, so only months take part in the checks.
            val selectedMonths: List<Month> = selected.mapNotNull { it ->
                data[it] as? Month
            }
            // ✅ 2️⃣ 转成 Calendar，方便比较
            val calendars = selectedMonths.map {
                // Text that does not parse as a number falls back to 0.
                val month = it.month.toIntOrNull() ?: 0
                val year = it.year.toIntOrNull() ?: 0
                Calendar.getInstance().apply {
                    set(year, month - 1, 1, 0, 0, 0)
                    set(Calendar.MILLISECOND, 0)
                }
            }.sortedBy {
                it.timeInMillis
            }

            // An empty selection does nothing and leaves the dialog open.
            if (calendars.isEmpty()) return@setOnClickListener

            // ✅ 3️⃣ 检查是否都是连续月份
            var expected: Calendar? = null
            // expected holds the month that must follow the previous one. March then April passes,
            // but March, April, June fails, because June differs from the expected May.
            for (cal in calendars) {
                if (expected == null) {
                    expected = cal.clone() as Calendar
                } else {
                    if (cal != expected) {
                        Toast.makeText(
                            context,
                            "只可单选一个月，或连续选择多月",
                            Toast.LENGTH_SHORT
                        ).show()
                        return@setOnClickListener
                    }
                    expected = cal.clone() as Calendar
                }
                expected.add(Calendar.MONTH, 1)
            }

            Log.e("BottomMonthSelectDialog", "tvConfirm == true")

            sb.setLength(0)
            // Walks the selection in TreeSet order, which is ascending list position and therefore
            // chronological. Each month's year and month text are joined, so "2024" and "3" give
            // "20243", and the result is formatted with the "yyyyMM" pattern.
            selected.map { data[it] as? Month }.forEach { month ->
                if (month != null) {
                    val dateStr = formatToDate("${month.year}${month.month}", "yyyyMM")
                    sb.append(dateStr)
                    sb.append(",")
                }
            }
            // dropLast(1) strips the trailing comma; the empty check above guarantees at least one
            // month was appended.
            bottomMonthSelectCallback?.selectedMonth(sb.dropLast(1).toString())
            dismiss()
        }
    }

    private fun updateSelectionListener() {
        mDragSelectionProcessor.withMode(DragSelectionProcessor.Mode.Simple)
    }

    override fun show() {
        super.show()
        // Stretches the window to full width with content height and pins it to the bottom of the
        // screen.
        window?.run {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            attributes = attributes?.apply {
                gravity = Gravity.BOTTOM
            }
        }
    }

    /**
     * Receives the comma-separated month string built on confirm.
     */
    interface BottomMonthSelectCallback {
        fun selectedMonth(selection: String)
    }
}
