/*
 * Shows a mixed list of Year and Month items in a RecyclerView, with a header view for each Year
 * and a selectable cell for each Month. Selection is a sorted set of adapter positions rather than
 * items. Each selection method changes the set and then notifies the affected rows, and
 * onBindViewHolder colors each month by checking the set. Taps and long presses on a month are
 * passed with their position to the caller's callbacks.
 */
package com.alravan.widgetlib.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.alravan.widgetlib.R
import com.alravan.widgetlib.bean.Month
import com.alravan.widgetlib.bean.Year

import java.util.TreeSet

class SelectMonthAdapter(private val context: Context, private val dateList: List<Any>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * TreeSet keeps positions ascending and ignores duplicates, so adding a position that is
     * already selected changes nothing.
     */
    private val mSelected = TreeSet<Int>()
    var onItemClick: ((position: Int) -> Unit)? = null
    var onItemLongClick: ((position: Int) -> Boolean)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            TYPE_YEAR -> {
                val inflater: View =
                    LayoutInflater.from(parent.context).inflate(R.layout.widgetlib_item_year, parent, false)
                SelectYearViewHolder(inflater)
            }
            TYPE_MONTH -> {
                val inflater: View =
                    LayoutInflater.from(parent.context).inflate(R.layout.widgetlib_item_month, parent, false)
                SelectMonthViewHolder(inflater)
            }
            else -> throw RuntimeException("The type has to be ONE or TWO")
        }

    override fun getItemCount(): Int = dateList.size

    /**
     * An item that is neither Year nor Month maps to -1, which onCreateViewHolder rejects by
     * throwing.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val item = dateList.get(position)) {
            is Year -> TYPE_YEAR
            is Month -> TYPE_MONTH
            else -> -1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            TYPE_YEAR -> {
                val year = dateList.get(position) as Year
                (holder as SelectYearViewHolder).tvYear.setText(year.year)
            }
            TYPE_MONTH -> {
                val month = dateList.get(position) as Month
                (holder as SelectMonthViewHolder).tvMonth.setText("${month.month}月")

                // Both branches set both colors because a recycled holder keeps the colors of the
                // item it showed before.
                if (mSelected.contains(position)) {
                    holder.tvMonth.setTextColor(Color.WHITE)
                    holder.tvMonth.setBackgroundColor( ContextCompat.getColor(context, R.color.widgetlib_color_26boe1))
                } else {
                    holder.tvMonth
                        .setTextColor(ContextCompat.getColor(context, R.color.widgetlib_color_333))
                    holder.tvMonth.setBackgroundColor(Color.WHITE)
                }
            }
        }
    }

    fun toggleSelection(pos: Int) {
        if (mSelected.contains(pos)) {
            mSelected.remove(pos)
        } else {
            mSelected.add(pos)
        }
        notifyItemChanged(pos)
    }

    fun select(pos: Int, selected: Boolean) {
        if (selected) {
            mSelected.add(pos)
        } else {
            mSelected.remove(pos)
        }
        notifyItemChanged(pos)
    }


    fun deselectAll() {
        mSelected.clear()
        notifyDataSetChanged()
    }

    /**
     * Adds every index, Year header positions included, though header rows show no selection
     * color.
     */
    fun selectAll() {
        for (position in dateList.indices) {
            mSelected.add(position)
        }
        notifyDataSetChanged()
    }

    val countSelected: Int
        get() = mSelected.size

    /**
     * Returns the live set itself, so changes made through it skip the notify calls and rows
     * redraw only when next bound.
     */
    val selection: TreeSet<Int>
        get() = mSelected

    /**
     * Both ends are inclusive: start 3 and end 5 add or remove 3, 4 and 5, then notify 3 rows from
     * position 3. The break comes before the increment, so an end of Int.MAX_VALUE stops the loop
     * without overflow.
     */
    fun selectRange(start: Int, end: Int, selected: Boolean) {
        if (start <= end) {
            var i = start
            while (true) {
                if (selected) {
                    mSelected.add(i)
                } else {
                    mSelected.remove(i)
                }
                if (i == end) break
                i++
            }
        }
        notifyItemRangeChanged(start, end - start + 1)
    }

    inner class SelectMonthViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvMonth: TextView = itemView.findViewById(R.id.tvMonth)
        val layoutMonth: RelativeLayout = itemView.findViewById(R.id.layoutMonth)

        init {
            layoutMonth.setOnClickListener {
                // adapterPosition is the holder's current position, or RecyclerView.NO_POSITION
                // while the item is being removed.
                onItemClick?.invoke(adapterPosition)
            }

            layoutMonth.setOnLongClickListener {
                // With no handler this returns false, so the long press is not consumed and a
                // normal click can still follow when the finger lifts.
                onItemLongClick?.invoke(adapterPosition) ?:  false
            }

        }

    }

    inner class SelectYearViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvYear: TextView = itemView.findViewById(R.id.tvYear)

    }



    companion object {
        const val TYPE_YEAR = 1
        const val TYPE_MONTH = 2
    }

}
