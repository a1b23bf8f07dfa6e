/*
 * Shows a paged list of freed account records for one book number and fund mode, filtered by
 * amount, order number and freeze dates. Setup installs a default day range, then wires the
 * refreshable list, whose page loads call the view model with a request built by buildReq. Filter
 * changes from refreshFilterData and date choices from the picker dialog both feed that builder;
 * the picker path checks the choice, stores it in mRxDateSelect, updates the label and refreshes.
 * Results come back through the two @LiveDataMatch methods, which pass the page or the failure to
 * the same list layout.
 */
package com.zalravo.plugin.wisdom.bond.fragment

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.Toast

import androidx.fragment.app.FragmentActivity

import com.calvidor.lib.mvvm.annotation.LiveDataMatch
import com.calvidor.lib.ui.AbstractLifecycleFragment
import com.zalravo.comm.http.entity.PageList
import com.zalravo.comm.ui.CommFilterDateDialog
import com.zalravo.comm.widget.pulltorefresh.SwipeRefreshMoreLayout
import com.zalravo.plugin.wisdom.R
import com.zalravo.plugin.wisdom.bond.adapter.WisdomFreedListAdapter
import com.zalravo.plugin.wisdom.bond.model.WisdomFreedAccountModel
import com.zalravo.plugin.wisdom.bond.req.ReqWisdomFreedAccount
import com.zalravo.plugin.wisdom.bond.req.RspWisdomFreedAccount
import com.zalravo.plugin.wisdom.bond.widget.WisdomBondSearchWidget
import com.zalravo.plugin.wisdom.date.RxDateSelect
import com.zalravo.plugin.wisdom.home.view.WisdomSelectDateLayout
import com.zalravo.plugin.wisdom.settle.WisdomSettleBondDetailActivity

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class WisdomFreedAccountFragment : AbstractLifecycleFragment<WisdomFreedAccountModel>() {

    /**
     * Stays null until refreshFilterData is called; while null, buildReq leaves the amount and
     * order fields unset.
     */
    private var mData: WisdomBondSearchWidget.FilterData? = null
    private var selectDate: WisdomSelectDateLayout? = null
    /**
     * Replaced as a whole at setup and after each accepted pick, so buildReq always reads one
     * consistent selection.
     */
    private var mRxDateSelect = RxDateSelect()
    /** 由 [setData] 传入 */
    private var bookNo: String? = null
    private var fundMode: String? = null

    /**
     * Only stores the values; buildReq reads them on every request, so they apply from the next
     * load and should be set before the first auto refresh.
     */
    fun setData(bookNo: String?, fundMode: String?) {
        this.bookNo = bookNo
        this.fundMode = fundMode
    }

    override fun getLayout(): Int = R.layout.wisdom_freed_list_fragment

    /**
     * The date selection is set up first so that the default range already exists when
     * initDataView triggers the first auto refresh.
     */
    override fun initData(view: View?) {
        initSelectDate()
        initDataView()
    }

    private fun initDataView() {
        mRoot?.findViewById<SwipeRefreshMoreLayout?>(R.id.swipe_refresh_more_layout_free)?.setEmptyView(R.layout.base_list_empty_view)
        mRoot?.findViewById<SwipeRefreshMoreLayout?>(R.id.swipe_refresh_more_layout_free)?.setAdapter(WisdomFreedListAdapter(), true)
        // The page number supplied by the layout becomes nowPage in the request.
        mRoot?.findViewById<SwipeRefreshMoreLayout?>(R.id.swipe_refresh_more_layout_free)?.setOnLoadListener2 {
            viewModel?.queryList(buildReq(it))
        }
        mRoot?.findViewById<SwipeRefreshMoreLayout?>(R.id.swipe_refresh_more_layout_free)?.addOnItemListener { adapter, _, position ->
            (adapter.data[position] as RspWisdomFreedAccount).run {
                WisdomSettleBondDetailActivity.startContentUI(context, transData2RspSettleBond())
            }
        }
        mRoot?.findViewById<SwipeRefreshMoreLayout>(R.id.swipe_refresh_more_layout_free)?.onAutoRefresh()

    }


    fun refreshFilterData(data: WisdomBondSearchWidget.FilterData){
        mData = data
        // Always asks for page 1, because a new filter makes any pages already loaded out of date.
        viewModel?.queryList(buildReq(1))
    }

    /**
     * For example, if the filter holds an empty freezeDateS and the picker holds a start day,
     * emptyToNull turns the filter value into null and the picker's day is sent instead.
     */
    private fun buildReq(it: Int): ReqWisdomFreedAccount {
        return ReqWisdomFreedAccount().apply {
            nowPage = it
            mData?.let { filter ->
                startMoney = filter.startMoney
                endMoney = filter.endMoney
                freezeDateS = filter.freezeDateS
                freezeDateE = filter.freezeDateE
                orderId = filter.orderId
            }
            freezeMonth = emptyToNull(mRxDateSelect.selectMonth)
            // The filter's freezeDateS/freezeDateE take priority; the date picker's values are
            // used only when the filter leaves them empty.
            freezeDateS = emptyToNull(mData?.freezeDateS) ?: emptyToNull(mRxDateSelect.selectDayStart)
            freezeDateE = emptyToNull(mData?.freezeDateE) ?: emptyToNull(mRxDateSelect.selectDayEnd)
            this.bookNo = this@WisdomFreedAccountFragment.bookNo
            this.fundMode = this@WisdomFreedAccountFragment.fundMode
        }
    }

    /**
     * Treats an empty string like null so that the elvis chains in buildReq fall through past
     * blank values.
     */
    private fun emptyToNull(v: String?): String? = if (v.isNullOrEmpty()) null else v

    private fun initSelectDate() {
        selectDate =
            mRoot?.findViewById(R.id.select_date)
        selectDate?.setBackgroundColor(Color.WHITE)

        // Only the day range is set and the month stays unset, so the first dialog opens in
        // day-range mode.
        mRxDateSelect = defaultRxDateSelect()
        selectDate?.setTvSelectDate("${mRxDateSelect.selectDayStart}至${mRxDateSelect.selectDayEnd}")
        selectDate?.setOnSelectListener(object : WisdomSelectDateLayout.OnSelectListener {
            override fun onDateSelectListener() {
                showFilterDateDialog()
            }

            override fun onCarSelectListener() {}
        })
    }

    /** 默认选中：开始日取弹窗默认起始日，结束日为今天 */
    private fun defaultRxDateSelect(): RxDateSelect {
        val result = RxDateSelect()
        val end = Date()
        result.selectDayStart = CommFilterDateDialog.defaultStartYmd()
        result.selectDayEnd = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(end)
        return result
    }

    private fun showFilterDateDialog() {
        // If the fragment has no activity, the dialog is not shown.
        val activity: FragmentActivity = this.activity ?: return
        val dialog = CommFilterDateDialog.instance()
        // Reopens the dialog in whichever mode is currently stored: month if one is set, otherwise
        // the day range.
        if (!TextUtils.isEmpty(mRxDateSelect.selectMonth)) {
            dialog.setInitialMonth(mRxDateSelect.selectMonth)
        } else {
            dialog.setInitialDayRange(mRxDateSelect.selectDayStart, mRxDateSelect.selectDayEnd)
        }
        dialog.setListener(object : CommFilterDateDialog.OnCommFilterDateListener {
            // Each confirm builds a fresh selection with the other mode set to null, so a month
            // and a day range are never stored together.
            override fun onConfirmMonth(yearMonth: String) {
                val t = RxDateSelect().apply {
                    selectMonth = yearMonth
                    selectDayStart = null
                    selectDayEnd = null
                }
                applyRxDateSelect(t)
            }

            override fun onConfirmDayRange(start: String, end: String) {
                val t = RxDateSelect().apply {
                    selectMonth = null
                    selectDayStart = start
                    selectDayEnd = end
                }
                applyRxDateSelect(t)
            }

            override fun onClear() {
                /* 保留当前选择 */
            }
        })
        dialog.show(activity)
    }

    private fun applyRxDateSelect(time: RxDateSelect?) {
        // A null selection is ignored, and the stored selection and label stay as they were.
        if (time == null) return
        val tempMonth = time.selectMonth
        val tempStart = time.selectDayStart
        val tempEnd = time.selectDayEnd

        // 校验：自然日区间须同年
        if (!TextUtils.isEmpty(tempStart) && !TextUtils.isEmpty(tempEnd)) {
            // Requiring at least four characters keeps substring(0, 4) in range; the
            // four-character prefixes are compared as years. For example, prefixes 2023 and 2024
            // differ, so a toast is shown and the method returns before storing, relabelling or
            // refreshing.
            if (tempStart?.length ?: 0 >= 4 && tempEnd?.length ?: 0 >= 4) {
                val startYear = tempStart?.substring(0, 4)
                val endYear = tempEnd?.substring(0, 4)
                if (!TextUtils.equals(startYear, endYear)) {
                    context?.let { ctx ->
                        Toast.makeText(ctx, "开始时间和结束时间需在同一个自然年度", Toast.LENGTH_SHORT).show()
                    }
                    return
                }
            }
        }

        // Only reached after the check passes. The month wins if present; otherwise both ends give
        // a spaced range label, and a single end is shown alone. If all three are empty, the label
        // is left unchanged, but the selection is still stored and the list is refreshed.
        mRxDateSelect = time
        if (!TextUtils.isEmpty(tempMonth)) {
            selectDate?.setTvSelectDate(tempMonth)
            mRxDateSelect.selectDayStart = null
            mRxDateSelect.selectDayEnd = null
        } else if (!TextUtils.isEmpty(tempStart) && !TextUtils.isEmpty(tempEnd)) {
            mRxDateSelect.selectMonth = null
            selectDate?.setTvSelectDate("$tempStart  至  $tempEnd")
        } else if (!TextUtils.isEmpty(tempStart)) {
            mRxDateSelect.selectMonth = null
            selectDate?.setTvSelectDate("$tempStart")
        } else if (!TextUtils.isEmpty(tempEnd)) {
            mRxDateSelect.selectMonth = null
            selectDate?.setTvSelectDate("$tempEnd")
        }
        mRoot?.findViewById<SwipeRefreshMoreLayout>(R.id.swipe_refresh_more_layout_free)?.onAutoRefresh()
    }



    @LiveDataMatch
    fun onQueryFreedListSuccess(data: PageList<RspWisdomFreedAccount>) {
        // A successful page goes to the layout, which ends the refresh or load-more state.
        this.mRoot?.findViewById<SwipeRefreshMoreLayout?>(R.id.swipe_refresh_more_layout_free)?.onRefreshCompale(data)
    }

    @LiveDataMatch
    fun onQueryFreedListError(msg: String) {
        // The layout is told that the load failed.
        this.mRoot?.findViewById<SwipeRefreshMoreLayout?>(R.id.swipe_refresh_more_layout_free)?.onLoadMoreFail()
    }
}
