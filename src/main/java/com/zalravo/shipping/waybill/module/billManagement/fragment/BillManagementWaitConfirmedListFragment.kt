/*
 * Shows a pull-to-refresh, paged list of bills in one fixed packing state, and lets the user
 * confirm or reject a bill from its row. Each page is requested through the view model's
 * queryBillManagementList, and the result comes back to onQueryBillManagementListSuccess, which
 * passes it to the refresh layout. The row buttons open a dialog; its OK button calls billConfirm
 * or billReject with the bill's checkId and the logged-in member name. Each success shows the
 * server message and triggers another auto refresh of the list.
 */
package com.zalravo.shipping.waybill.module.billManagement.fragment

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import com.chad.library.adapter.base.BaseQuickAdapter
import com.calvidor.lib.mvvm.annotation.LiveDataMatch
import com.calvidor.lib.ui.AbstractLifecycleFragment
import com.calvidor.lib.ui.dialog.DialogBuilder
import com.zalravo.comm.CommServer
import com.zalravo.comm.data.entity.ELogin
import com.zalravo.comm.http.entity.PageList
import com.zalravo.comm.widget.pulltorefresh.SwipeRefreshMoreLayout
import com.zalravo.shipping.waybill.R
import com.zalravo.shipping.waybill.module.billManagement.BillManagementDetailActivity
import com.zalravo.shipping.waybill.module.billManagement.adapter.BillManagementListAdapter
import com.zalravo.shipping.waybill.module.billManagement.model.BillManagementViewModel
import com.zalravo.shipping.waybill.module.billManagement.req.ReqBillConfirm
import com.zalravo.shipping.waybill.module.billManagement.req.ReqBillManagementList
import com.zalravo.shipping.waybill.module.billManagement.req.ReqBillReject
import com.zalravo.shipping.waybill.module.billManagement.req.RspBillManagementList

import kotlin.jvm.JvmStatic

/**
 * 待确认 页面
 */
class BillManagementWaitConfirmedListFragment : AbstractLifecycleFragment<BillManagementViewModel>(), BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Builds the fragment through Fragment.instantiate with an empty Bundle, so the fragment needs
     * no arguments.
     */
    companion object {
        @JvmStatic
        fun instance(context: Context): BillManagementWaitConfirmedListFragment {
            val bundle = Bundle()
            return Fragment.instantiate(context, BillManagementWaitConfirmedListFragment::class.java.name, bundle) as BillManagementWaitConfirmedListFragment
        }
    }

    /**
     * The login is read once, when the fragment is constructed. Its memberName is sent as the
     * operator on every confirm and reject request.
     */
    private var eLogin: ELogin = CommServer.getUserServer().login

    override fun getLayout(): Int = R.layout.bill_manager_wait_confirmed_list_fragment

    override fun initData(mRoot: View?) {
        // With no root view there is nothing to set up, so no list loading starts.
        if (mRoot == null) return
        mRoot.findViewById<SwipeRefreshMoreLayout>(R.id.swipeRefreshMoreLayout).run {
            setAdapter(BillManagementListAdapter(0), true)
            addItemDecorationSize(15)
            setEmptyView(R.layout.waybill_list_empty_view)
            // The listener gets the page value as `it` and passes it as the first argument of
            // ReqBillManagementList. packingState is always "2", so only bills in that state are
            // queried.
            setOnLoadListener2 {
                viewModel?.queryBillManagementList(
                        ReqBillManagementList(
                                it, packingState = "2",
                        )
                )
            }
            // The auto refresh runs after the load listener is installed, so the first load goes
            // through the query above.
            onAutoRefresh()
            addOnItemChildClickListener(this@BillManagementWaitConfirmedListFragment)
            // A tap on the row body casts the item to RspBillManagementList and opens the detail
            // screen with its checkId, its subsidiaryId and the fixed flag "1".
            addOnItemListener(SwipeRefreshMoreLayout.OnItemListener { adapter, _, position ->
                (adapter.getItem(position) as RspBillManagementList).let {
                    BillManagementDetailActivity.start(activity, it.checkId, it.subsidiaryId, "1")
                }
            })
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The position indexes adapter.data directly, and the cast assumes every item in the list
        // is an RspBillManagementList.
        val data = adapter.data[position] as RspBillManagementList
        when (view.id) {
            R.id.tv_reject -> DialogBuilder().apply {
                setTitle("提示")
                setMessage("是否确定驳回此账单？")
                // Only the OK listener sends a request, so closing the dialog any other way leaves
                // the bill unchanged.
                setOkListener { dialog, _ ->
                    dialog.dismiss()
                    viewModel?.billReject(ReqBillReject(data.checkId, eLogin.memberName))
                }
                showDialog(this)
            }
            R.id.tv_sure -> DialogBuilder().apply {
                setTitle("提示")
                setMessage("账单已核对无误？")
                // Confirm follows the same pattern as reject: the dialog is dismissed first, then
                // the request is sent.
                setOkListener { dialog, _ ->
                    dialog.dismiss()
                    viewModel?.billConfirm(ReqBillConfirm(data.checkId, eLogin.memberName))
                }
                showDialog(this)
            }
        }
    }

    /**
     * The method name matches the key the view model uses with setValue. A null page is passed on
     * as it stands.
     */
    @LiveDataMatch()
    fun onQueryBillManagementListSuccess(rsp: PageList<RspBillManagementList>?) {
        mRoot?.findViewById<SwipeRefreshMoreLayout>(R.id.swipeRefreshMoreLayout)?.onRefreshCompale(rsp)
    }

    @LiveDataMatch()
    fun onBillConfirmSuccess(msg: String) {
        showToast(msg)
        // Reloads the list after a confirm so the rows match the server state again.
        mRoot?.findViewById<SwipeRefreshMoreLayout>(R.id.swipeRefreshMoreLayout)?.onAutoRefresh()
    }

    @LiveDataMatch()
    fun onBillRejectSuccess(msg: String) {
        showToast(msg)
        // Reject handles success the same way as confirm: it shows the message, then refreshes the
        // list.
        mRoot?.findViewById<SwipeRefreshMoreLayout>(R.id.swipeRefreshMoreLayout)?.onAutoRefresh()
    }
}
