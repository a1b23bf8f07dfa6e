/*
 * Builds a popup of plain text rows in code, one row per label in items, and show places it below
 * an anchor. A tap on a row calls onSelectedText with the label and its index, then dismisses the
 * popup. Every close, whether from a tap or a touch outside, reaches the listener's dismiss
 * through the dismiss listener.
 */
package com.zalravo.plugin.wisdom.reconciliation.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.zalravo.comm.utils.ResUtil

/**
 * A drop-down list of filter labels shown under its anchor; a tap reports the label and its
 * position, then closes the list.
 */
class WisdomReconciliationFilterDialog(
    context: Context,
    private val items: List<String>,
    private val itemOnClick: ItemOnClick?
) : PopupWindow(context) {

    interface ItemOnClick {
        fun onSelectedText(selectedStr: String, position: Int)

        fun dismiss()
    }

    init {
        val content = LinearLayout(context)
        content.orientation = LinearLayout.VERTICAL
        content.setBackgroundColor(Color.WHITE)
        // Each row is 44dp high with 15dp side padding. Positions follow the order of items,
        // starting at 0.
        items.forEachIndexed { position, text ->
            val tv = TextView(context)
            tv.text = text
            tv.textSize = 14f
            tv.setTextColor(Color.parseColor("#333333"))
            tv.gravity = Gravity.CENTER_VERTICAL
            tv.setPadding(ResUtil.dp2px(15f), 0, ResUtil.dp2px(15f), 0)
            tv.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResUtil.dp2px(44f))
            // The row reports before it dismisses, so onSelectedText comes before the dismiss
            // callback for the same tap.
            tv.setOnClickListener {
                itemOnClick?.onSelectedText(text, position)
                dismiss()
            }
            content.addView(tv)
        }
        contentView = content
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // With focus and outside touches enabled, and a background drawable set, a touch outside
        // or back closes the popup.
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setOnDismissListener { itemOnClick?.dismiss() }
    }

    fun show(anchor: View) {
        showAsDropDown(anchor)
    }
}
