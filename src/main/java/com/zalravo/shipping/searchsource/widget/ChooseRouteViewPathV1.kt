/*
 * Shows chosen routes, each a list of ports, as chips in a four-column grid, plus a trailing
 * add-slot while fewer than maxCount routes are chosen. Assigning chooseList or calling
 * setChooseData runs refreshData, which copies the routes into new adapter data and appends the
 * placeholder. Tapping the placeholder asks listener to open the route chooser. Tapping a chip's
 * delete button removes that route from chooseList in place and rebuilds the grid.
 */
package com.zalravo.shipping.searchsource.widget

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
import com.zalravo.comm.ui.widget.bean.isTemp
import com.zalravo.comm.utils.ex.ViewUtil
import com.zalravo.shipping.R

class ChooseRouteViewPathV1 : ConstraintLayout {

    var listener: Listener? = null

    /**
     * The delete handler removes entries from this same list object, so a caller that keeps the
     * list it assigned sees the removal.
     */
    var chooseList: List<List<EPort>> = mutableListOf()
        set(value) {
            field = value
            refreshData()
        }

    /**
     * Limit for showing the add-slot: with 2 routes the grid holds 3 items including the
     * placeholder, and with 3 routes there is no placeholder.
     */
    private var maxCount: Int = 3

    private val mAdapter: MyAdapter by lazy {
        MyAdapter()
    }

    inner class MyAdapter : BaseQuickAdapter<List<EPort>, BaseViewHolder>(R.layout.choose_route_item_v1) {
        override fun convert(helper: BaseViewHolder, item: List<EPort>) {
            val tv_name = helper.getView<TextView>(R.id.tv_name)
            val btn_delete = helper.getView<ImageView>(R.id.btn_delete)
            // The placeholder shows "+" and is unselected with the delete button hidden. A real
            // route is selected and shows its last port's name, or "全部" when the route is empty.
            tv_name.setSelected(!item.isTemp())
            ViewUtil.setVisible(btn_delete, !item.isTemp())
            helper.addOnClickListener(R.id.btn_delete)
            tv_name.text = if (item.isTemp()) {
                "+"
            } else {
                if (item.isEmpty()) "全部" else item.last().portName
            }

        }

    }

    fun refreshData() {
        // This builds a new list instead of appending to chooseList, so the placeholder never
        // enters the caller's routes.
        val list = mutableListOf<List<EPort>>()
        chooseList.forEach {
            list.add(it)
        }
        // placeholder entry that opens the route chooser
        if (chooseList.size < maxCount) {
            list.add(mutableListOf(EPort(tempDatFlag = true)))
        }
        mAdapter.setNewData(list)
    }

    fun setChooseData(chooseData: List<List<EPort>>? = null) {
        // A null argument keeps the current routes and only redraws. A non-null one goes through
        // the setter, which already refreshes, so the grid is rebuilt twice.
        if (chooseData != null) chooseList = chooseData
        refreshData()
    }

    fun setTitleName(title: String) {
        val ui_tv_parent_name = findViewById<TextView>(R.id.tv_parent_name)
        ui_tv_parent_name.text = title
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        View.inflate(context, R.layout.choose_route_view_part_v1, this)
        val recycler_path_1 = findViewById<RecyclerView>(R.id.recycler_path_1)
        // Four columns per row; the span lookup below lets long names take two of them.
        recycler_path_1.layoutManager = GridLayoutManager(recycler_path_1.context, 4)
        recycler_path_1.setHasFixedSize(false)
        recycler_path_1.isNestedScrollingEnabled = false
        recycler_path_1.isFocusable = false
        recycler_path_1.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // position indexes the adapter data, including the placeholder. Only the
                // placeholder reacts to a plain tap.
                val eportTemplist = mAdapter.data[position]
                if (eportTemplist.isTemp()) {
                    listener?.onChooseRoute()
                }
            }

            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                super.onItemChildClick(adapter, view, position)
                when (view.id) {
                    R.id.btn_delete -> {
                        (chooseList as MutableList<List<EPort>>).removeAt(position)
                        refreshData()
                    }
                }
            }
        })
        // long port names take two grid columns
        mAdapter.setSpanSizeLookup { gridLayoutManager, position ->
            var spanSize = 1
            val eportTemplist = mAdapter.getItem(position)

            // An empty route or a missing item keeps one column. Only the last port's name decides
            // the width, so for example a 7-character name fills half a row.
            if (eportTemplist != null && !eportTemplist.isEmpty()) {
                val eport = eportTemplist.last()
                val portName = eport.portName
                if (portName.length >= 6) {
                    spanSize = 2
                }
            }
            spanSize
        }
        recycler_path_1.adapter = mAdapter
    }

    interface Listener {
        fun onChooseRoute()
        fun onChooseChange()
    }
}
