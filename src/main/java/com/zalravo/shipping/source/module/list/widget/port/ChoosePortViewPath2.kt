/*
 * Shows a four-column grid of pickable ports, each item a list of EPort labelled by its last port,
 * plus a clear control. Tapping a chip passes that whole list to listener.onChooseEPort, and
 * tapping the clear control calls listener.onClear. The view changes no data itself in either
 * case. setChooseData replaces the items and shows the clear control only when there is at least
 * one item.
 */
package com.zalravo.shipping.source.module.list.widget.port

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.zalravo.comm.utils.ex.ViewUtil
import com.zalravo.shipping.source.R
import com.zalravo.shipping.source.bean.EPort

class ChoosePortViewPath2 : ConstraintLayout {


    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private val mAdapter: MyAdapter by lazy {
        MyAdapter()
    }

    init {
        View.inflate(context, R.layout.source_choose_port_view_part_2, this)
        findViewById<LinearLayout>(R.id.view_clear).setOnClickListener {
            listener?.onClear()
        }

        findViewById<RecyclerView>(R.id.recycler_path_2).apply {
            //根据列数，创建一个 网格布局管理器
            layoutManager = GridLayoutManager(context, 4)
            //设置不固定大小
            setHasFixedSize(false)
            isNestedScrollingEnabled = false
            isFocusable = false
            addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    // The whole list is passed on, not just the last port that the chip displays.
                    val item = adapter.getItem(position) as List<EPort>
                    listener?.onChooseEPort(item)
                }
            })
            // A last port name under 6 characters takes 1 of the 4 columns, and a longer one takes
            // 2. So Busan (5 characters) takes 1 and Singapore (9 characters) takes 2. A null item
            // takes 1.
            mAdapter.setSpanSizeLookup { gridLayoutManager, position ->
                val item = mAdapter.getItem(position) as List<EPort>?
                if (item == null) {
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
         * Chips here are drawn unselected with the delete icon hidden, and every item is labelled
         * by its last port's name.
         */
        protected fun convert(helper: BaseViewHolder, item: List<EPort>) {
            val tvName = helper.getView<TextView>(R.id.tv_name)
            val ivClose = helper.getView<ImageView>(R.id.btn_delete)
            tvName.isSelected = false
            ViewUtil.setVisible(ivClose, false)
            tvName.text = item.last().portName
        }

    }

    /**
     * Null data is passed straight to setNewData, and the clear control stays hidden for null or
     * an empty list.
     */
    fun setChooseData(chooseData: List<List<EPort>>?) {
        mAdapter.setNewData(chooseData)
        ViewUtil.setVisible(findViewById<LinearLayout>(R.id.view_clear), chooseData != null && chooseData.isNotEmpty())
    }

    var listener: Listener? = null

    interface Listener {
        fun onClear()
        fun onChooseEPort(port: List<EPort>)
    }

}
