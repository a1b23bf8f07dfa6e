/*
 * Shows the groups of ports already chosen as removable chips in a four-column grid. Each item is
 * a list of EPort, named by its last port or by a fixed label when the list is empty.
 * setChooseData replaces the items, and a tap on a chip's delete button removes that item from the
 * adapter and calls onChooseChange. refreshData redraws after the data changes elsewhere, and
 * multiMode hides or shows the whole view.
 */
package com.zalravo.comm.ui.widget.port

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
import com.zalravo.comm.R
import com.zalravo.comm.ui.widget.bean.EPort
import com.zalravo.comm.utils.ex.ViewUtil

/**
 * 已经选择的数据展示View
 */
class ChoosePortViewPath1 : ConstraintLayout {
    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
    }

    private fun init(context: Context) {
        View.inflate(context, R.layout.source_choose_port_view_part_1, this)
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_path_1)
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 4)
        recyclerView.setHasFixedSize(false)
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.isFocusable = false
        // Only child clicks matter here; they arrive because convert registers btn_delete with
        // addOnClickListener.
        recyclerView.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                super.onItemChildClick(adapter, view, position)
                val data = adapter.getItem(position) as List<EPort>
                when (view.id) {
                    R.id.btn_delete -> {
                        // Removal happens in the adapter before the listener fires, so the chip is
                        // already gone by the time onChooseChange runs.
                        mAdapter.remove(position)
                        listener?.onChooseChange()
                    }
                }
            }

            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            }
        })
        // 长港口名占两格
        mAdapter.setSpanSizeLookup { gridLayoutManager, position ->
            val portList = mAdapter.getItem(position) as List<EPort>? ?: return@setSpanSizeLookup 1
            // Span size out of the grid's four columns: a missing or empty group takes 1, and a
            // group whose last port name is 6 or more characters takes 2, so a row fits at most
            // two such long chips.
            when {
                portList.isEmpty() -> 1
                portList.last().portName.length >= 6 -> 2
                else -> 1
            }
        }
        recyclerView.adapter = mAdapter
    }

    open interface Listener {
        fun onChooseChange()
    }

    var listener: Listener? = null

    var multiMode: Boolean = false
        set(value) {
            field = value
            ViewUtil.setVisible(this, value)
        }

    private val mAdapter by lazy {
        MyAdapter()
    }

    fun refreshData() {
        mAdapter.notifyDataSetChanged()
    }

    fun setChooseData(chooseData: List<List<EPort>>) {
        mAdapter.setNewData(chooseData)
    }

    private inner class MyAdapter constructor() :
        BaseQuickAdapter<List<EPort>, BaseViewHolder>(R.layout.source_choose_port_item) {
        /**
         * Every chip here is shown selected with its delete button visible, unlike the unselected
         * chips without a button in ChoosePortViewPath2.
         */
        override fun convert(helper: BaseViewHolder, item: List<EPort>) {
            val tvName = helper.getView<TextView>(R.id.tv_name)
            val btnDelete = helper.getView<ImageView>(R.id.btn_delete)
            tvName.isSelected = true
            ViewUtil.setVisible(btnDelete, true)
            helper.addOnClickListener(R.id.btn_delete)
            // An empty group has no last port, so it gets the fixed label instead of a port name.
            val last = item.isEmpty()
            tvName.text = if (last) "全部" else item.last().portName
        }
    }
}
