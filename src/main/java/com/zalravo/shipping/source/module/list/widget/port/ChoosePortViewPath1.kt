/*
 * Shows the chosen ports as a four-column grid of removable chips, where each item is a list of
 * EPort labelled by its last port. The host fills it through setChooseData. Tapping a chip's
 * delete button removes that item and then calls listener.onChooseChange. Long names take two grid
 * columns, and multiMode only shows or hides the whole view.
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
import com.zalravo.comm.utils.ex.ViewUtil
import com.zalravo.shipping.source.R
import com.zalravo.shipping.source.bean.EPort

class ChoosePortViewPath1 : ConstraintLayout {


    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Created on first use, which happens inside init when the span lookup and adapter are
     * attached.
     */
    private val mAdapter: MyAdapter by lazy {
        MyAdapter()
    }

    init {
        View.inflate(context, R.layout.source_choose_port_view_part_1, this)

        findViewById<RecyclerView>(R.id.recycler_path_1).apply {
            //根据列数，创建一个 网格布局管理器
            layoutManager = GridLayoutManager(context, 4)
            //设置不固定大小
            setHasFixedSize(false)
            isNestedScrollingEnabled = false
            isFocusable = false
            // Only child clicks act here. convert registers the delete button as a clickable
            // child, which routes its taps to onItemChildClick.
            addOnItemTouchListener(object : OnItemClickListener() {
                // Tapping the chip itself does nothing in this view.
                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

                }

                override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    super.onItemChildClick(adapter, view, position)
                    val item = adapter.getItem(position) as List<EPort>
                    if (view.id == R.id.btn_delete) {
                        // The item is removed before the listener fires, so the grid has already
                        // changed when onChooseChange runs.
                        mAdapter.remove(position)
                        listener?.onChooseChange()
                        return
                    }
                }
            })
            // A last port name under 6 characters takes 1 of the 4 columns, and a longer one takes
            // 2. For example, Rotterdam (9 characters) spans 2 columns. A null or empty item takes
            // 1.
            mAdapter.setSpanSizeLookup { gridLayoutManager, position ->
                val item = mAdapter.getItem(position) as List<EPort>?
                if (item == null || item.isEmpty()) {
                    1
                } else {
                    if (item.last().portName.length < 6) {
                        1
                    } else {
                        2
                    }
                }
            }
            adapter = mAdapter
        }


    }

    inner class MyAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.source_choose_port_item) {

        override fun convert(helper: BaseViewHolder, item: Any) {
            convert(helper, item as List<EPort>)
        }

        /**
         * Every chip here is drawn selected with its delete icon visible. An empty list shows the
         * fixed all label instead of a port name.
         */
        protected fun convert(helper: BaseViewHolder, item: List<EPort>) {
            val tvName = helper.getView<TextView>(R.id.tv_name)
            val ivClose = helper.getView<ImageView>(R.id.btn_delete)
            tvName.isSelected = true
            ViewUtil.setVisible(ivClose, true)
            helper.addOnClickListener(R.id.btn_delete)
            tvName.text = if (item.isEmpty()) "全部" else item.last().portName
        }

    }
    /**
     * Rebinds every row from the current data without replacing it.
     */
    fun refreshData() {
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Setting it shows or hides this whole view. Nothing else in the class reads the flag.
     */
    var multiMode: Boolean = false
        set(value) {
            field = value
            ViewUtil.setVisible(this,value)
        }

    fun setChooseData(chooseData: List<List<EPort>>) {
        mAdapter.setNewData(chooseData)
    }

    var listener: Listener? = null

    interface Listener {
        fun onChooseChange()
    }

}
