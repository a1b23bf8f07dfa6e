/*
 * Shows the history of bill send requests as a paged list, opened from the record button of
 * BillSendActivity. Unlike that screen, it does all setup in bindView and leaves initData empty.
 * Its queries carry only the page number, with no date range. Each loaded page comes back through
 * onQueryBillSendApplyRecordListSuccess.
 */
package com.zalravo.shipping.waybill.module.billManagement

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.calvidor.lib.mvvm.annotation.LiveDataMatch
import com.zalravo.comm.http.entity.PageList
import com.zalravo.comm.ui.BaseActivity
import com.zalravo.comm.widget.pulltorefresh.SwipeRefreshMoreLayout
import com.zalravo.shipping.waybill.R
import com.zalravo.shipping.waybill.module.billManagement.adapter.BillSendRecordListAdapter
import com.zalravo.shipping.waybill.module.billManagement.model.BillManagementViewModel
import com.zalravo.shipping.waybill.module.billManagement.req.ReqBillSendApplyRecordList
import com.zalravo.shipping.waybill.module.billManagement.req.RspBillSendApplyRecordList

class BillSendApplyRecordActivity : BaseActivity<BillManagementViewModel>() {

    companion object {
        @JvmStatic
        fun start(context: Context?) {
            if (context == null) {
                return
            }
            context.startActivity(Intent(context, BillSendApplyRecordActivity::class.java))
        }
    }

    override fun getLayout(): Int = R.layout.bill_manager_apply_record_activity

    override fun bindView(bundle: Bundle?) {
        //账单列表
        val swipeRefreshMoreLayout = findViewById<SwipeRefreshMoreLayout>(R.id.swipeRefreshMoreLayout)
        swipeRefreshMoreLayout.setAdapter(BillSendRecordListAdapter(), true)
        swipeRefreshMoreLayout.addItemDecorationSize(15)
        swipeRefreshMoreLayout.setEmptyView(R.layout.waybill_list_empty_view)
        // Each load asks the view model for the given page; there is no filter to change, so every
        // refresh sends the same kind of request.
        swipeRefreshMoreLayout.setOnLoadListener2 { page ->
            viewModel?.queryBillSendApplyRecordList(
                ReqBillSendApplyRecordList(
                    page
                )
            )
        }
        swipeRefreshMoreLayout.onAutoRefresh()
    }

    override fun initData() {
    }


    @LiveDataMatch
    fun onQueryBillSendApplyRecordListSuccess(data: PageList<RspBillSendApplyRecordList>?) {
        // Passes the page, null included, to the layout, as BillSendActivity does with bill pages.
        findViewById<SwipeRefreshMoreLayout>(R.id.swipeRefreshMoreLayout)?.onRefreshCompale(data)

    }


}
