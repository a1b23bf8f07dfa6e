/*
 * Shows a tree of EPort entries one level at a time in a four-column grid and lets the user drill
 * into it and back out. setData stores the top level in originalData and copies it into showData.
 * A tap on an entry with children pushes it onto mParentData and shows its children; back pops and
 * shows either the new top's children or the top level again. Every tap reports the path from the
 * outermost level to the tapped entry, with children stripped, to listener, and records that entry
 * as chooseItem. refreshView runs after each change to give the adapter a fresh copy of showData
 * and update the header.
 */
package com.zalravo.comm.ui.widget.port

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.zalravo.comm.R
import com.zalravo.comm.ui.widget.bean.EPort
import com.zalravo.comm.utils.ex.AnyUtil
import com.zalravo.comm.utils.ex.ViewUtil
import java.util.Stack

class ChoosePortViewPath4 : ConstraintLayout {

    /**
     * Receives the path on every tap; while it is null, taps still navigate and update the header
     * but report nothing.
     */
    var listener: Listener? = null

    /**
     * Created on first use in the constructor, where its span lookup is set before it is attached
     * to the grid.
     */
    private val mAdapter: MyAdapter by lazy {
        MyAdapter()
    }

    /**
     * Entries of the level on screen; refreshView gives the adapter a copy of this list, not the
     * list itself.
     */
    private val showData = ArrayList<EPort>()
    /**
     * Top-level entries from the last setData call, restored when back empties mParentData.
     */
    private val originalData = ArrayList<EPort>()

    // Ports entered so far, innermost level on top
    private val mParentData = Stack<EPort>()

    /**
     * Last tapped entry, leaf or not; once set, only another tap replaces it, and while it is null
     * the back button stays hidden.
     */
    private var chooseItem: EPort? = null

    /**
     * The three constructors repeat the same setup, so any change here has to be made in each of
     * them.
     */
    constructor(context: Context) : super(context) {
        View.inflate(context, R.layout.source_choose_port_view_part_4, this)
        findViewById<TextView>(R.id.btn_back).setOnClickListener { onBackClick(it) }

        findViewById<RecyclerView>(R.id.recycler_path_3).apply {
            // Four columns per row, which the span lookup below fills with one or two cells per
            // entry.
            layoutManager = androidx.recyclerview.widget.GridLayoutManager(context,4)
            setHasFixedSize(false)
            isNestedScrollingEnabled = false
            isFocusable = false
            // Taps are read from the touch stream; positions index the adapter's list, which is
            // the copy set in refreshView.
            addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    // Any item that is not an EPort is ignored.
                    when (val item = adapter.getItem(position)) {
                        is EPort -> {
                            // Leaf entry: the stack is left as it is, so the grid keeps showing
                            // the same level.
                            if (item.dtoList.isNullOrEmpty()) {
                                val list = mutableListOf<EPort>()
                                // Stack.toList runs from the bottom, so the path goes outermost
                                // first: with A then B entered and leaf C tapped, the listener
                                // gets A, B, C, each copied with dtoList null so no children
                                // travel with the path.
                                mParentData.toList().forEach {
                                    list.add(it.copy(dtoList = null))
                                }
                                list.add(item.copy(dtoList = null))
                                chooseItem = item
                                listener?.onChooseData(list)
                                refreshView()
                            } else {
                                // Entry with children: it becomes the new innermost level and its
                                // children replace the grid contents.
                                mParentData.push(item)
                                showData.clear()
                                showData.addAll(item.dtoList.orEmpty())
                                val list = mutableListOf<EPort>()
                                // The entry just pushed is dropped here and appended again below,
                                // so the path has the same shape as in the leaf case: with A
                                // entered and D tapped, the stack is A, D and the list is A, D.
                                mParentData.toList().dropLast(1).forEach {
                                    list.add(it.copy(dtoList = null))
                                }
                                list.add(item.copy(dtoList = null))
                                chooseItem = item
                                listener?.onChooseData(list)
                                refreshView()
                            }
                        }
                    }
                }
            })
            // Long port names take two grid columns
            mAdapter.setSpanSizeLookup { _, i ->
                val ePort = mAdapter.getItem(i)
                // With four columns, a name of six or more characters such as "PORT-1" spans two
                // cells, and one of five such as "PORT1" spans one; a missing item gets one.
                if (null != ePort && ePort.portName.length >= 6) {
                    2
                } else {
                    1
                }
            }
            // Attached last, after the span lookup is in place.
            adapter = mAdapter
        }
    }

    /**
     * Same setup as the first constructor, for inflation from XML.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        View.inflate(context, R.layout.source_choose_port_view_part_4, this)
        findViewById<TextView>(R.id.btn_back).setOnClickListener { onBackClick(it) }

        findViewById<RecyclerView>(R.id.recycler_path_3).apply {
            layoutManager = androidx.recyclerview.widget.GridLayoutManager(context,4)
            setHasFixedSize(false)
            isNestedScrollingEnabled = false
            isFocusable = false
            addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    when (val item = adapter.getItem(position)) {
                        is EPort -> {
                            if (item.dtoList.isNullOrEmpty()) {
                                val list = mutableListOf<EPort>()
                                mParentData.toList().forEach {
                                    list.add(it.copy(dtoList = null))
                                }
                                list.add(item.copy(dtoList = null))
                                chooseItem = item
                                listener?.onChooseData(list)
                                refreshView()
                            } else {
                                mParentData.push(item)
                                showData.clear()
                                showData.addAll(item.dtoList.orEmpty())
                                val list = mutableListOf<EPort>()
                                mParentData.toList().dropLast(1).forEach {
                                    list.add(it.copy(dtoList = null))
                                }
                                list.add(item.copy(dtoList = null))
                                chooseItem = item
                                listener?.onChooseData(list)
                                refreshView()
                            }
                        }
                    }
                }
            })
            // Long port names take two grid columns
            mAdapter.setSpanSizeLookup { _, i ->
                val ePort = mAdapter.getItem(i)
                if (null != ePort && ePort.portName.length >= 6) {
                    2
                } else {
                    1
                }
            }
            adapter = mAdapter
        }
    }

    /**
     * Same setup again, for inflation with a default style attribute.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        View.inflate(context, R.layout.source_choose_port_view_part_4, this)
        findViewById<TextView>(R.id.btn_back).setOnClickListener { onBackClick(it) }

        findViewById<RecyclerView>(R.id.recycler_path_3).apply {
            layoutManager = androidx.recyclerview.widget.GridLayoutManager(context,4)
            setHasFixedSize(false)
            isNestedScrollingEnabled = false
            isFocusable = false
            addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    when (val item = adapter.getItem(position)) {
                        is EPort -> {
                            if (item.dtoList.isNullOrEmpty()) {
                                val list = mutableListOf<EPort>()
                                mParentData.toList().forEach {
                                    list.add(it.copy(dtoList = null))
                                }
                                list.add(item.copy(dtoList = null))
                                chooseItem = item
                                listener?.onChooseData(list)
                                refreshView()
                            } else {
                                mParentData.push(item)
                                showData.clear()
                                showData.addAll(item.dtoList.orEmpty())
                                val list = mutableListOf<EPort>()
                                mParentData.toList().dropLast(1).forEach {
                                    list.add(it.copy(dtoList = null))
                                }
                                list.add(item.copy(dtoList = null))
                                chooseItem = item
                                listener?.onChooseData(list)
                                refreshView()
                            }
                        }
                    }
                }
            })
            // Long port names take two grid columns
            mAdapter.setSpanSizeLookup { _, i ->
                val ePort = mAdapter.getItem(i)
                if (null != ePort && ePort.portName.length >= 6) {
                    2
                } else {
                    1
                }
            }
            adapter = mAdapter
        }
    }

    /**
     * Leaves one level; with an empty stack it does nothing. chooseItem is not changed, so the
     * header keeps the last tapped entry.
     */
    private fun onBackClick(view: View) {
        if (mParentData.isNotEmpty()) {
            mParentData.pop()
            // Popping the last entered level returns to the top level from setData.
            if (mParentData.isEmpty()) {
                showData.clear()
                showData.addAll(originalData)
            } else {
                // peek keeps the parent on the stack, so a further back press can still leave it.
                val item = mParentData.peek()
                showData.clear()
                showData.addAll(item.dtoList.orEmpty())
            }
            refreshView()
        }
    }

    /**
     * Null is treated as an empty list. The entries are copied, so later changes to the caller's
     * list are not seen. The stack is cleared and chooseItem is kept.
     */
    fun setData(data: List<EPort>?) {
        mParentData.clear()
        originalData.clear()
        showData.clear()
        originalData.addAll(data.orEmpty())
        showData.addAll(originalData)
        refreshView()
    }

    /**
     * Rebuilds the grid from showData and updates the header; callers change showData or
     * chooseItem before calling it.
     */
    private fun refreshView() {
        // A new list is passed so later clear calls on showData do not alter the adapter's data.
        mAdapter.setNewData(ArrayList<EPort>().apply {
            addAll(showData)
        })
        // The header depends only on chooseItem, not on how deep the stack is.
        if (AnyUtil.isNotNull(chooseItem)) {
            val btnBack: TextView = findViewById<TextView>(R.id.btn_back)
            ViewUtil.setVisible(btnBack, true)
            val tvParentName: TextView = findViewById<TextView>(R.id.tv_parent_name)
            // A fixed prefix followed by the chosen port name; the else branch shows a dash
            // placeholder after the same prefix.
            tvParentName.text = "选择：${chooseItem?.portName}"
        } else {
            val btnBack: TextView = findViewById<TextView>(R.id.btn_back)
            ViewUtil.setVisible(btnBack, false)
            val tvParentName: TextView = findViewById<TextView>(R.id.tv_parent_name)
            tvParentName.text = "选择：- -"
        }
    }

    private inner class MyAdapter :
        BaseQuickAdapter<EPort, BaseViewHolder>(R.layout.source_choose_port_item) {
        /**
         * Each cell shows only the name; the delete icon in the item layout is always hidden here.
         */
        override fun convert(helper: BaseViewHolder, item: EPort) {
            val tvName = helper.getView<TextView>(R.id.tv_name)
            val delete = helper.getView<ImageView>(R.id.btn_delete)
            ViewUtil.setVisible(delete, false)
            tvName.text = item.portName
        }
    }

    /**
     * Implemented by the host to receive the path built in the tap handler; a new list is built
     * for each call.
     */
    interface Listener {
        fun onChooseData(list: MutableList<EPort>)
    }
}
