/*
 * Shows the status steps of one waybill in a pull-to-refresh list. instance stores the order id in
 * the fragment arguments. bindView wires the adapter, the empty view and a load listener that asks
 * WaybillDetailStatusModel to query statuses for that id, and initData triggers a refresh. The
 * LiveDataMatch handlers pass the result list back to the same layout, or an empty list on
 * failure. MyAdapter draws each RspWaybillStatus row.
 */
package com.zalravo.shipping.waybill.module.detail

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.calvidor.lib.mvvm.annotation.LiveDataMatch
import com.zalravo.comm.ui.BaseFragment
import com.zalravo.comm.widget.pulltorefresh.SwipeRefreshMoreLayout
import com.zalravo.shipping.waybill.R
import com.zalravo.shipping.waybill.module.detail.model.WaybillDetailStatusModel
import com.zalravo.shipping.waybill.req.RspWaybillStatus
import com.zalravo.shipping.waybill.req.formatColor
import com.zalravo.shipping.waybill.req.formatImage
import com.zalravo.shipping.waybill.util.onRefreshCompaleList

import java.util.ArrayList

class WaybillDetailCommStatusFragment : BaseFragment<WaybillDetailStatusModel>() {

    companion object {

        private const val EXTRA_ORDER_ID = "extra_order_id"

        fun instance(context: Context, orderId: String): WaybillDetailCommStatusFragment {
            val bundle: Bundle = Bundle()
            bundle.putString(EXTRA_ORDER_ID, orderId)
            // The id goes into the arguments Bundle, so it is restored when the system recreates
            // the fragment through its no-argument constructor.
            return Fragment.instantiate(context, WaybillDetailCommStatusFragment::class.java.name, bundle) as WaybillDetailCommStatusFragment
        }
    }

    private val mOrderId: String by lazy {
        // A missing argument yields an empty id, and that empty id is still sent to the query.
        arguments?.getString(EXTRA_ORDER_ID) ?: ""
    }

    override fun getLayout(): Int = R.layout.waybill_detail_comm_status_fragment

    override fun bindView(view: View, savedInstanceState: Bundle?) {
        requireView().findViewById<SwipeRefreshMoreLayout>(R.id.refresh_waybill_detail_status).let { layout ->
            layout.setAdapter(MyAdapter(), false)
            layout.setEmptyView(R.layout.waybill_list_empty_view)
            // If the viewModel is null, the safe call makes a load request do nothing.
            layout.setOnLoadListener2 {
                viewModel?.queryWaybillStatus(mOrderId)
            }
        }
    }

    override fun initData() {
        requireView().findViewById<SwipeRefreshMoreLayout>(R.id.refresh_waybill_detail_status).onAutoRefresh()
    }

    @LiveDataMatch
    fun onQueryStatusSuccess(data: List<RspWaybillStatus>?) {
        // Each handler looks the layout up again through requireView, which throws if the fragment
        // has no view at that moment.
        requireView().findViewById<SwipeRefreshMoreLayout>(R.id.refresh_waybill_detail_status).onRefreshCompaleList(data)
    }

    @LiveDataMatch
    fun onQueryStatusFail() {
        // Failure is passed on as an empty list, so the layout is completed in the same way as a
        // successful query that returned no rows.
        requireView().findViewById<SwipeRefreshMoreLayout>(R.id.refresh_waybill_detail_status).onRefreshCompaleList(ArrayList<RspWaybillStatus>())
    }

    private class MyAdapter : BaseQuickAdapter<RspWaybillStatus, BaseViewHolder>(R.layout.waybill_detail_comm_status_item) {

        /**
         * The icon and line colour come from the item's formatImage and formatColor. The view_top
         * flag is true only at position 0, and the tv_line flag is false only at position
         * itemCount - 1. With three rows, only the middle row gets neither special case.
         */
        override fun convert(helper: BaseViewHolder, item: RspWaybillStatus) {
            helper.setImageResource(R.id.iv_icon, item.formatImage())
                    .setText(R.id.tv_title, item.orderStepName)
                    .setText(R.id.tv_time, item.orderStepTime)
                    .setBackgroundColor(R.id.tv_line, item.formatColor())
                    .setGone(R.id.view_top, helper.adapterPosition == 0)
                    .setGone(R.id.tv_line, helper.adapterPosition != itemCount - 1)
        }
    }

}
