/*
 * Shows the chosen port lists as deletable chips in a four-column grid. Callers load the lists
 * with setChooseData and switch the row on or off through multiMode. Deleting a chip removes it
 * from the adapter's list and then calls the Listener, so the owner can react to the shorter list.
 * Long final port names widen a chip to two columns.
 */
package com.zalravo.shipping.waybill.module.widget.port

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
import com.zalravo.comm.utils.ex.setVisible
import com.zalravo.shipping.waybill.R

class ChoosePortViewPathV1 : ConstraintLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Called only after a delete, when the adapter no longer holds the removed row.
     */
    interface Listener {
        fun onChooseChange()
    }

    /**
     * Each row is one chosen list, drawn as a chip with the name of the list's last port.
     */
    inner class MyAdapter : BaseQuickAdapter<List<EPort>, BaseViewHolder>(R.layout.source_choose_port_item_v1) {
        override fun convert(helper: BaseViewHolder, item: List<EPort>) {
            val tvName = helper.getView<TextView>(R.id.tv_name)
            val btnDelete = helper.getView<ImageView>(R.id.btn_delete)
            // Every row here is an existing choice, so each one is shown selected and with its
            // delete button.
            tvName.isSelected = true
            btnDelete.setVisible(true)
            helper.addOnClickListener(R.id.btn_delete)
            // An empty list has no last port, so it shows the fixed label 全部 instead.
            tvName.text = if (item.isEmpty()) "全部" else item.last().portName
        }
    }

    private val mAdapter: MyAdapter by lazy { MyAdapter() }

    var listener: Listener? = null
    var multiMode = false
        set(value) {
            field = value
            setVisible(value)
        }

    init {
        View.inflate(context, R.layout.source_choose_port_view_part_v1, this)
        val recyclerPath1 = findViewById<RecyclerView>(R.id.recycler_path_1)
        recyclerPath1.layoutManager = GridLayoutManager(recyclerPath1.context, 4)
        recyclerPath1.setHasFixedSize(false)
        recyclerPath1.isNestedScrollingEnabled = false
        recyclerPath1.isFocusable = false
        // Only child clicks on the delete button act; plain item clicks do nothing.
        recyclerPath1.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                super.onItemChildClick(adapter, view, position)
                val t = adapter.getItem(position) as List<EPort>
                when (view.id) {
                    R.id.btn_delete -> {
                        // The row is removed before the listener runs, so onChooseChange sees the
                        // adapter without it.
                        mAdapter.remove(position)
                        listener?.onChooseChange()
                    }
                    else -> {}
                }
            }
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {}
        })
        // Long port names take two grid columns
        mAdapter.setSpanSizeLookup { gridLayoutManager, position ->
            var spanSize = 1
            mAdapter.getItem(position)?.run {
                spanSize = if (isNotEmpty()) {
                    if (last().portName.length >= 6) {
                        2
                    } else 1
                } else 1
            }
            spanSize
        }
        // The adapter is attached after its span lookup is set, so the first layout already uses
        // the wider spans.
        recyclerPath1.adapter = mAdapter
    }

    fun refreshData() {
        // Rebinds every row from the list the adapter already holds, without replacing that list.
        mAdapter.notifyDataSetChanged()
    }

    fun setChooseData(chooseData: List<List<EPort>>) {
        // Replaces all rows with the given lists, and later deletes remove items from the list the
        // adapter holds after this call.
        mAdapter.setNewData(chooseData)
    }
}
