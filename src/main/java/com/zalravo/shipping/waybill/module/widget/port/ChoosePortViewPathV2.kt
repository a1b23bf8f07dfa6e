/*
 * Shows a grid of chosen port paths, where each entry is a list of EPort labelled by its last
 * port's name. Tapping an entry passes the whole list to the Listener, and tapping the clear row
 * calls onClear. All three constructors inflate the same layout and wire the same four-column
 * grid, tap handler and span rule, so a change to that setup must be repeated in each one.
 * setChooseData replaces the adapter's entries and shows the clear row only when there is at least
 * one entry. Events are dropped while listener is null.
 */
package com.zalravo.shipping.waybill.module.widget.port

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.zalravo.comm.ui.widget.bean.EPort
import com.zalravo.comm.utils.ex.ViewUtil
import com.zalravo.shipping.waybill.R

class ChoosePortViewPathV2: ConstraintLayout {

    /**
     * Receives tap and clear events; it is read at the moment of each tap, so it can be set or
     * replaced at any time after construction.
     */
    var listener: Listener? = null

    /**
     * One adapter instance is shared by the span lookup, the RecyclerView and setChooseData, so
     * data set later reaches the grid that is already wired.
     */
    private val mAdapter by lazy { MyAdapter() }

    constructor(context: Context) : super(context) {
        inflate(context, R.layout.source_choose_port_view_part_v2, this)
        findViewById<LinearLayout>(R.id.view_clear).setOnClickListener {
            listener?.onClear()
        }
        findViewById<RecyclerView>(R.id.recycler_path_2).apply {
            // Four columns per row; the span lookup below gives each entry one or two of them.
            layoutManager = GridLayoutManager(context, 4)
            setHasFixedSize(false)
            isNestedScrollingEnabled = false
            isFocusable = false
            // The callback receives the whole path list at the tapped position, not only the last
            // port shown as the label.
            addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    val port = adapter.getItem(position) as List<EPort>
                    listener?.onChooseEPort(port)
                }
            })
            // long port names take two columns
            mAdapter.setSpanSizeLookup { gridLayoutManager, i ->
                val item: List<EPort>? = mAdapter.getItem(i)
                // A position with no entry falls back to a single column.
                if (item == null) {
                    return@setSpanSizeLookup 1
                } else {
                    // A name of six or more characters spans two of the four columns, so a row
                    // holds at most two such entries. For example, a six-character name takes half
                    // a row, while a five-character name takes a quarter. Every entry must be
                    // non-empty, because its last port is read here.
                    if (item.last().portName.length >= 6) {
                        return@setSpanSizeLookup 2
                    } else {
                        return@setSpanSizeLookup 1
                    }
                }
            }
            // The adapter is attached after its span lookup is set, so the first layout pass
            // already uses the one- and two-column spans.
            adapter = mAdapter
        }
    }

    /**
     * Used when the view is inflated from XML; it repeats the first constructor's setup.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(context, R.layout.source_choose_port_view_part_v2, this)
        findViewById<LinearLayout>(R.id.view_clear).setOnClickListener {
            listener?.onClear()
        }
        findViewById<RecyclerView>(R.id.recycler_path_2).apply {
            layoutManager = GridLayoutManager(context, 4)
            setHasFixedSize(false)
            isNestedScrollingEnabled = false
            isFocusable = false
            addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    val port = adapter.getItem(position) as List<EPort>
                    listener?.onChooseEPort(port)
                }
            })
            // long port names take two columns
            mAdapter.setSpanSizeLookup { gridLayoutManager, i ->
                val item: List<EPort>? = mAdapter.getItem(i)
                if (item == null) {
                    return@setSpanSizeLookup 1
                } else {
                    if (item.last().portName.length >= 6) {
                        return@setSpanSizeLookup 2
                    } else {
                        return@setSpanSizeLookup 1
                    }
                }
            }
            adapter = mAdapter
        }
    }

    /**
     * Used for a styled inflation; it repeats the same setup.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr){
        inflate(context, R.layout.source_choose_port_view_part_v2, this)
        findViewById<LinearLayout>(R.id.view_clear).setOnClickListener {
            listener?.onClear()
        }
        findViewById<RecyclerView>(R.id.recycler_path_2).apply {
            layoutManager = GridLayoutManager(context, 4)
            setHasFixedSize(false)
            isNestedScrollingEnabled = false
            isFocusable = false
            addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    val port = adapter.getItem(position) as List<EPort>
                    listener?.onChooseEPort(port)
                }
            })
            // long port names take two columns
            mAdapter.setSpanSizeLookup { gridLayoutManager, i ->
                val item: List<EPort>? = mAdapter.getItem(i)
                if (item == null) {
                    return@setSpanSizeLookup 1
                } else {
                    if (item.last().portName.length >= 6) {
                        return@setSpanSizeLookup 2
                    } else {
                        return@setSpanSizeLookup 1
                    }
                }
            }
            adapter = mAdapter
        }
    }


    /**
     * The clear row is hidden when chooseData is null or empty, and shown otherwise.
     */
    fun setChooseData(chooseData: List<List<EPort>>?) {
        mAdapter.setNewData(chooseData)
        ViewUtil.setVisible(
            findViewById<LinearLayout>(R.id.view_clear),
            !chooseData.isNullOrEmpty()
        )
    }

    private inner class MyAdapter : BaseQuickAdapter<List<EPort>, BaseViewHolder>(R.layout.source_choose_port_item_v1) {

        /**
         * Every entry is shown as a plain label: the selected state is reset and the delete button
         * is hidden on each bind, because view holders are reused between entries.
         */
        override fun convert(helper: BaseViewHolder, item: List<EPort>) {
            val participant: TextView = helper.getView(R.id.tv_name)
            val btnDelete: ImageView = helper.getView(R.id.btn_delete)
            participant.isSelected = false
            ViewUtil.setVisible(btnDelete, false)
            participant.text = item.last().portName
        }
    }

    /**
     * onChooseEPort gets the tapped path list, and onClear is fired by the clear row.
     */
    interface Listener {
        fun onChooseEPort(port: List<EPort>)
        fun onClear()
    }
}
