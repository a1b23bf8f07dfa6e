/*
 * A bottom-sheet dialog that lists items, lets the user highlight one, and returns it through a
 * callback when the user confirms. Callers build it with instance(), configure it through the
 * chained setters, and then show it. bindView reads the title and data once, then attaches the
 * adapter and the row-click listener. chooseItem is the shared state: setChoose and row taps write
 * it, the adapter reads it to highlight a row, and the confirm button passes it to click. The
 * close, cancel and outside-tap paths only dismiss the dialog.
 */
package com.zalravo.shipping.oil.dialog

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.zalravo.comm.ui.BaseDialog
import com.zalravo.comm.utils.ResUtil
import com.zalravo.comm.widget.itemdecoration.CommItemDecoration
import com.zalravo.shipping.R

class ChooseDialogV3<T> : BaseDialog() {

    companion object {
        @JvmStatic
        fun <T> instance(data: List<T>): ChooseDialogV3<T> {
            val chooseDialog: ChooseDialogV3<T> = ChooseDialogV3()
            chooseDialog.data = data
            return chooseDialog
        }
    }

    private var data: List<T> = ArrayList()
    private val adapterMenu: MyAdapter = MyAdapter()

    private var title = "请选择"

    /**
     * Null means nothing is selected, and confirming then only dismisses the dialog.
     */
    private var chooseItem: T? = null

    fun setTitle(title: String): ChooseDialogV3<T> {
        this.title = title
        return this
    }



    /**
     * Preselects a row. The item is matched against list entries with flatEquals, so it need not
     * be the same instance as one of them.
     */
    fun setChoose(item: T?): ChooseDialogV3<T> {
        this.chooseItem = item
        return this
    }
    fun setFlatMap(flatMap: (T) -> String): ChooseDialogV3<T> {
        this.flatMap = flatMap
        return this
    }
    fun setFlatMapExtra(flatMapExtra: (T) -> String): ChooseDialogV3<T> {
        this.flatMapExtra = flatMapExtra
        return this
    }

    /**
     * Decides which row is highlighted. The default is ==, so with the default, types without
     * value equality match only the same instance.
     */
    fun setFlatEquals(flatEquals: (T,T)-> Boolean): ChooseDialogV3<T> {
        this.flatEquals = flatEquals
        return this
    }


    /**
     * The confirm button is the only caller here, and it always passes 0 as the Int.
     */
    private var click: (T, Int) -> Unit = { _, _ -> }

    fun setClick(click: (T, Int) -> Unit): ChooseDialogV3<T> {
        this.click = click
        return this
    }


    override fun getDialogType(): DialogType? {
        return DialogType.bottom
    }

    override fun bindView(view: View, savedInstanceState: Bundle?) {
        // Outside taps dismiss the dialog only when it is cancelable on touch outside.
        if (isCancelableOnTouchOutside) {
            view.findViewById<View>(R.id.view_root)
                .setOnClickListener { v: View? -> dismiss() }
        }
        view.findViewById<TextView>(R.id.tv_title).text = title
        view.findViewById<View>(R.id.btn_close).setOnClickListener { v: View? -> dismiss() }
        view.findViewById<TextView>(R.id.tvLeftClick)
            .setOnClickListener { v: View? -> dismiss() }
        // The callback fires only if an item is chosen. The dialog closes either way.
        view.findViewById<TextView>(R.id.tvRightClick).setOnClickListener { v: View? ->
            chooseItem?.let {
                click.invoke(
                    it,
                    0
                )
            }; dismiss() }

        //初始化data
        val recyclerView =
            view.findViewById<RecyclerView>(com.zalravo.comm.R.id.recyclerView)
        recyclerView.layoutManager =
            LinearLayoutManager(recyclerView.context)
        recyclerView.setHasFixedSize(true)
        recyclerView.isFocusable = false
        recyclerView.addItemDecoration(
            CommItemDecoration.createVertical(
                recyclerView.context,
                ResUtil.getResColor(R.color.comm_divider_e3),
                ResUtil.dp2px(0.5f)
            )
        )
        recyclerView.addOnItemTouchListener(listener)
        recyclerView.adapter = adapterMenu
        // The list is filled from data here, so later changes to data through instance() are not
        // shown.
        adapterMenu.setNewData(data)

    }

    /**
     * These lambdas are read in convert for each row at bind time, so setters called after showing
     * apply only to rows bound later.
     */
    private var flatMap: (T) -> String = { it.toString() }
    private var flatMapExtra: (T) -> String = { "" }
    private var flatEquals: (T,T)-> Boolean = { t1: T, t2: T -> t1 == t2}


    /**
     * Replaces the selection and redraws every row, so the old row loses its highlight and the new
     * one gains it.
     */
    private val listener = object : OnItemClickListener() {
        override fun onSimpleItemClick(
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ) {
            @Suppress("UNCHECKED_CAST")
            chooseItem = adapter.getItem(position) as T?
            adapterMenu.notifyDataSetChanged()
        }
    }

    private inner class MyAdapter :
            BaseQuickAdapter<T, BaseViewHolder>(R.layout.base_choose_dialog_item_v3) {
        override fun convert(helper: BaseViewHolder, item: T) {
            val tvName = helper.getView<TextView>(R.id.tv_name)
            val tvExtra = helper.getView<TextView>(R.id.tv_extra)
            tvName.text = flatMap.invoke(item)
            val extra = flatMapExtra.invoke(item)
            // The extra text view is visible only when the text is non-empty.
            helper.setGone(R.id.tv_extra, extra.isNotEmpty())
            tvExtra.text = extra
            // Example: if chooseItem is null, selected is false. With the default equals, an item
            // equal to chooseItem gets the highlight colour.
            val selected =      chooseItem?.let { flatEquals.invoke(it, item) }?:false
            // With extra text, both views are set to 15sp and share the colour. Without it, only
            // the name is coloured and its size is left unchanged.
            if (extra.isNotEmpty()) {
                tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP,15f)
                tvExtra.setTextSize(TypedValue.COMPLEX_UNIT_SP,15f)
                val colorId = if (selected) R.color.color_5086fc else R.color.color_333333
                val color = ResUtil.getResColor(colorId)
                tvName.setTextColor(color)
                tvExtra.setTextColor(color)
            } else {
                if (selected) {
                    tvName.setTextColor(ResUtil.getResColor(R.color.color_5086fc))
                } else {
                    tvName.setTextColor(ResUtil.getResColor(R.color.color_333333))
                }
            }
        }

    }
    override fun getDialogLayout(): Int {
        return R.layout.base_choose_dialog_v3
    }
    override fun getDialogTag(): String? {
        return "MenuDialog"
    }

}
