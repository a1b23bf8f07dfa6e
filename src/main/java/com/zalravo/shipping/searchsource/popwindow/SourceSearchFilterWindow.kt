/*
 * Shows a drop-down filter panel with two date pickers for a despatch start and end time, a
 * numeric weight field and a four-column grid of cargo layer entries, of which at most one is
 * selected. The constructor values seed the panel state. The init block wires each view to that
 * state, then calls refreshView to copy the state into the views. Picked dates and the grid
 * selection are written back to the fields as the user acts, while typed weight stays only in its
 * input view. The Listener gets either a clear event or, on confirm, the current values, after
 * which the panel closes.
 */
package com.zalravo.shipping.searchsource.popwindow

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalravo.comm.util.toNull
import com.zalravo.comm.util.TimePickerUtilV1
import com.zalravo.comm.utils.ex.AnyUtil
import com.zalravo.comm.utils.ex.DateUtil
import com.zalravo.comm.widget.inputv2.InputViewClick
import com.zalravo.comm.widget.inputv2.InputViewEdit
import com.zalravo.shipping.R
import com.zalravo.shipping.searchsource.req.RspReqQueryCargoLayerOneClassInfo

/**
 * The constructor arguments double as mutable state that the pickers, the grid and the clear
 * action overwrite. mContext must be non-null, because init casts its inflater service to a
 * non-null LayoutInflater.
 */
class SourceSearchFilterWindow(
    var mContext: Context?,
    var dataList: List<RspReqQueryCargoLayerOneClassInfo>?,
    var despatchStart: String?,
    var despatchEnd: String?,
    var weight: String?,
    var mRspReqQueryCargoLayerOneClassInfo: RspReqQueryCargoLayerOneClassInfo?,
    var listener: Listener? =null
) : PopupWindow() {
    private var contentViews: View? = null
    private var inputView1: InputViewClick? = null
    private var inputView2: InputViewClick? = null
    private var inputView3: InputViewEdit? = null
    /**
     * Declared above the init block so it already exists when init attaches it to the grid, since
     * Kotlin runs property initializers and init blocks in source order.
     */
    private val mAdapter: SourceSearchFilterAdapter = SourceSearchFilterAdapter()
    /**
     * Acts as a toggle: a call while the panel is open closes it instead of showing it again.
     */
    fun showPopupWindow(view: View) {
        if (!isShowing()) {
            showAsDropDown(view)
        } else {
            dismiss()
        }
    }

    /**
     * Pushes the field values into the input views, using an empty string for null, so that it can
     * run both at startup and after a clear.
     */
    private fun refreshView() {
        if (inputView1 != null) {
            inputView1!!.setContent(despatchStart ?: "")
        }
        if (inputView2 != null) {
            inputView2!!.setContent(despatchEnd ?: "")
        }
        if (inputView3 != null) {
            inputView3!!.content = weight ?: ""
        }
        // Rebinds every grid row so each highlight is recomputed in convert against the current
        // selection.
        mAdapter.notifyDataSetChanged()
    }

    init {
        val inflater =
            mContext?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated without a parent, so the panel size comes from the width and height set on the
        // popup just below.
        contentViews = inflater.inflate(R.layout.source_search_filter_dialog, null)
        setContentView(contentViews)
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        // Focusable lets the weight field take text input, and with outside touch enabled a tap
        // outside the panel dismisses it.
        setFocusable(true)
        setOutsideTouchable(true)
        update()
        setBackgroundDrawable(ColorDrawable(Color.parseColor("#40000000")))
        // Casts to a nullable type, so a layout lacking this view just skips the listener.
        inputView1 = contentViews?.findViewById(R.id.inputView1) as InputViewClick?
        if (inputView1 != null) {
            inputView1!!.setListener(object : InputViewClick.Listener() {
                override fun onClick(viewId: Int, view: InputViewClick, content: String) {
                    val context = mContext
                    if (context != null) {
                        // The picker opens with no preselected date, so it never starts from the
                        // current despatchStart.
                        TimePickerUtilV1.showComm(
                            context, "请选择",
                            selectedDate = null, mType = 31
                        ) { date ->
                            run {
                                if (date != null) {
                                    inputView1?.setContent(
                                        DateUtil.getFormatTime(
                                            date,
                                            YYYY_MM_DD_HH_MM_SS
                                        )
                                    )
                                    // The view and the field receive the same string, formatted
                                    // with the companion pattern, so a later refreshView shows the
                                    // same text.
                                    despatchStart =
                                        DateUtil.getFormatTime(date, YYYY_MM_DD_HH_MM_SS)
                                }
                            }
                        }
                    }
                }
            })
        }

        inputView2 = contentViews?.findViewById(R.id.inputView2) as InputViewClick?
        if (inputView2 != null) {
            inputView2!!.setListener(object : InputViewClick.Listener() {
                override fun onClick(viewId: Int, view: InputViewClick, content: String) {
                    val context = mContext
                    if (context != null) {
                        // Same flow as the start picker, but it writes inputView2 and despatchEnd.
                        TimePickerUtilV1.showComm(
                            context, "请选择",
                            selectedDate = null, mType = 31
                        ) { date ->
                            run {
                                if (date != null) {
                                    inputView2?.setContent(
                                        DateUtil.getFormatTime(
                                            date,
                                            YYYY_MM_DD_HH_MM_SS
                                        )
                                    )
                                    despatchEnd =
                                        DateUtil.getFormatTime(date, YYYY_MM_DD_HH_MM_SS)
                                }
                            }
                        }
                    }
                }
            })
        }
        inputView3 = contentViews?.findViewById(R.id.inputView3) as InputViewEdit?
        if (inputView3 != null) {
            inputView3!!.setTypeNum()
        }
        val tvClear = contentViews?.findViewById(R.id.tvClear) as TextView?
        tvClear?.setOnClickListener {
            // Resets all four filter values, including the grid selection.
            despatchStart = null
            despatchEnd = null
            mRspReqQueryCargoLayerOneClassInfo = null
            weight = null
            if (listener != null) {
                listener!!.onClear()
            }
            // Runs after the fields are reset, so the views show empty text and the previously
            // chosen grid row rebinds unhighlighted. The panel stays open.
            refreshView()
        }
        val tvSure = contentViews?.findViewById(R.id.tvSure) as TextView?
        tvSure?.setOnClickListener {
            if (listener != null) {
                // Dates and weight are read from the input views, not from the fields, each passed
                // through toNull.
                listener!!.onSure(
                    inputView1?.content.toNull(),
                    inputView2?.content.toNull(),
                    mRspReqQueryCargoLayerOneClassInfo,
                    inputView3?.content.toNull()
                )
            }
            // Closes the panel whether or not a listener is set.
            dismiss()
        }

        val recyclerView = contentViews?.findViewById(com.zalravo.comm.R.id.recyclerView) as RecyclerView?
        if (recyclerView != null) {
            // Lays the layer entries out four per row.
            recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 4)
            recyclerView.adapter = mAdapter
        }

        mAdapter.setNewData(dataList)
        // Tapping the selected item clears it; tapping another moves the selection
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val rspReqQueryCargoLayerOneClassInfo: RspReqQueryCargoLayerOneClassInfo =
                mAdapter.data[position]
            if (AnyUtil.isNotNull(mRspReqQueryCargoLayerOneClassInfo)) {
                if (mRspReqQueryCargoLayerOneClassInfo != null && TextUtils.equals(
                        mRspReqQueryCargoLayerOneClassInfo!!.layerName,
                        rspReqQueryCargoLayerOneClassInfo.layerName
                    )
                    && TextUtils.equals(
                        mRspReqQueryCargoLayerOneClassInfo!!.layerId,
                        rspReqQueryCargoLayerOneClassInfo.layerId
                    )
                ) {
                    // Example: with {layerName "A", layerId "1"} selected, tapping that same entry
                    // clears the selection and rebinds only that row.
                    mRspReqQueryCargoLayerOneClassInfo = null
                    mAdapter.notifyItemChanged(position)
                    return@setOnItemClickListener
                }
                // Finds the previously selected row in the list by layerName and layerId, so the
                // previously selected row is the one refreshed here.
                val previousPosition = mAdapter.data.indexOfFirst {
                    TextUtils.equals(it.layerName, mRspReqQueryCargoLayerOneClassInfo!!.layerName)
                        && TextUtils.equals(it.layerId, mRspReqQueryCargoLayerOneClassInfo!!.layerId)
                }
                mRspReqQueryCargoLayerOneClassInfo = null
                // The index is -1 when the old selection is not in the list, for example a
                // constructor value missing from dataList, so only a found row is refreshed.
                if (previousPosition >= 0) mAdapter.notifyItemChanged(previousPosition)
                // The tapped row is assigned after the old row is notified, so both rows rebind
                // against the new selection and only the tapped one matches.
                mRspReqQueryCargoLayerOneClassInfo = rspReqQueryCargoLayerOneClassInfo
                mAdapter.notifyItemChanged(position)
            } else {
                // Nothing was selected, so the tapped entry becomes the selection directly.
                mRspReqQueryCargoLayerOneClassInfo = rspReqQueryCargoLayerOneClassInfo
                mAdapter.notifyItemChanged(position)
            }
        }

        refreshView()
    }

    /**
     * Receives the panel's outcome. onSure carries the values read at confirm time, and onClear
     * fires after the fields are reset but before the views are refreshed.
     */
    interface Listener {
        fun onSure(
            despatchStart: String? = null,
            despatchEnd: String? = null,
            mRspReqQueryCargoLayerOneClassInfo: RspReqQueryCargoLayerOneClassInfo? =null,
            weight: String? = null
        )

        fun onClear()
    }

    inner class SourceSearchFilterAdapter :
        BaseQuickAdapter<RspReqQueryCargoLayerOneClassInfo, BaseViewHolder>(R.layout.source_search_filter_item) {
        /**
         * An item counts as selected only when both its layerName and layerId match the current
         * selection. TextUtils.equals treats two nulls as equal, so entries with null names and
         * ids match each other.
         */
        override fun convert(helper: BaseViewHolder, item: RspReqQueryCargoLayerOneClassInfo) {
            var selected = false
            if (mRspReqQueryCargoLayerOneClassInfo != null
                && TextUtils.equals(
                    item.layerName,
                    mRspReqQueryCargoLayerOneClassInfo!!.layerName
                ) && TextUtils.equals(
                    item.layerId,
                    mRspReqQueryCargoLayerOneClassInfo!!.layerId
                )
            ) {
                selected = true
            }
            val tvName = helper.getView<TextView>(com.zalravo.comm.R.id.tvName)
            tvName.text = item.layerName
            tvName.isSelected  = selected
            // Records where this item was last bound.
            item.position = helper.layoutPosition
        }
    }

    companion object {
        /**
         * Shared by both date pickers for the text shown and the value stored.
         */
        const val YYYY_MM_DD_HH_MM_SS = "yyyy-MM-dd HH:mm:ss"
    }
}
