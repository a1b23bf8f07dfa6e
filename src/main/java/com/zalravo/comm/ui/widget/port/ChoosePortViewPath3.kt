/*
 * A ConstraintLayout widget that lets the user pick a port by drilling down a tree of EPort
 * entries in a four-column grid, and that can switch to a search mode showing a linear list of
 * ESearchPort results. In normal mode, setData loads the top level into originalData and can
 * pre-descend along the first chosen path, pushing visited parents onto mParentData. refreshView
 * then rebuilds the grid from showData, with a leading "all" entry. Clicks either descend into
 * children or report the chosen path through Listener.onChooseEPort. In search mode,
 * enterSearchMode swaps the layout manager and adapter and calls onSearchListener, the host feeds
 * results back through updateSearchResult, and exitSearchMode restores the grid. setChooseData
 * must run before setData for the pre-descent to happen, because setData reads mChooseData.
 */
package com.zalravo.comm.ui.widget.port

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.zalravo.comm.R
import com.zalravo.comm.ui.widget.bean.EPort
import com.zalravo.comm.ui.widget.bean.ESearchPort
import com.zalravo.comm.utils.ex.ViewUtil
import java.util.Stack

class ChoosePortViewPath3 : ConstraintLayout {

    /** 设置选中数据 */
    private var mChooseData: List<List<EPort>>? = null

    interface Listener {
        fun onChooseData(list: List<List<EPort>>)
        /**
         * Receives the ports from the top level down to the chosen one, each copied with dtoList
         * set to null. When the "all" entry is clicked at the root, the list is empty.
         */
        fun onChooseEPort(port: List<EPort>)
        /** 点击了搜索结果项 */
        fun onChooseSearchResult(result: ESearchPort)
        /** 从搜索模式返回普通模式 */
        fun onSearchBack()
    }

    /**
     * Every callback goes through a safe call, so clicks that would report a choice do nothing
     * while this is null.
     */
    var listener: Listener? = null

    /** 搜索监听，进入搜索模式时以关键词回调 */
    var onSearchListener: ((keyword: String) -> Unit)? = null

    private val mAdapter: MyAdapter by lazy {
        MyAdapter()
    }

    private val mSearchAdapter: SearchAdapter by lazy {
        SearchAdapter()
    }

    /**
     * Holds the children of the current level only. refreshView prepends the "all" entry to a
     * separate list, so that entry is never stored here.
     */
    private val showData: MutableList<EPort> = mutableListOf()
    //原始数据
    private val originalData: MutableList<EPort> = mutableListOf()

    // ---- 搜索模式相关 ----
    private var isSearchMode: Boolean = false
    /**
     * One list is reused for the search adapter and refilled in place, so updateSearchResult and
     * enterSearchMode both clear it before handing it over again.
     */
    private val searchResultList: MutableList<ESearchPort> = mutableListOf()
    /**
     * Built once per constructor and installed as the search adapter's empty view, so it shows
     * whenever there are no results.
     */
    private var searchEmptyView: View? = null

    /** 当前搜索关键词（用于高亮搜索结果） */
    var currentKeyword: String = ""
        private set

    /**
     * All three constructors repeat the same setup, so any change to the back button, click
     * handling or span lookup must be made in each of them.
     */
    constructor(context: Context) : super(context) {
        View.inflate(getContext(), R.layout.source_choose_port_view_part_3, this)
        initSearchEmptyView()
        // The back button is used in both modes. In search mode it only notifies the host, which
        // is expected to call exitSearchMode itself.
        findViewById<TextView>(R.id.btn_back).setOnClickListener {
            if (isSearchMode) {
                // 在搜索模式下点击"返回"，退出搜索模式
                listener?.onSearchBack()
                return@setOnClickListener
            }
            // Goes up one level. For example, with the stack [A, B], B is popped and A's children
            // are shown. With the stack [A], the stack becomes empty and the original top level is
            // shown again.
            if (mParentData.isNotEmpty()) {
                mParentData.pop()
                if (mParentData.isEmpty()) {
                    showData.clear()
                    showData.addAll(originalData)
                } else {
                    showData.clear()
                    showData.addAll(mParentData.peek().dtoList ?: emptyList())
                }
                refreshView()
            }
        }
        findViewById<RecyclerView>(R.id.recycler_path_3).run {
            // The grid has four columns, and the span lookup below lets long names take two of
            // them.
            layoutManager = GridLayoutManager(context, 4)
            setHasFixedSize(false)
            setNestedScrollingEnabled(false)
            isFocusable = false
            // This single touch listener serves both adapters, so it checks the mode before
            // casting the clicked item.
            addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                    if (isSearchMode) {
                        val port = adapter.getItem(position)
                        if (port is ESearchPort) {
                            listener?.onChooseSearchResult(port)
                        }
                        return
                    }
                    val port: EPort = adapter.getItem(position) as? EPort ?: return
                    // A portType of "-1" marks the synthetic "all" entry that refreshView adds.
                    // Choosing it reports only the current parent path. For example, with the
                    // stack [A, B], the listener receives [A, B], both without children.
                    if (port.portType == "-1") {
                        listener?.onChooseEPort(mParentData.toList().map { it.copy(dtoList = null) })
                    } else {
                        val dtoList = port.dtoList
                        // A port without children is a final choice. It is appended to the parent
                        // path, so with the stack [A], clicking leaf C reports [A, C].
                        if (dtoList.isNullOrEmpty()) {
                            val array = mParentData.toList().map { it.copy(dtoList = null) }.toMutableList()
                            array.add(port.copy(dtoList = null))
                            listener?.onChooseEPort(array)
                        } else {
                            // Descending pushes the port so that back and the title can find it,
                            // then lists its children.
                            mParentData.push(port)
                            showData.clear()
                            showData.addAll(port.dtoList ?: emptyList())
                            refreshView()
                        }
                    }
                }
            })
            // A port whose name has six or more characters spans 2 of the 4 columns, for example a
            // six-character name fills half a row. The "all" entry and any missing item take 1
            // column.
            mAdapter.setSpanSizeLookup { gridLayoutManager, position ->
                val port = mAdapter.getItem(position) ?: return@setSpanSizeLookup 1
                // 名称长度达到6个字符，占用2个格子
                if (port.portType != "-1" && port.portName.length >= 6) {
                    2
                } else {
                    1
                }
            }
            adapter = mAdapter
        }
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(
        context, attributeSet
    ) {
        View.inflate(getContext(), R.layout.source_choose_port_view_part_3, this)
        initSearchEmptyView()
        findViewById<TextView>(R.id.btn_back).setOnClickListener {
            if (isSearchMode) {
                // 在搜索模式下点击"返回"，退出搜索模式
                listener?.onSearchBack()
                return@setOnClickListener
            }
            if (mParentData.isNotEmpty()) {
                mParentData.pop()
                if (mParentData.isEmpty()) {
                    showData.clear()
                    showData.addAll(originalData)
                } else {
                    showData.clear()
                    showData.addAll(mParentData.peek().dtoList ?: emptyList())
                }
                refreshView()
            }
        }
        findViewById<RecyclerView>(R.id.recycler_path_3).run {
            layoutManager = GridLayoutManager(context, 4)
            setHasFixedSize(false)
            setNestedScrollingEnabled(false)
            isFocusable = false
            addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                    if (isSearchMode) {
                        val port = adapter.getItem(position)
                        if (port is ESearchPort) {
                            listener?.onChooseSearchResult(port)
                        }
                        return
                    }
                    val port: EPort = adapter.getItem(position) as? EPort ?: return
                    if (port.portType == "-1") {
                        listener?.onChooseEPort(mParentData.toList().map { it.copy(dtoList = null) })
                    } else {
                        val dtoList = port.dtoList
                        if (dtoList.isNullOrEmpty()) {
                            val array = mParentData.toList().map { it.copy(dtoList = null) }.toMutableList()
                            array.add(port.copy(dtoList = null))
                            listener?.onChooseEPort(array)
                        } else {
                            mParentData.push(port)
                            showData.clear()
                            showData.addAll(port.dtoList ?: emptyList())
                            refreshView()
                        }
                    }
                }
            })
            mAdapter.setSpanSizeLookup { gridLayoutManager, position ->
                val port = mAdapter.getItem(position) ?: return@setSpanSizeLookup 1
                if (port.portType != "-1" && port.portName.length >= 6) {
                    2
                } else {
                    1
                }
            }
            adapter = mAdapter
        }
    }

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        View.inflate(getContext(), R.layout.source_choose_port_view_part_3, this)
        initSearchEmptyView()
        findViewById<TextView>(R.id.btn_back).setOnClickListener {
            if (isSearchMode) {
                // 在搜索模式下点击"返回"，退出搜索模式
                listener?.onSearchBack()
                return@setOnClickListener
            }
            if (mParentData.isNotEmpty()) {
                mParentData.pop()
                if (mParentData.isEmpty()) {
                    showData.clear()
                    showData.addAll(originalData)
                } else {
                    showData.clear()
                    showData.addAll(mParentData.peek().dtoList ?: emptyList())
                }
                refreshView()
            }
        }
        findViewById<RecyclerView>(R.id.recycler_path_3).run {
            layoutManager = GridLayoutManager(context, 4)
            setHasFixedSize(false)
            setNestedScrollingEnabled(false)
            isFocusable = false
            addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                    if (isSearchMode) {
                        val port = adapter.getItem(position)
                        if (port is ESearchPort) {
                            listener?.onChooseSearchResult(port)
                        }
                        return
                    }
                    val port: EPort = adapter.getItem(position) as? EPort ?: return
                    if (port.portType == "-1") {
                        listener?.onChooseEPort(mParentData.toList().map { it.copy(dtoList = null) })
                    } else {
                        val dtoList = port.dtoList
                        if (dtoList.isNullOrEmpty()) {
                            val array = mParentData.toList().map { it.copy(dtoList = null) }.toMutableList()
                            array.add(port.copy(dtoList = null))
                            listener?.onChooseEPort(array)
                        } else {
                            mParentData.push(port)
                            showData.clear()
                            showData.addAll(port.dtoList ?: emptyList())
                            refreshView()
                        }
                    }
                }
            })
            mAdapter.setSpanSizeLookup { gridLayoutManager, position ->
                val port = mAdapter.getItem(position) ?: return@setSpanSizeLookup 1
                if (port.portType != "-1" && port.portName.length >= 6) {
                    2
                } else {
                    1
                }
            }
            adapter = mAdapter
        }
    }

    /**
     * This stack holds the ports drilled into, and its top is the parent whose children are shown.
     * It is declared after the constructors, but Kotlin runs property initializers right after the
     * super call, so it exists before any constructor body runs.
     */
    private val mParentData = Stack<EPort>()

    /**
     * When true, refreshView puts an "all" entry first. The flag is read at each refresh, so
     * changing it takes effect at the next refresh.
     */
    var isAddAll = true

    private fun initSearchEmptyView() {
        // Because the view is inflated without a parent, its layout params are set by hand so that
        // it spans the list's width.
        searchEmptyView = View.inflate(context, R.layout.port_search_empty_view, null)
        searchEmptyView?.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    /** 进入搜索模式 */
    fun enterSearchMode(keyword: String) {
        // The drill-down is reset to the top level here, so when exitSearchMode refreshes the grid
        // it starts from the root.
        isSearchMode = true
        currentKeyword = keyword
        mParentData.clear()
        showData.clear()
        showData.addAll(originalData)

        // 将 RecyclerView 高度设为屏幕高度的 60%
        val lp = findViewById<RecyclerView>(R.id.recycler_path_3).layoutParams
        if (lp is ConstraintLayout.LayoutParams) {
            // For example, a screen 2000 px high gives a list 1200 px high.
            val halfPopupHeight = (context.resources.displayMetrics.heightPixels * 0.6f).toInt()
            lp.height = halfPopupHeight
            findViewById<RecyclerView>(R.id.recycler_path_3).layoutParams = lp
        }

        // 开启嵌套滚动
        findViewById<RecyclerView>(R.id.recycler_path_3).setNestedScrollingEnabled(true)

        // 切换为 LinearLayoutManager + 搜索 Adapter
        findViewById<RecyclerView>(R.id.recycler_path_3).layoutManager =
            LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.recycler_path_3).adapter = mSearchAdapter

        // 隐藏返回按钮
        ViewUtil.setVisible(findViewById<TextView>(R.id.btn_back), false)

        // 标题显示搜索关键词
        findViewById<TextView>(R.id.tv_parent_name).text = "搜索：$keyword"

        // 先显示空状态，再通知搜索监听
        searchResultList.clear()
        // The empty list and empty view are installed before the listener runs, so a result
        // delivered synchronously through updateSearchResult replaces the empty state and is not
        // overwritten afterward.
        mSearchAdapter.setNewData(searchResultList)
        mSearchAdapter.emptyView = searchEmptyView

        onSearchListener?.invoke(keyword)
    }

    /** 退出搜索模式，恢复普通模式 */
    fun exitSearchMode() {
        isSearchMode = false
        currentKeyword = ""
        searchResultList.clear()
        mSearchAdapter.setNewData(null)

        // 恢复 RecyclerView 高度为内容包裹
        val lp = findViewById<RecyclerView>(R.id.recycler_path_3).layoutParams
        if (lp is ConstraintLayout.LayoutParams) {
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            findViewById<RecyclerView>(R.id.recycler_path_3).layoutParams = lp
        }

        // 恢复禁用嵌套滚动
        findViewById<RecyclerView>(R.id.recycler_path_3).setNestedScrollingEnabled(false)
        // 延迟恢复 RecyclerView 配置
        findViewById<RecyclerView>(R.id.recycler_path_3).post {
            try {
                findViewById<RecyclerView>(R.id.recycler_path_3).layoutManager =
                    GridLayoutManager(context, 4)
                findViewById<RecyclerView>(R.id.recycler_path_3).adapter = mAdapter
                refreshView()
            } catch (e: Exception) {
                // 防止异常导致崩溃
                e.printStackTrace()
            }
        }
    }

    fun isInSearchMode(): Boolean = isSearchMode

    /** 供外部更新搜索结果；若已退出搜索模式则忽略 */
    fun updateSearchResult(results: List<ESearchPort>?) {
        // Results that arrive after leaving search mode are dropped. Null results clear the list,
        // which brings up the empty view.
        if (!isSearchMode) return
        searchResultList.clear()
        if (results != null) {
            searchResultList.addAll(results)
        }
        mSearchAdapter.setNewData(searchResultList)
    }

    /** 在文本中高亮关键词，返回带颜色的 SpannableString */
    private fun getHighlightText(fullText: String, keyword: String): SpannableString {
        val spannableStringBuilder = SpannableString(fullText)
        if (keyword.isEmpty()) {
            return spannableStringBuilder
        }

        val index = fullText.indexOf(keyword)
        if (index >= 0) {
            spannableStringBuilder.setSpan(
                ForegroundColorSpan(0xFF6180EE.toInt()),
                index,
                index + keyword.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannableStringBuilder
    }

    /**
     * Starts over from the top level. For each port in the first chosen path, it looks in the
     * current level for an entry with the same parentId, id, portCode and portName. If that entry
     * has children, it is pushed and the search moves down a level. Ports that are not found, or
     * that have no children, are passed over and the search stays at the same level. For example,
     * the path [A, B, C], where C is a leaf, ends with the stack [A, B] and B's children shown.
     */
    fun setData(data: List<EPort>?) {
        mParentData.clear()
        originalData.clear()
        showData.clear()
        originalData.addAll(data ?: emptyList())
        if (mChooseData.isNullOrEmpty()) {
            showData.addAll(originalData)
        } else {
            var array: List<EPort> = originalData
            mChooseData!![0].forEach { port ->
                array.find {
                    port.parentId == it.parentId
                            && port.id == it.id
                            && port.portCode == it.portCode
                            && port.portName == it.portName
                }?.let {
                    val dtoList = it.dtoList
                    if (!dtoList.isNullOrEmpty()) {
                        mParentData.push(it)
                        array = dtoList
                    }
                }
            }
            showData.addAll(array)
        }
        refreshView()
    }

    /**
     * Builds a new list on each call. At the root, the "all" entry is a blank EPort marked "-1".
     * Deeper down, it is a copy of the current parent marked "-1", which lets contains() match it
     * against the end of a chosen path.
     */
    private fun refreshView() {
        val list = mutableListOf<EPort>()
        if(isAddAll){
            if (mParentData.isEmpty()) {
                list.add(EPort(portType = "-1"))
            } else {
                list.add(mParentData.peek().copy(portType = "-1", dtoList = null))
            }
        }
        list.addAll(showData)
        mAdapter.setNewData(list)
        if (mParentData.isEmpty()) {
            ViewUtil.setVisible(findViewById<TextView>(R.id.btn_back), false)
            findViewById<TextView>(R.id.tv_parent_name).text = "选择：- -"
        } else {
            ViewUtil.setVisible(findViewById<TextView>(R.id.btn_back), true)
            findViewById<TextView>(R.id.tv_parent_name).text = "选择：${mParentData.peek().portName}"
        }
    }

    /**
     * Neither port may be an "all" entry, so such an entry never matches here and is handled
     * separately in contains().
     */
    private fun EPort.isEquals(otherPort: EPort): Boolean {
        return (portType != "-1" && otherPort.portType != "-1")
                && parentId == otherPort.parentId
                && id == otherPort.id
                && portCode == otherPort.portCode
                && portName == otherPort.portName
    }

    /**
     * Decides whether a grid item is shown as selected, reading the chosen paths at bind time.
     */
    private fun List<List<EPort>>?.contains(port: EPort?): Boolean{
        if(port == null) return false

        if (isNullOrEmpty()) {
            // With no chosen paths, only an "all" entry whose code and name are both empty is
            // selected.
            return port.portType == "-1" && port.portCode == "" && port.portName == ""
        }

        forEach {
            // An "all" entry copies its parent's identity fields, so it is selected when a path
            // ends at that parent. For example, with the path [A, B], the entry made from B is
            // selected and the one made from A is not.
            if(port.portType == "-1"){
                val lastPort = it.last()
                if(lastPort.parentId == port.parentId
                    && lastPort.id == port.id
                    && lastPort.portCode == port.portCode
                    && lastPort.portName == port.portName){
                    return true
                }
            }
            // An ordinary port is selected if it appears anywhere in any path, so the ancestors
            // along a chosen path are highlighted too.
            it.forEach { itemPort ->
                if (itemPort.isEquals(port)) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * This only stores the paths and does not redraw. Call it before setData to get the
     * pre-descent, or follow it with refreshData to update the highlighting.
     */
    fun setChooseData(chooseData: List<List<EPort>>) {
        mChooseData = chooseData
    }

    /**
     * Rebinds the rows of whichever adapter is active without rebuilding the lists, for example to
     * show a change in mChooseData.
     */
    fun refreshData() {
        if (isSearchMode) {
            mSearchAdapter.notifyDataSetChanged()
        } else {
            mAdapter.notifyDataSetChanged()
        }
    }

    /** 港口选择列表 Adapter */
    private inner class MyAdapter : BaseQuickAdapter<EPort, BaseViewHolder>(R.layout.source_choose_port_item) {


        /**
         * Selection is worked out again on every bind from mChooseData, and the delete button is
         * always hidden in this picker.
         */
        override fun convert(helper: BaseViewHolder, item: EPort) {
            val tvName: TextView = helper.getView(R.id.tv_name)
            val btnDelete: ImageView = helper.getView(R.id.btn_delete)
            tvName.isSelected = mChooseData.contains(item)
            btnDelete.visibility = View.GONE
            tvName.text = if (item.portType == "-1") "全部" else item.portName
        }
    }

    /** 搜索结果列表 Adapter */
    private inner class SearchAdapter : BaseQuickAdapter<ESearchPort, BaseViewHolder>(R.layout.port_search_result_item) {
        override fun convert(helper: BaseViewHolder, item: ESearchPort) {
            val tvPath: TextView = helper.getView(R.id.tv_search_result_path)
            // The highlight uses currentKeyword at bind time, so rows that are rebound after the
            // keyword changes pick up the new match.
            tvPath.text = getHighlightText(item.fullPath, currentKeyword)
        }
    }

}
