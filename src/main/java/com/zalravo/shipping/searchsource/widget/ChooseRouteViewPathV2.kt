/*
 * Shows port names as chips in a four-column grid where several can be picked at once. The picked
 * names are kept in `selected`, which convert reads when drawing and the tap handler changes.
 * Tapping a named chip toggles it. Tapping the empty or "不限" chip clears the selection. After any
 * tap the whole grid is redrawn and the listener receives the selection.
 */
package com.zalravo.shipping.searchsource.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.zalravo.shipping.R

class ChooseRouteViewPathV2 : ConstraintLayout {

    var listener: Listener? = null

    /**
     * The tap handler mutates this list in place and passes the same object to onChooseEPort.
     */
    var selected: List<String> = mutableListOf()

    private val mAdapter: MyAdapter by lazy {
        MyAdapter()
    }

    inner class MyAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.choose_route_item_v2) {
        override fun convert(helper: BaseViewHolder, item: String) {
            val tv_name = helper.getView<TextView>(R.id.tv_name)
            // Example with selected = ["A"]: chip "A" is on and chip "不限" is off. With selected
            // empty, "不限" is on. An empty item is always on.
            item.let {
                if (it.isNotEmpty()) {
                    if (it != "不限")
                        tv_name.isSelected = selected.find { s -> it == s } != null
                    else
                        // "unlimited" is highlighted while nothing else is selected
                        tv_name.isSelected = it.isEmpty() || selected.isEmpty() || selected.find { s -> it == s } != null
                } else {
                    tv_name.isSelected = it.isEmpty()
                }
            }
            // An empty item is labelled "不限", and a tap on it also clears the selection, so it
            // behaves like the "不限" chip.
            if (TextUtils.isEmpty(item)) {
                tv_name.text = "不限"
            } else {
                tv_name.text = item
            }
        }
    }

    fun setChooseData(chooseData: List<String>?) {
        // This has the same effect as setData: it replaces the chips but leaves `selected`
        // untouched, so earlier picks stay highlighted if their names reappear.
        mAdapter.setNewData(chooseData)
    }

    fun setData(data: List<String>?) {
        mAdapter.setNewData(data)
    }

    fun setTitle(title: String) {
        val ui_tv_parent_name = findViewById<TextView>(R.id.tv_parent_name)
        ui_tv_parent_name.text = title
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        View.inflate(context, R.layout.choose_route_view_part_v2, this)
        val recycler_path_2 = findViewById<RecyclerView>(R.id.recycler_path_2)
        recycler_path_2.layoutManager = GridLayoutManager(recycler_path_2.context, 4)
        recycler_path_2.setHasFixedSize(false)
        recycler_path_2.isNestedScrollingEnabled = false
        recycler_path_2.isFocusable = false
        recycler_path_2.addOnItemTouchListener(object : OnItemClickListener() {

            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                try {
                    val eport = mAdapter.data[position]
                    when {
                        (null == eport) -> {
                        }
                        else -> {
                            if (eport.isNotEmpty() && eport != "不限") {
                                // A name that is absent gets added and a name that is present gets
                                // removed, so repeated taps alternate.
                                var cEport = selected.find { it == eport }
                                if (cEport == null) (selected as MutableList<String>).add(eport) else (selected as MutableList<String>).remove(cEport)
                            } else {
                                (selected as MutableList<String>).clear()
                            }
                            // A full redraw is needed because picking one chip can also change the
                            // highlight on the "不限" chip.
                            mAdapter.notifyDataSetChanged()
                            listener?.onChooseEPort(selected)
                        }
                    }
                } catch (e: Exception) {
                    // An exception during the toggle is printed and swallowed, so the listener is
                    // not called for that tap.
                    e.printStackTrace()
                }
            }
        })
        recycler_path_2.adapter = mAdapter
    }

    interface Listener {
        fun onChooseEPort(port: List<String>)
    }
}
