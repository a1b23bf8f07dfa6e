/*
 * Shows a drill-down grid of ports. It displays either the top-level list or the children of the
 * port on top of an ancestor stack, always led by an "all" entry for the current level. Tapping a
 * port that has children pushes it onto the stack and descends, and the back button pops the stack
 * to restore the parent level. Tapping a leaf or the "all" entry sends the path from the root to
 * that choice to Listener.onChooseEPort. Paths stored by setChooseData let setData reopen at the
 * first path's level and let the adapter highlight chosen entries.
 */
package com.zalravo.shipping.source.module.list.widget.port

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.zalravo.comm.utils.ex.setVisible
import com.zalravo.shipping.source.R
import com.zalravo.shipping.source.bean.EPort
import java.util.Stack

class ChoosePortViewPath3 : ConstraintLayout {

    /**
     * Receives the chosen path. Clicks are silently ignored while this is null.
     */
    var listener: Listener? = null
    /**
     * Previously chosen paths, each ordered from root to choice. setData reads only the first
     * path, and the adapter reads all of them to mark selection. This must be set before setData
     * for the view to reopen at the stored level.
     */
    private var mChooseData: List<List<EPort>>? = null
    private val mAdapter: MyAdapter by lazy { MyAdapter() }
    /**
     * Ports listed at the current level, without the "all" entry that refreshView puts in front.
     */
    internal val showData = mutableListOf<EPort>()
    /**
     * The top-level list from the last setData call, restored when the stack empties.
     */
    internal val originalData = mutableListOf<EPort>()
    /**
     * Ancestors from the root down to the level on screen. The top entry is the port whose
     * children are in showData, and an empty stack means the top level.
     */
    internal val mParentData = Stack<EPort>()

    /**
     * Builds the view in code. The other two constructors repeat this setup exactly, so any change
     * here must be copied to them.
     */
    constructor (context: Context) : super(context) {
        View.inflate(context, R.layout.source_choose_port_view_part_3, this)
        findViewById<TextView>(R.id.btn_back).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // At the top level there is nothing to pop, and refreshView hides the button there
                // anyway.
                if (!mParentData.isEmpty()) {
                    mParentData.pop()
                    if (mParentData.isEmpty()) {
                        showData.clear()
                        showData.addAll(originalData)
                    } else {
                        showData.clear()
                        // After the pop, the new top is the parent whose children should be
                        // listed. A port with null children gives an empty level.
                        showData.addAll(mParentData.peek().dtoList ?: listOf())
                    }
                    refreshView()
                }
            }
        })
        val rv = findViewById<RecyclerView>(R.id.recycler_path_3).apply {
            // The grid has four columns. The span lookup below lets long names take two of them.
            layoutManager = GridLayoutManager(this.context, 4)
            setHasFixedSize(false)
            isNestedScrollingEnabled = false
            isFocusable = false
            addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    (adapter.getItem(position) as? EPort)?.let {
                        // An "all" entry picks the whole current level, so the path is just the
                        // ancestors. At the top level the stack is empty and the listener receives
                        // an empty list.
                        if (it.portType == "-1") {
                            // Children are stripped so the callback gets flat path entries, not
                            // whole subtrees.
                            listener?.onChooseEPort(mParentData.toList().map { it.copy(dtoList = null) })
                        } else {
                            // A port with null or empty children is a leaf, so the path is the
                            // ancestors plus the port itself.
                            if (it.dtoList.isNullOrEmpty()) {
                                listener?.onChooseEPort(
                                    (mParentData.toList().map { it.copy(dtoList = null) }
                                            .toMutableList()
                                            .apply {
                                                add(it.copy(dtoList = null))
                                            })
                                )
                            } else {
                                // A port with children becomes the new top of the stack, and its
                                // children replace the current level.
                                mParentData.push(it)
                                showData.clear()
                                showData.addAll(it.dtoList ?: emptyList())
                                refreshView()
                            }
                        }
                    }
                }
            })
        }
        mAdapter.setSpanSizeLookup { gridLayoutManager, position ->
            val eport = mAdapter.getItem(position)
            // A real port whose name is 6 or more characters long spans 2 of the 4 columns. For
            // example, two such ports fill one row, while four short names fit in one. The "all"
            // entry always takes 1 column.
            if (eport != null && eport.portType != "-1" && eport.portName.length >= 6) {
                2
            } else {
                1
            }
        }
        rv.adapter = mAdapter
    }

    /**
     * Used when the view is inflated from XML. The setup is the same as in the one-argument
     * constructor.
     */
    constructor (context: Context, attrs: AttributeSet?) : super(context, attrs) {
        View.inflate(context, R.layout.source_choose_port_view_part_3, this)
        findViewById<TextView>(R.id.btn_back).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (!mParentData.isEmpty()) {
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
        })
        val rv = findViewById<RecyclerView>(R.id.recycler_path_3).apply {
            layoutManager = GridLayoutManager(this.context, 4)
            setHasFixedSize(false)
            isNestedScrollingEnabled = false
            isFocusable = false
            addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    (adapter.getItem(position) as? EPort)?.let {
                        if (it.portType == "-1") {
                            listener?.onChooseEPort(mParentData.toList().map { it.copy(dtoList = null) })
                        } else {
                            if (it.dtoList.isNullOrEmpty()) {
                                listener?.onChooseEPort(
                                    (mParentData.toList().map { it.copy(dtoList = null) }
                                            .toMutableList()
                                            .apply {
                                                add(it.copy(dtoList = null))
                                            })
                                )
                            } else {
                                mParentData.push(it)
                                showData.clear()
                                showData.addAll(it.dtoList ?: emptyList())
                                refreshView()
                            }
                        }
                    }
                }
            })
        }
        mAdapter.setSpanSizeLookup { gridLayoutManager, position ->
            val eport = mAdapter.getItem(position)
            if (eport != null && eport.portType != "-1" && eport.portName.length >= 6) {
                2
            } else {
                1
            }
        }
        rv.adapter = mAdapter
    }

    /**
     * Same setup as the one-argument constructor, with a default style attribute.
     */
    constructor (context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        View.inflate(context, R.layout.source_choose_port_view_part_3, this)
        findViewById<TextView>(R.id.btn_back).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (!mParentData.isEmpty()) {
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
        })
        val rv = findViewById<RecyclerView>(R.id.recycler_path_3).apply {
            layoutManager = GridLayoutManager(this.context, 4)
            setHasFixedSize(false)
            isNestedScrollingEnabled = false
            isFocusable = false
            addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    (adapter.getItem(position) as? EPort)?.let {
                        if (it.portType == "-1") {
                            listener?.onChooseEPort(mParentData.toList().map { it.copy(dtoList = null) })
                        } else {
                            if (it.dtoList.isNullOrEmpty()) {
                                listener?.onChooseEPort(
                                    (mParentData.toList().map { it.copy(dtoList = null) }
                                            .toMutableList()
                                            .apply {
                                                add(it.copy(dtoList = null))
                                            })
                                )
                            } else {
                                mParentData.push(it)
                                showData.clear()
                                showData.addAll(it.dtoList ?: emptyList())
                                refreshView()
                            }
                        }
                    }
                }
            })
        }
        mAdapter.setSpanSizeLookup { gridLayoutManager, position ->
            val eport = mAdapter.getItem(position)
            if (eport != null && eport.portType != "-1" && eport.portName.length >= 6) {
                2
            } else {
                1
            }
        }
        rv.adapter = mAdapter
    }

    /**
     * Replaces the data and resets navigation. With no stored choice it shows the top level.
     * Otherwise it walks down the first stored path: if that path is [A, B], A has children, and B
     * also has children, the stack becomes [A, B] and B's children are shown. If B is a leaf, only
     * A is pushed and A's children are shown.
     */
    fun setData(data: List<EPort>?) {
        originalData.clear()
        showData.clear()
        // Clearing first drops any navigation left over from earlier data.
        mParentData.clear()

        originalData.addAll(data ?: listOf())
        val list = mChooseData
        if (list.isNullOrEmpty()) {
            showData.addAll(originalData)
        } else {
            // Only the first stored path decides the starting level.
            list[0].apply {
                var temp: List<EPort> = originalData
                for (p in this) {
                    // Ports are matched by parentId, id, code and name rather than by identity,
                    // because the stored path may hold copies.
                    val port = temp.find {
                        p.parentId == it.parentId
                                && p.id == it.id
                                && p.portCode == it.portCode
                                && p.portName == it.portName
                    }
                    // A path entry that isn't found at this level is skipped, and the walk
                    // continues searching the same level.
                    if (port != null) {
                        port.dtoList?.let {
                            if (it.isNotEmpty()) {
                                mParentData.push(port)
                                temp = it
                            }
                        }
                    }
                }
                // This is the deepest level that was reached, or the top level if nothing matched.
                showData.addAll(temp)
            }
        }
        refreshView()
    }

    /**
     * Rebuilds the adapter list from the stack and showData. It must run after every change to
     * either of them, or the grid and header fall out of date.
     */
    internal fun refreshView() {
        val temp = mutableListOf<EPort>()
        // The first entry stands for "all" of the current level
        if (mParentData.isEmpty()) {
            temp.add(EPort(portType = "-1"))
        } else {
            // The "all" entry for a nested level copies the current parent, so its ids can be
            // matched against the last element of a stored path.
            temp.add(mParentData.peek().copy(portType = "-1", dtoList = null))
        }
        temp.addAll(showData)
        mAdapter.setNewData(temp)
        if (mParentData.isEmpty()) {
            // At the top level there is no parent, so back is hidden and the header shows a
            // placeholder.
            findViewById<TextView>(R.id.btn_back).setVisible(false)
            findViewById<TextView>(R.id.tv_parent_name).text = "选择：- -"
        } else {
            findViewById<TextView>(R.id.btn_back).setVisible(true)
            findViewById<TextView>(R.id.tv_parent_name).text = "选择：${mParentData.peek().portName}"
        }
    }

    /**
     * Decides whether a grid entry is highlighted. With no stored paths, only an entry of type
     * "-1" whose name and code are empty strings counts. Otherwise, an "all" entry matches a path
     * that ends at its parent, and a real port matches if it appears anywhere in a path. Ancestors
     * of a chosen port are therefore highlighted too.
     */
    private fun isChooseContainPort(list: List<List<EPort>>?, port: EPort?): Boolean {
        if (port != null) {
            if (list.isNullOrEmpty()) {
                return port.portType == "-1" && port.portName == "" && port.portCode == ""
            } else {
                list.forEach {
                    if (port.portType == "-1") {
                        // An "all" entry carries its parent's fields, so a path ending at that
                        // parent means the whole level was chosen.
                        val last = it.last()
                        if (last.parentId == port.parentId
                            && last.id == port.id
                            && last.portCode == port.portCode
                            && last.portName == port.portName
                        ) {
                            return true
                        }
                    }
                    if (it.any { isPortEquals(it,port) }) {
                        return true
                    }
                }
            }
        }

        return false
    }

    /**
     * Two ports match only if neither is an "all" entry and all four identifying fields agree.
     * This keeps "all" entries out of the any-element check above.
     */
    private fun isPortEquals(port1 : EPort,port2 : EPort) = port1.let {
        port1.portType != "-1"
                && port2.portType != "-1"
                && port1.parentId == port2.parentId
                && port1.id == port2.id
                && port1.portCode == port2.portCode
                && port1.portName == port2.portName
    }

    /**
     * Stores the paths without refreshing. Call setData or refreshData afterwards for them to take
     * effect.
     */
    fun setChooseData(chooseData: List<List<EPort>>) {
        mChooseData = chooseData
    }

    /**
     * Rebinds every visible entry so that highlights reflect the latest setChooseData without
     * rebuilding the list.
     */
    fun refreshData() {
        mAdapter.notifyDataSetChanged()
    }

    inner class MyAdapter : BaseQuickAdapter<EPort, BaseViewHolder>(R.layout.source_choose_port_item) {
        override fun convert(helper: BaseViewHolder, item: EPort) {
            // The selected state is recomputed on every bind from the stored paths, so it follows
            // changes after refreshData.
            helper.getView<TextView>(R.id.tv_name).isSelected = isChooseContainPort(mChooseData, item)
            // The delete button in the shared item layout is never shown in this grid.
            helper.getView<ImageView>(R.id.btn_delete).visibility = View.GONE
            helper.getView<TextView>(R.id.tv_name).text = if (item.portType == "-1") {
                "全部"
            } else {
                item.portName
            }
        }
    }

    interface Listener {
        fun onChooseData(list: List<List<EPort>>)
        /**
         * Receives ports from the root down to the choice, each with its children removed.
         */
        fun onChooseEPort(port: List<EPort>)
    }
}
