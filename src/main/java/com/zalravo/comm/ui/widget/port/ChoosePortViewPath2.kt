/*
 * Lists the port groups offered for choosing in a four-column grid, each shown by the name of its
 * last port. A tap on an item passes that whole group to onChooseEPort, and the clear row calls
 * onClear; the view keeps no selection of its own. setChooseData swaps the items and shows the
 * clear row only when there is at least one group.
 */
package com.zalravo.comm.ui.widget.port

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
import com.zalravo.comm.R
import com.zalravo.comm.ui.widget.bean.EPort
import com.zalravo.comm.utils.ex.ViewUtil

class ChoosePortViewPath2 : ConstraintLayout {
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
        View.inflate(context, R.layout.source_choose_port_view_part_2, this)
        findViewById<LinearLayout>(R.id.view_clear).setOnClickListener { listener?.onClear() }
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_path_2)
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 4)
        recyclerView.setHasFixedSize(false)
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.isFocusable = false
        // Only plain item taps are handled; the delete button is hidden and never registered, so
        // no child clicks arrive.
        recyclerView.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val data: List<EPort> = adapter.getItem(position) as List<EPort>
                listener?.onChooseEPort(data)
            }
        })
        // 长港口名占两格
        mAdapter.setSpanSizeLookup { gridLayoutManager, position ->
            val portList = mAdapter.getItem(position) as List<EPort>? ?: return@setSpanSizeLookup 1

            // A last port name of 6 or more characters takes 2 of the 4 columns, and anything
            // shorter takes 1. Unlike ChoosePortViewPath1 there is no empty-group case, so each
            // group must hold at least one port.
            if (portList.last().portName.length >= 6) {
                2
            } else {
                1
            }
        }
        recyclerView.adapter = mAdapter
    }

    open interface Listener {
        fun onChooseEPort(port: List<EPort>)
        fun onClear()
    }

    var listener: Listener? = null

    private val mAdapter by lazy {
        MyAdapter()
    }

    fun setChooseData(chooseData: List<List<EPort>>?) {
        mAdapter.setNewData(chooseData)
        val view = findViewById<LinearLayout>(R.id.view_clear)
        // Null and empty both hide the clear row, since there is nothing to clear.
        ViewUtil.setVisible(view, !chooseData.isNullOrEmpty())
    }

    private inner class MyAdapter constructor() :
        BaseQuickAdapter<List<EPort>, BaseViewHolder>(R.layout.source_choose_port_item) {
        override fun convert(helper: BaseViewHolder, item: List<EPort>) {
            val tvName = helper.getView<TextView>(R.id.tv_name)
            val btnDelete = helper.getView<ImageView>(R.id.btn_delete)
            // Chips here are unselected and carry no delete button, which sets them apart from the
            // chosen chips in ChoosePortViewPath1.
            tvName.isSelected = false
            ViewUtil.setVisible(btnDelete, false)
            tvName.text = item.last().portName
        }
    }
}
