/*
 * Shows one level of an EPort tree as a four-column grid for drilling down to a port. The grid
 * always starts with a synthetic "全部" tile. Tapping a port that has children pushes it onto
 * mParentData and shows those children, and the back button pops it again. Tapping a leaf or "全部"
 * reports the pushed path through listener. The search box filters the current level by name and
 * switches to search mode, where a pick reports the path plus the hit. setChooseData should be
 * called before setData so the first chosen path is reopened, and tiles are highlighted against
 * that chosen data.
 */
package com.zalravo.shipping.waybill.module.widget.port

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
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

class ChoosePortViewPathV3 : ConstraintLayout {
    private val mAdapter by lazy { MyAdapter() }
    /**
     * Ports of the current level only; refreshView prepends the "全部" tile, so adapter positions
     * are shifted by one against this list.
     */
    private val showData: MutableList<EPort> = mutableListOf()
    private val originalData: MutableList<EPort> = mutableListOf()
    private val filterData: MutableList<EPort> = mutableListOf()
    /**
     * Ports drilled into, root first; the top's dtoList is the level on screen, and an empty stack
     * means the root level held in originalData.
     */
    private val mParentData = Stack<EPort>()
    /**
     * True while the trimmed keyword is non-empty; it changes click handling, the "全部" tile and
     * the header text.
     */
    private var isSearchMode = false

    constructor(context: Context) : super(context) {
        View.inflate(getContext(), R.layout.source_choose_port_view_part_v3, this)
        this.initEvent()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        View.inflate(getContext(), R.layout.source_choose_port_view_part_v3, this)
        this.initEvent()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        View.inflate(getContext(), R.layout.source_choose_port_view_part_v3, this)
        this.initEvent()
    }

    /**
     * Each constructor calls this after inflating, because it looks up child views by id.
     */
    private fun initEvent() {
        findViewById<TextView>(R.id.btn_back).setOnClickListener {
            // 取出上层数据
            if (mParentData.isNotEmpty()) {
                // After the pop, an empty stack returns to the root list, otherwise the new top's
                // children are shown; for example, stack [A, B] becomes [A] and A.dtoList is
                // shown.
                mParentData.pop()
                if (mParentData.isEmpty()) {
                    showData.clear()
                    showData.addAll(originalData)
                } else {
                    showData.clear()
                    showData.addAll(mParentData.peek().dtoList ?: emptyList<EPort>())
                }
                refreshView()
            }
        }

        // 清空搜索框
        findViewById<ImageView>(R.id.iv_clear_search).setOnClickListener {
            // Clearing the text runs afterTextChanged, which leaves search mode and restores the
            // current level.
            findViewById<EditText>(R.id.et_search).setText("")
        }

        // 搜索框文本变化监听
        findViewById<EditText>(R.id.et_search).addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                }

                override fun afterTextChanged(s: Editable) {
                    // Trimming makes a whitespace-only keyword count as empty.
                    val keyword = s.toString().trim()

                    // 显示或隐藏清空按钮
                    val ivClearSearch = findViewById<ImageView>(R.id.iv_clear_search)
                    ViewUtil.setVisible(ivClearSearch, keyword.isNotEmpty())

                    // 执行搜索过滤
                    this@ChoosePortViewPathV3.filterData.clear()
                    if (keyword.isEmpty()) {
                        this@ChoosePortViewPathV3.isSearchMode = false
                        // 恢复原始数据显示
                        this@ChoosePortViewPathV3.showData.clear()
                        this@ChoosePortViewPathV3.showData.addAll(
                            if (mParentData.isNotEmpty()) mParentData.peek().dtoList ?: emptyList<EPort>()
                            else this@ChoosePortViewPathV3.originalData
                        )
                    } else {
                        this@ChoosePortViewPathV3.isSearchMode = true
                        // Only the current level is searched, not deeper children; at the root
                        // only top-level names can match.
                        val dataToSearch = if (mParentData.isNotEmpty()) {
                            mParentData.peek().dtoList ?: emptyList<EPort>()
                        } else {
                            this@ChoosePortViewPathV3.originalData
                        }

                        // contains is a case-sensitive substring match against portName.
                        dataToSearch.forEach { port ->
                            if (port.portName.contains(keyword)) {
                                this@ChoosePortViewPathV3.filterData.add(port)
                            }
                        }
                        this@ChoosePortViewPathV3.showData.clear()
                        this@ChoosePortViewPathV3.showData.addAll(filterData)
                    }
                    this@ChoosePortViewPathV3.refreshView()
                }
            })

        val recyclerView = findViewById<RecyclerView>(R.id.recycler_path_3)

        recyclerView.let { rv ->

            rv.layoutManager = GridLayoutManager(rv.context, 4)
            rv.setHasFixedSize(false)
            rv.isNestedScrollingEnabled = false
            rv.isFocusable = false
            rv.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int,
                ) {
                    // Position 0 is the "全部" tile, which getItem returns like any port.
                    val item = adapter.getItem(position)
                    if (item !is EPort) return

                    // In search mode the reported path is the stack plus the hit, each copied with
                    // dtoList set to null so no subtree is passed on.
                    if (isSearchMode) {
                        // 搜索模式下 点击全部不响应
                        if (item.portType == "-1")
                            return

                        // 搜素模式下，直接返回
                        val chooseList = mParentData.toList().map { port ->
                            port.copy(dtoList = null)
                        }.toMutableList()
                        chooseList.add(item.copy(dtoList = null))
                        listener?.onChooseEPort(chooseList)
                    } else {
                        // Outside search, "全部" reports only the stacked path, meaning the whole
                        // current parent; at the root the stack is empty, so an empty list is
                        // reported.
                        if (item.portType == "-1") {
                            val data = mParentData.toList().map { port ->
                                port.copy(dtoList = null)
                            }
                            listener?.onChooseEPort(data)
                        } else {
                            val dtoList = item.dtoList
                            // A port without children is a final pick; one with children is
                            // drilled into instead.
                            if (dtoList.isNullOrEmpty()) {
                                val chooseList = mParentData.toList().map { port ->
                                    port.copy(dtoList = null)
                                }.toMutableList()
                                chooseList.add(item.copy(dtoList = null))
                                listener?.onChooseEPort(chooseList)
                            } else {
                                // The push comes before refreshView so that the header and the
                                // "全部" tile show the new parent.
                                mParentData.push(item)
                                showData.clear()
                                showData.addAll(item.dtoList ?: emptyList<EPort>())
                                refreshView()
                            }
                        }
                    }
                }
            })


            // Real ports with names of six or more characters take 2 of the 4 columns; for
            // example, a six-character name gets span 2, while "全部" always gets 1.
            mAdapter.setSpanSizeLookup { _, position ->
                val data = mAdapter.getItem(position)
                if (data == null) {
                    1
                } else if (data.portType != "-1" && data.portName.length >= 6) {
                    2
                } else {
                    1
                }
            }

            rv.adapter = mAdapter
        }
    }

    var listener: Listener? = null

    /**
     * Chosen paths, each listed root first; setData uses only the first to reopen a level, and
     * highlighting checks all of them.
     */
    private var mChooseData: List<List<EPort>>? = null

    fun setData(data: List<EPort>?) {
        originalData.clear()
        showData.clear()
        filterData.clear()
        isSearchMode = false
        // All view state is reset before the new data is loaded, so the following setText sees
        // root mode with no parent.
        mParentData.clear()
        // 重置搜索框
        findViewById<EditText>(R.id.et_search).setText("")

        originalData.addAll(data ?: emptyList<EPort>())
        if (mChooseData.isNullOrEmpty()) {
            showData.addAll(originalData)
        } else {
            // Only the first chosen path is used to decide which level opens.
            val firstData = mChooseData.orEmpty()[0]
            var showDataInner: List<EPort> = originalData
            // Each port of the path is looked up in the current level by parentId, id, portCode
            // and portName; a match with children is pushed and becomes the level searched next.
            // For path [A, A1] where A has children and A1 is a leaf, A is pushed and A's children
            // are shown. A port that does not match leaves the level unchanged.
            firstData.forEach { port ->
                showDataInner.find { source ->
                    port.parentId == source.parentId
                            && port.id == source.id
                            && port.portCode == source.portCode
                            && port.portName == source.portName
                }?.let { port ->
                    val dtoList = port.dtoList
                    if (!dtoList.isNullOrEmpty()) {
                        mParentData.push(port)
                        showDataInner = dtoList
                    }
                }
            }
            showData.addAll(showDataInner)
        }

        refreshView()
    }

    private fun refreshView() {
        val showList = ArrayList<EPort>()
        // Inside a level the "全部" tile is a copy of the parent with portType "-1", so it can match
        // a chosen path that ends at that parent; at the root and in search mode it is a blank
        // EPort.
        if (!mParentData.isEmpty() && !isSearchMode) {
            val port = mParentData.peek()
            showList.add(
                port.copy(
                    portType = "-1",
                    dtoList = null
                )
            )
        } else {
            showList.add(
                EPort(
                    portType = "-1"
                )
            )
        }
        showList.addAll(showData)

        mAdapter.setNewData(showList)

        // The back button and parent name show only while drilled in and not searching.
        if (!mParentData.isEmpty() && !isSearchMode) {
            ViewUtil.setVisible(findViewById<TextView>(R.id.btn_back), true)
            findViewById<TextView>(R.id.tv_parent_name).text = "选择：${mParentData.peek().portName}"
        } else {
            ViewUtil.setVisible(findViewById<TextView>(R.id.btn_back), false)
            findViewById<TextView>(R.id.tv_parent_name).text = if (isSearchMode) "搜索结果" else "选择：- -"
        }
    }

    /**
     * A "全部" tile never equals anything here, so highlighting of "全部" tiles goes only through the
     * last-element check below.
     */
    private fun isPortEquals(a: EPort, b: EPort): Boolean {
        return a.portType != "-1"
                && b.portType != "-1"
                && a.parentId == b.parentId
                && a.id == b.id
                && a.portCode == b.portCode
                && a.portName == b.portName
    }

    /**
     * 判断列表是否包含该元素
     */
    private fun isChooseContainPort(chooseList: List<List<EPort>>?, port: EPort?): Boolean {
        if (port == null) return false
        // With no chosen data, a "-1" port is highlighted only if its portName and portCode are
        // both empty strings.
        if (chooseList.isNullOrEmpty()) {
            return port.portType == "-1"
                    && port.portName == ""
                    && port.portCode == ""
        }
        chooseList.forEach { list ->
            if (port.portType == "-1") {
                // A "全部" tile is highlighted when a chosen path ends at its parent, that is when
                // the parent was picked as a whole.
                val lastPort = list.last()
                if (lastPort.parentId == port.parentId
                            && lastPort.id == port.id
                            && lastPort.portCode == port.portCode
                            && lastPort.portName == port.portName
                ) {
                    return true
                }
            }
            // Every port in a chosen path is highlighted, ancestors included, so the branch
            // leading to a pick stays marked.
            list.forEach { p ->
                if (isPortEquals(p, port)) {
                    return true
                }
            }
        }
        return false

    }

    /**
     * This only stores the paths; the open level changes at the next setData, and highlights
     * change at the next bind or refreshData.
     */
    fun setChooseData(chooseData: List<List<EPort>>) {
        mChooseData = chooseData
    }

    fun refreshData() {
        // This rebinds every tile, which recomputes highlights from mChooseData without changing
        // the level.
        mAdapter.notifyDataSetChanged()
    }

    private inner class MyAdapter : BaseQuickAdapter<EPort, BaseViewHolder>(R.layout.source_choose_port_item_v1) {

        override fun convert(helper: BaseViewHolder, item: EPort) {
            val tvName = helper.getView<TextView>(R.id.tv_name)
            val btnDelete = helper.getView<ImageView>(R.id.btn_delete)
            // The selected state drives the tile's highlight and is recomputed on every bind.
            tvName.isSelected = isChooseContainPort(mChooseData, item)
            // Tiles in this view never show the delete button.
            btnDelete.visibility = GONE
            tvName.text = if (item.portType == "-1") "全部" else item.portName
        }
    }

    interface Listener {
        /**
         * Receives the chosen path root first, with every port's dtoList set to null.
         */
        fun onChooseEPort(chooseList: List<EPort>)
        fun onChooseData(chooseList: List<List<EPort>>)
    }
}
