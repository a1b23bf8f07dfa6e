/*
 * A full-screen popup listing bank channels by bank name under a fixed title. A tap on a row
 * passes that row's item to the onSelect function given at construction and then closes the popup;
 * the close icon only closes it. Callers build it with the list and open it with show, which
 * places it at the bottom of the parent view's window.
 */
package com.zalravo.plugin.wisdom.widget

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalravo.plugin.wisdom.R
import com.zalravo.plugin.wisdom.rsp.bank.RspAddPublicBankChanleList

/**
 * Bottom list of the signing channels (banks) for a public account; a tap hands the channel to
 * the caller and closes the list.
 */
class SelectBankChanleDialog(
    context: Context,
    list: MutableList<RspAddPublicBankChanleList>?,
    private val onSelect: (RspAddPublicBankChanleList) -> Unit
) : PopupWindow(context) {

    init {
        val root = LayoutInflater.from(context).inflate(R.layout.wisdom_select_list_dialog, null, false)
        contentView = root
        // A background drawable together with focusable lets the back key close the popup.
        setBackgroundDrawable(ColorDrawable())
        isFocusable = true
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        root.findViewById<TextView>(R.id.tv_select_title).text = "选择开户银行"
        root.findViewById<View>(R.id.iv_close).setOnClickListener { dismiss() }
        val adapter = object : BaseQuickAdapter<RspAddPublicBankChanleList, BaseViewHolder>(R.layout.select_bank_item_dialogs) {
            override fun convert(helper: BaseViewHolder, item: RspAddPublicBankChanleList) {
                helper.setText(R.id.tv_item, item.bankName)
            }
        }
        val recyclerView = root.findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(context)
        adapter.bindToRecyclerView(recyclerView)
        adapter.setNewData(list)
        adapter.setOnItemClickListener { _, _, position ->
            adapter.getItem(position)?.let { onSelect(it) }
            // Closing comes after the callback, so onSelect runs while the popup is still showing.
            // When getItem yields null, only the close happens.
            dismiss()
        }
    }

    fun show(parent: View) {
        showAtLocation(parent, Gravity.BOTTOM, 0, 0)
    }
}
