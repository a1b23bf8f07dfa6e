/*
 * Shows a tree of EPort nodes one level at a time in a four-column grid, with a leading "all"
 * entry for the current parent, and reports the tapped path to a Listener. Tapping a node with
 * children pushes it onto mParentData and shows those children; the back button pops the stack and
 * restores the parent level, or originalData at the root. refreshView rebuilds the adapter list
 * from showData and the top of the stack, while mChooseData drives which cells are highlighted.
 * setChooseData must be called before setData for setData to reopen the level of the first stored
 * path.
 */
package com.zalravo.shipping.waybill.module.changeWayBill.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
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
import java.util.Stack

/**
 * 港口多级路径选择
 */
class ChoosePortViewPath3 : ConstraintLayout {
    /**
     * Receives the chosen path; while it is null, taps on leaves or "all" entries do nothing.
     */
    var listener: Listener? = null
    private val mAdapter by lazy { MyAdapter() }

    /**
     * Stored paths, each running from a root node downwards; setData only uses the first one, and
     * highlighting checks all of them.
     */
    private var mChooseData: List<List<EPort>>? = null
    private val showData: MutableList<EPort> = mutableListOf()
    /**
     * Top-level nodes, shown again whenever the stack becomes empty.
     */
    private var originalData = mutableListOf<EPort>()
    /**
     * Ancestors of the level being shown: the bottom is a root node and the top is the parent
     * whose dtoList fills showData, so its size is the current depth.
     */
    private val mParentData: Stack<EPort> = Stack()

    /**
     * All three constructors run the same inflation and grid setup.
     */
    constructor(context: Context) : super(context) {
        View.inflate(context, R.layout.waybill_choose_port_view_part_3, this)
        findViewById<TextView>(R.id.btn_back).setOnClickListener {
            onBackClick(it)
        }
        findViewById<RecyclerView>(R.id.recycler_path_3).apply {
            // Four columns, with getSpanSize widening long names to two of them.
            layoutManager = GridLayoutManager(context, 4)
            setHasFixedSize(false)
            isNestedScrollingEnabled = false
            isFocusable = false
            addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                    // Positions count the synthetic "all" entry at index 0, so they are one ahead
                    // of showData.
                    val item = adapter.getItem(position)
                    if (item is EPort) {
                        // portType "-1" marks the "all" entry, and choosing it reports only the
                        // ancestors: empty at the root, [A] after drilling into A.
                        if (item.portType == "-1") {
                            // Copies drop dtoList so the listener gets flat nodes without their
                            // subtrees.
                            val list = mParentData.toList().map { it.copy(dtoList = null) }
                            listener?.onChooseEPort(list)
                        } else if (item.dtoList.isNullOrEmpty()) {
                            val list =
                                mParentData.toList().map { it.copy(dtoList = null) }.toMutableList()
                            list.add(item.copy(dtoList = null))
                            listener?.onChooseEPort(list)
                        } else {
                            // A node with children becomes the new level instead of being
                            // reported.
                            mParentData.push(item)
                            showData.clear()
                            showData.addAll(item.dtoList ?: listOf())
                            refreshView()
                        }
                    }
                }
            })
            mAdapter.setSpanSizeLookup { gridLayoutManager, position ->
                getSpanSize(gridLayoutManager, position)
            }
            adapter = mAdapter
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        View.inflate(context, R.layout.waybill_choose_port_view_part_3, this)
        findViewById<TextView>(R.id.btn_back).setOnClickListener {
            onBackClick(it)
        }
        findViewById<RecyclerView>(R.id.recycler_path_3).apply {
            layoutManager = GridLayoutManager(context, 4)
            setHasFixedSize(false)
            isNestedScrollingEnabled = false
            isFocusable = false
            addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                    val item = adapter.getItem(position)
                    if (item is EPort) {
                        if (item.portType == "-1") {
                            val list = mParentData.toList().map { it.copy(dtoList = null) }
                            listener?.onChooseEPort(list)
                        } else if (item.dtoList.isNullOrEmpty()) {
                            val list =
                                mParentData.toList().map { it.copy(dtoList = null) }.toMutableList()
                            list.add(item.copy(dtoList = null))
                            listener?.onChooseEPort(list)
                        } else {
                            mParentData.push(item)
                            showData.clear()
                            showData.addAll(item.dtoList ?: listOf())
                            refreshView()
                        }
                    }
                }
            })
            mAdapter.setSpanSizeLookup { gridLayoutManager, position ->
                getSpanSize(gridLayoutManager, position)
            }
            adapter = mAdapter
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        View.inflate(context, R.layout.waybill_choose_port_view_part_3, this)
        findViewById<TextView>(R.id.btn_back).setOnClickListener {
            onBackClick(it)
        }
        findViewById<RecyclerView>(R.id.recycler_path_3).apply {
            layoutManager = GridLayoutManager(context, 4)
            setHasFixedSize(false)
            isNestedScrollingEnabled = false
            isFocusable = false
            addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                    val item = adapter.getItem(position)
                    if (item is EPort) {
                        if (item.portType == "-1") {
                            val list = mParentData.toList().map { it.copy(dtoList = null) }
                            listener?.onChooseEPort(list)
                        } else if (item.dtoList.isNullOrEmpty()) {
                            val list =
                                mParentData.toList().map { it.copy(dtoList = null) }.toMutableList()
                            list.add(item.copy(dtoList = null))
                            listener?.onChooseEPort(list)
                        } else {
                            mParentData.push(item)
                            showData.clear()
                            showData.addAll(item.dtoList ?: listOf())
                            refreshView()
                        }
                    }
                }
            })
            mAdapter.setSpanSizeLookup { gridLayoutManager, position ->
                getSpanSize(gridLayoutManager, position)
            }
            adapter = mAdapter
        }
    }

    /**
     * Does nothing at the root. With stack [A, B], B is popped and A's children are shown; with
     * [A], popping empties the stack and the top-level list returns.
     */
    private fun onBackClick(it: View) {
        if (mParentData.isNotEmpty()) {
            mParentData.pop()
            if (mParentData.isEmpty()) {
                showData.clear()
                showData.addAll(originalData)
            } else {
                showData.clear()
                showData.addAll(mParentData.peek().dtoList ?: listOf())
            }
            refreshView()
        }
    }

    /**
     * Names of six or more characters span 2 of the 4 columns, e.g. three such names fill one and
     * a half rows; "all" entries and missing items always take 1.
     */
    private fun getSpanSize(gridLayoutManager: GridLayoutManager, position: Int): Int {
        val item = mAdapter.getItem(position)
        return if (item == null) 1 else if (item.portType != "-1" && item.portName.length >= 6) 2 else 1
    }

    /**
     * Resets the stack and both lists before loading. With stored choices, it walks the first path
     * from the roots, pushing each matched node that has children, so for path [A, B, C] with C a
     * leaf it ends with stack [A, B] showing B's children. A path node with no match is skipped
     * and the search stays at the current level.
     */
    fun setData(data: List<EPort>?) {
        originalData.clear()
        showData.clear()
        mParentData.clear()
        originalData.addAll(data ?: listOf())
        if (mChooseData.isNullOrEmpty()) {
            showData.addAll(originalData)
        } else {
            val list = mChooseData!![0]
            var currentList: List<EPort> = originalData
            list.forEach { port ->
                val eport = currentList.find {
                    // Matches on the same four fields as isPortEquals, but without the "-1" check,
                    // so an "all" entry in the path can match a real node.
                    port.parentId == it.parentId && port.id == it.id && port.portCode == it.portCode && port.portName == it.portName
                }
                if (eport != null) {
                    if (!eport.dtoList.isNullOrEmpty()) {
                        mParentData.push(eport)
                        currentList = eport.dtoList!!
                    }
                }
            }
            showData.addAll(currentList)
        }
        refreshView()
    }

    private fun refreshView() {
        val list = mutableListOf<EPort>()
        // 首项为“全部”选项
        if (mParentData.isEmpty()) {
            // At the root the "all" entry is a blank EPort with only portType set.
            list.add(EPort(portType = "-1"))
        } else {
            // Below the root it copies the parent with portType "-1", so isChooseContainPort can
            // compare it with the last node of a stored path.
            list.add(mParentData.peek().copy(portType = "-1", dtoList = null))
        }
        list.addAll(showData)
        mAdapter.setNewData(list)
        // The back button and header follow the stack, so back is hidden exactly when onBackClick
        // would have nothing to pop.
        if (mParentData.isEmpty()) {
            ViewUtil.setVisible(findViewById<TextView>(R.id.btn_back), false)
            findViewById<TextView>(R.id.tv_parent_name).text = "选择：- -"
        } else {
            ViewUtil.setVisible(findViewById<TextView>(R.id.btn_back), true)
            findViewById<TextView>(R.id.tv_parent_name).text = "选择：${mParentData.peek().portName}"
        }
    }

    inner class MyAdapter :
        BaseQuickAdapter<EPort, BaseViewHolder>(R.layout.waybill_choose_port_item) {
        /**
         * Highlighting uses the selected state of the name view, recomputed on every bind; the
         * delete button is always hidden here.
         */
        override fun convert(helper: BaseViewHolder, item: EPort) {
            val tvName = helper.getView<TextView>(R.id.tv_name)
            val btnDelete = helper.getView<ImageView>(R.id.btn_delete)
            tvName.isSelected = isChooseContainPort(mChooseData, item)
            btnDelete.visibility = GONE
            tvName.text = if (item.portType == "-1") {
                "全部"
            } else {
                item.portName
            }
        }
    }

    /**
     * Returns false whenever either side is an "all" entry, so those are only matched through the
     * last-node check in isChooseContainPort.
     */
    private fun isPortEquals(port1: EPort, port2: EPort): Boolean {
        return port1.portType != "-1" && port2.portType != "-1"
                && port1.parentId == port2.parentId && port1.id == port2.id
                && port1.portCode == port2.portCode && port1.portName == port2.portName
    }

    /**
     * An "all" entry is highlighted when a stored path ends at its parent. A regular node is
     * highlighted if it appears anywhere in any path, so every ancestor of a chosen leaf is lit as
     * well. Each inner list must be non-empty, because last() throws NoSuchElementException on an
     * empty list.
     */
    private fun isChooseContainPort(chooseData: List<List<EPort>>?, port: EPort?): Boolean {
        if (port == null) {
            return false
        }
        if (chooseData.isNullOrEmpty()) {
            return port.portType == "-1" && port.portName == "" && port.portCode == ""
        }
        for (eportList in chooseData) {
            if (port.portType == "-1") {
                val lastEport = eportList.last()
                if (lastEport.parentId == port.parentId && lastEport.id == port.id && lastEport.portCode == port.portCode && lastEport.portName == port.portName) {
                    return true
                }
            }
            for (p in eportList) {
                if (isPortEquals(p, port)) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Only stores the paths. Call it before setData to reopen a level, or call refreshData
     * afterwards to update highlighting.
     */
    fun setChooseData(chooseData: List<List<EPort>>) {
        mChooseData = chooseData
    }

    /**
     * Rebinds the current items so highlighting follows mChooseData without changing the level
     * shown.
     */
    fun refreshData() {
        mAdapter.notifyDataSetChanged()
    }

    interface Listener {
        fun onChooseData(list: List<List<EPort>>)
        fun onChooseEPort(port: List<EPort>)
    }

}
