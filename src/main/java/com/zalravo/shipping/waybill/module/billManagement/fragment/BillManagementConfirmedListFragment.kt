/*
 * Lists bills with packingState "3" for a chosen period and shows that period's total amount. The
 * period lives in generationTimeS and generationTimeE. initData sets them to the current month,
 * and onActivityResult rewrites them from the month or day range returned by SelectDateActivity.
 * The paging loader and queryBillManagementInfo both read those fields at call time, so the fields
 * must be updated before a refresh or info query is fired. Results arrive through the
 * @LiveDataMatch methods, which fill the list and the total text.
 */
package com.zalravo.shipping.waybill.module.billManagement.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.calvidor.lib.mvvm.annotation.LiveDataMatch
import com.calvidor.lib.ui.AbstractLifecycleFragment
import com.zalravo.comm.http.entity.PageList
import com.zalravo.comm.widget.pulltorefresh.SwipeRefreshMoreLayout
import com.zalravo.shipping.waybill.R
import com.zalravo.shipping.waybill.module.billManagement.BillManagementDetailActivity
import com.zalravo.shipping.waybill.module.billManagement.SelectDateActivity
import com.zalravo.shipping.waybill.module.billManagement.adapter.BillManagementListAdapter
import com.zalravo.shipping.waybill.module.billManagement.model.BillManagementViewModel
import com.zalravo.shipping.waybill.module.billManagement.req.ReqBillManagementInfo
import com.zalravo.shipping.waybill.module.billManagement.req.ReqBillManagementList
import com.zalravo.shipping.waybill.module.billManagement.req.RspBillManagementInfo
import com.zalravo.shipping.waybill.module.billManagement.req.RspBillManagementList
import com.zalravo.shipping.waybill.module.billManagement.utils.AmountDisplayUtil
import com.zalravo.shipping.waybill.module.billManagement.utils.DateUtil
import com.zalravo.shipping.waybill.module.billManagement.view.RxDateSelect
import com.zalravo.shipping.waybill.module.billManagement.view.SelectDateLayout
import com.zalravo.shipping.waybill.util.WisdomUtils

class BillManagementConfirmedListFragment : AbstractLifecycleFragment<BillManagementViewModel>() {

    /**
     * Holds the last picker result; onActivityResult returns early if it is null.
     */
    private var mRxDateSelect : RxDateSelect? = null
    /**
     * "1" means a whole month and "2" means a day range. Any other value leaves the period as it
     * was.
     */
    private var selectTimeType: String? = null
    /**
     * Text currently shown in the date label. It is restored when day mode comes back with neither
     * day chosen.
     */
    private var queryDate = ""
    override fun getLayout(): Int = R.layout.bill_manager_confirmed_list_fragment
    /**
     * Both stay null until formatDate or a day selection sets them. Day selections produce "<day>
     * 00:00:00" and "<day> 23:59:59".
     */
    private var generationTimeS:String? = null
    private var generationTimeE:String? = null

    override fun initData(root: View?) {
        if (root == null) return
        queryDate = WisdomUtils.getCurrentMonth()
        root.findViewById<SelectDateLayout>(R.id.select_date).setTvSelectDate(WisdomUtils.getCurrentMonth())
        // This must run before onAutoRefresh and the info query below, because both read
        // generationTimeS and generationTimeE.
        formatDate(WisdomUtils.getCurrentMonth())
        root.findViewById<SelectDateLayout>(R.id.select_date).setOnSelectListener {
            // The request code 1001 is the one matched in onActivityResult.
            startActivityForResult(Intent(activity, SelectDateActivity::class.java), 1001)
        }
        root.findViewById<SwipeRefreshMoreLayout>(R.id.swipeRefreshMoreLayout).apply {
            setAdapter(BillManagementListAdapter(1), true)
            addItemDecorationSize(15)
            setEmptyView(R.layout.waybill_list_empty_view)
            // it is the page number. The date fields are read each time this runs, so paging after
            // a date change uses the new period.
            setOnLoadListener2 {
                viewModel?.queryBillManagementList(
                    ReqBillManagementList(
                        pageNum = it, packingState = "3", generationTimeS = generationTimeS,
                        generationTimeE = generationTimeE
                    )
                )
            }
            onAutoRefresh()
        }

        // Opens the detail screen with the row's checkId and subsidiaryId and the fixed value "2".
        root.findViewById<SwipeRefreshMoreLayout>(R.id.swipeRefreshMoreLayout).addOnItemListener { adapter, _, position ->
            val item = adapter.getItem(position) as RspBillManagementList
            BillManagementDetailActivity.start(
                activity,
                item.checkId,
                item.subsidiaryId,
                "2"
            )
        }
        // The total is fetched separately from the list, using the same packingState and period.
        viewModel?.queryBillManagementInfo(ReqBillManagementInfo(packingState="3",generationTimeS = generationTimeS,
            generationTimeE = generationTimeE))
    }

    @LiveDataMatch
    fun onQueryBillManagementListSuccess(data: PageList<RspBillManagementList>?) {
        // data may be null and is passed on as is; nothing happens if the root view is gone.
        mRoot?.findViewById<SwipeRefreshMoreLayout>(R.id.swipeRefreshMoreLayout)?.onRefreshCompale(data)
    }

    @LiveDataMatch
    fun onQueryBillManagementInfoSuccess(data:RspBillManagementInfo){
        // The total shown is accountConfirmingSumDto.totalAmountSum, which may be null and is
        // handed to formatAmount unchanged. requireView throws if the fragment has no view at that
        // point.
        requireView().findViewById<TextView>(R.id.tv_total_money).text = AmountDisplayUtil().formatAmount(data.accountConfirmingSumDto?.totalAmountSum)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes and cancelled picks are ignored, leaving the period and list
        // untouched.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            mRxDateSelect = data?.getParcelableExtra("selectDate")
            selectTimeType = data?.getStringExtra("selectDateType")
            // selectTimeType has already been overwritten at this point, even when the result
            // carries no selection.
            if (mRxDateSelect == null ) return
            val selectMonth = mRxDateSelect?.selectMonth
            val selectDayStart = mRxDateSelect?.selectDayStart
            val selectDayEnd = mRxDateSelect?.selectDayEnd
            if (selectTimeType == "1") {
                // An empty month changes nothing here, but the refresh and info query at the end
                // still run with the old period.
                if (mRxDateSelect != null && !selectMonth.isNullOrEmpty()) {
                    mRoot?.findViewById<SelectDateLayout>(R.id.select_date)?.apply {
                        setTvSelectDate(selectMonth)
                    }
                    queryDate = selectMonth
                    formatDate(selectMonth)
                }
            }else if(selectTimeType == "2" && mRxDateSelect != null){
                // With only one end chosen, the range covers that single day.
                if (selectDayStart.isNullOrEmpty() || selectDayEnd.isNullOrEmpty()) {
                    // Example: if only end day D is chosen, the label shows D and the period runs
                    // from D 00:00:00 to D 23:59:59.
                    if (!selectDayStart.isNullOrEmpty()){
                        mRoot?.findViewById<SelectDateLayout>(R.id.select_date)?.apply {
                            setTvSelectDate(selectDayStart)
                        }
                        queryDate = selectDayStart
                        generationTimeS = "$selectDayStart 00:00:00"
                        generationTimeE = "$selectDayStart 23:59:59"
                    }else if (!selectDayEnd.isNullOrEmpty()){
                        mRoot?.findViewById<SelectDateLayout>(R.id.select_date)?.apply {
                            setTvSelectDate(selectDayEnd)
                        }
                        queryDate = selectDayEnd
                        generationTimeS = "$selectDayEnd 00:00:00"
                        generationTimeE = "$selectDayEnd 23:59:59"
                    }else{
                        // With neither day chosen, only the label is reset to queryDate, and the
                        // period keeps its previous values.
                        mRoot?.findViewById<SelectDateLayout>(R.id.select_date)?.apply {
                            setTvSelectDate(queryDate)
                        }
                    }
                }else{
                    mRoot?.findViewById<SelectDateLayout>(R.id.select_date)?.apply {
                        // Example: start S and end E give the label "S  至  E" and the period S
                        // 00:00:00 to E 23:59:59. The order of S and E is not checked.
                        setTvSelectDate("$selectDayStart  至  $selectDayEnd")
                    }
                    queryDate = "$selectDayStart  至  $selectDayEnd"
                    generationTimeS = "$selectDayStart 00:00:00"
                    generationTimeE = "$selectDayEnd 23:59:59"
                }
            }
            // Both reloads run for every accepted result that had a selection, whether or not the
            // period changed.
            mRoot?.findViewById<SwipeRefreshMoreLayout>(R.id.swipeRefreshMoreLayout)?.onAutoRefresh()
            viewModel?.queryBillManagementInfo(ReqBillManagementInfo(packingState="3",generationTimeS = generationTimeS,
                generationTimeE = generationTimeE))
        }
    }

    // selectMonth is "year-month"; the query range covers the whole month
    private fun formatDate(selectMonth: String?) {
        // Expects "year-month". With no "-", list has one element and list[1] throws.
        val list = selectMonth?.split("-")
        if (list != null) {
            // getFirstAndLastDayOfMonth returns a pair whose two parts become the start and end of
            // the period.
            val (start, end) = DateUtil().getFirstAndLastDayOfMonth(list[0], list[1])
            generationTimeS = start
            generationTimeE = end
        }
    }

    companion object {
        /**
         * Built through Fragment.instantiate with an empty Bundle; the fragment reads no
         * arguments.
         */
        @JvmStatic
        fun instance(context: Context): BillManagementConfirmedListFragment =
            Fragment.instantiate(
                context,
                BillManagementConfirmedListFragment::class.java.name,
                Bundle()
            ) as BillManagementConfirmedListFragment
    }
}
