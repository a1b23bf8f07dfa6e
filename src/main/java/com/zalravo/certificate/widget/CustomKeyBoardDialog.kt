/*
 * Shows a bottom-anchored numeric keypad popup whose twelve keys are built once in the
 * constructor, laid out three per row by a grid RecyclerView and drawn by the inner adapter. Key
 * taps go to the caller's OnClickSubmitListener: the blank key calls onDelete, and every other
 * key, including "X", passes its text to onClickNum. Tapping the popup's root view dismisses it,
 * and show() displays it only when it is not already showing.
 */
package com.zalravo.certificate.widget

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalravo.certificate.R

class CustomKeyBoardDialog(context: Context, clickListener: OnClickSubmitListener) : PopupWindow(context) {

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.custom_key_board_dialog, null, false)
        contentView = view
        // Taps that reach the root view rather than a key close the keypad.
        view.setOnClickListener { dismiss() }

        val colorDrawable = ColorDrawable()
        colorDrawable.alpha = 100
        setBackgroundDrawable(colorDrawable)
        isFocusable = true
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = true
        animationStyle = R.style.take_photo_anim

        val customKeyBoardAdapter = CustomKeyBoardAdapter()
        customKeyBoardAdapter.setNewData(initData())
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = GridLayoutManager(context, 3)
        recyclerView.adapter = customKeyBoardAdapter
        recyclerView.addItemDecoration(GridSpacingItemDecoration(3, 0))
        // The position indexes the list from initData, so position 11 is the blank key and
        // position 9 sends "X".
        customKeyBoardAdapter.setOnItemClickListener { adapter, view, position ->
            val txt = (adapter.data as List<String>)[position]
            // The empty key is the delete key
            if (TextUtils.isEmpty(txt)) {
                clickListener.onDelete()
            } else {
                clickListener.onClickNum(txt)
            }
        }
    }

    fun show(parent: View) {
        // Repeated calls to show() do not show the same PopupWindow twice.
        if (isShowing) return
        showAtLocation(parent, Gravity.BOTTOM, 0, 0)
    }

    private fun initData(): List<String> {
        val texts: MutableList<String> = ArrayList()
        // The loop order fixes the key layout: 1 to 9 fill the first three rows, then X, 0 and the
        // blank delete key form the last row.
        for (i in 1..12) {
            when (i) {
                12 -> texts.add("")
                10 -> texts.add("X")
                11 -> texts.add("0")
                else -> texts.add(i.toString())
            }
        }
        return texts
    }

    interface OnClickSubmitListener {
        fun onDelete()
        fun onClickNum(txt: String)
    }

    inner class GridSpacingItemDecoration(private val spanCount: Int, private val spacing: Int) : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val position = parent.getChildAdapterPosition(view)
            val column = position % spanCount
            outRect.left = spacing * column / spanCount
            // Integer division splits the spacing across columns. With spanCount 3 and spacing 30,
            // column 0 gets left 0 and right 20, and column 1 gets 10 and 10. This dialog passes
            // spacing 0, so every offset is 0.
            outRect.right = spacing - (column + 1) * spacing / spanCount
            // Only rows after the first get a top gap.
            if (position >= spanCount) {
                outRect.top = spacing
            }
        }
    }


    inner class CustomKeyBoardAdapter :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.custom_key_board_item) {
        override fun convert(helper: BaseViewHolder, item: String) {
            // The blank item shows no text, only the delete background; "X" and the digits keep
            // their text and differ only in background.
            if (TextUtils.isEmpty(item)) {
                helper.setText(R.id.tvName, "")
                helper.setBackgroundRes(R.id.tvName, R.drawable.custom_key_board_delete)
            } else if (TextUtils.equals("X", item)) {
                helper.setText(R.id.tvName, item)
                helper.setBackgroundRes(R.id.tvName, R.drawable.custom_key_board_gray)
            } else {
                helper.setText(R.id.tvName, item)
                helper.setBackgroundRes(R.id.tvName, R.drawable.file_key_board_normal_stroke)
            }
        }
    }
}
