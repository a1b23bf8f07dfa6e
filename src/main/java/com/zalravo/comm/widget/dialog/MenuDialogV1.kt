package com.zalravo.comm.widget.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.zalravo.comm.R
import com.zalravo.comm.ui.BaseDialog

/**
 * A list of choices from the bottom, with an optional title. Each row shows setFlatMap's text of
 * its item (toString() by default); a tap hands the item and its position to setClick and closes.
 */
open class MenuDialogV1<T> : BaseDialog() {

    companion object {
        @JvmStatic
        fun <T> instance(data: List<T>): MenuDialogV1<T> = MenuDialogV1<T>().apply { this.data = data }
    }

    protected var data: List<T> = emptyList()
    private var title: String? = null
    private var flatMap: (T) -> String = { it.toString() }
    private var click: ((T, Int) -> Unit)? = null

    fun setTitle(title: String): MenuDialogV1<T> {
        this.title = title
        return this
    }

    fun setFlatMap(flatMap: (T) -> String): MenuDialogV1<T> {
        this.flatMap = flatMap
        return this
    }

    fun setClick(click: (T, Int) -> Unit): MenuDialogV1<T> {
        this.click = click
        return this
    }

    /** Whether a "取消" row closes the list without a choice. */
    protected open fun showCancel(): Boolean = false

    override fun getDialogLayout(): Int = R.layout.comm_menu_dialog

    override fun getDialogTag(): String = "MenuDialog"

    override fun getDialogType(): DialogType = DialogType.bottom

    override fun bindView(view: View, savedInstanceState: Bundle?) {
        val tvTitle = view.findViewById<TextView>(R.id.tv_menu_title)
        tvTitle.text = title
        tvTitle.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
        val list = view.findViewById<LinearLayout>(R.id.ly_menu_items)
        val inflater = LayoutInflater.from(view.context)
        data.forEachIndexed { position, item ->
            val row = inflater.inflate(R.layout.comm_menu_dialog_item, list, false) as TextView
            row.text = flatMap(item)
            row.setOnClickListener {
                click?.invoke(item, position)
                dismiss()
            }
            list.addView(row)
        }
        val tvCancel = view.findViewById<TextView>(R.id.tv_menu_cancel)
        tvCancel.visibility = if (showCancel()) View.VISIBLE else View.GONE
        tvCancel.setOnClickListener { dismiss() }
    }
}
