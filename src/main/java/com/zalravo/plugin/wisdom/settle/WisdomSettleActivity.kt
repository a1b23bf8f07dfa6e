/*
 * Shows a paged list of settlement records filtered by a date selection, and lets the user change
 * that selection on a picker screen. initView sets a default range from January 1 of the current
 * year to today and wires the pull-to-refresh list. Each page load builds a ReqSettle from the
 * selection, asks WisdomSettleModle to query it, and then starts the first load. The two handlers
 * marked @LiveDataMatch pass each result or failure to the list layout. The picker's result, under
 * request code 4117, replaces mRxDateSelect, updates the label and reloads the list.
 */
package com.zalravo.plugin.wisdom.settle

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.calvidor.lib.mvvm.annotation.LiveDataMatch
import com.calvidor.lib.ui.AbstractLifecycleActivity
import com.zalravo.comm.http.entity.PageList
import com.zalravo.comm.utils.ex.AnyUtil
import com.zalravo.comm.widget.pulltorefresh.CommEmptyView
import com.zalravo.comm.widget.pulltorefresh.SwipeRefreshMoreLayout
import com.zalravo.plugin.wisdom.R
import com.zalravo.plugin.wisdom.date.RxDateSelect
import com.zalravo.plugin.wisdom.date.WisdomSelectDateActivity
import com.zalravo.plugin.wisdom.home.view.WisdomSelectDateLayout
import com.zalravo.plugin.wisdom.modle.settle.WisdomSettleModle
import com.zalravo.plugin.wisdom.req.settle.ReqSettle
import com.zalravo.plugin.wisdom.req.settle.RspSettle
import com.zalravo.plugin.wisdom.settle.adpater.WisdomSettleAdapter
import com.zalravo.plugin.wisdom.util.WisdomUtils

class WisdomSettleActivity : AbstractLifecycleActivity<WisdomSettleModle>() {

    private var mAdapter: WisdomSettleAdapter = WisdomSettleAdapter()
    /**
     * Current date filter, read both when the picker is launched and on every page request. In
     * both places a non-empty month takes precedence over the day bounds.
     */
    private var mRxDateSelect: RxDateSelect? = null
    private var currentDate: String? = null

    companion object {
        /**
         * Does nothing when the context is null. No extras are passed, so the screen always opens
         * on the default year-to-date range.
         */
        fun startContentUI(context: Context?) {
            if (context == null) return
            val intent = Intent(context, WisdomSettleActivity::class.java)
            context?.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.wisdom_settle_activity)
        initView()
    }

    private fun initView() {
        mRxDateSelect = RxDateSelect()
        // With the month cleared, the launch chain below takes its second branch and the request
        // sends an empty settleMonth with both day bounds.
        mRxDateSelect?.selectMonth = null
        mRxDateSelect?.selectDayStart = WisdomUtils.getCurrentYear() + "-01-01"
        mRxDateSelect?.selectDayEnd = WisdomUtils.getCurrentDay()
        // This label is reused as the fallback text. When no selection exists, the query uses the
        // same day range. It is the year start and today joined by "  至  ".
        currentDate = WisdomUtils.getCurrentYear() + "-01-01  至  ${WisdomUtils.getCurrentDay()}"
        findViewById<WisdomSelectDateLayout>(R.id.selectDate).setTvSelectDate(currentDate)
        findViewById<WisdomSelectDateLayout>(R.id.selectDate).setOnSelectListener(object : WisdomSelectDateLayout.OnSelectListener {
            override fun onCarSelectListener() {
            }

            override fun onDateSelectListener() {
                val intent = Intent(this@WisdomSettleActivity, WisdomSelectDateActivity::class.java)
                // Month wins: it goes out as type "1" under the "selectDayEND" key. Otherwise type
                // "2" is sent with whichever day bounds exist. For example, the default state has
                // a null month, a start of "<year>-01-01" and an end of today. It takes the second
                // branch and sends both day extras.
                if (!mRxDateSelect?.selectMonth.isNullOrEmpty()) {
                    intent.putExtra("selectDateType", "1")
                    intent.putExtra("selectDayEND", mRxDateSelect?.selectMonth ?: null)
                } else if (!mRxDateSelect?.selectDayStart.isNullOrEmpty() && !mRxDateSelect?.selectDayEnd.isNullOrEmpty()) {
                    intent.putExtra("selectDateType", "2")
                    intent.putExtra("selectDayStart", mRxDateSelect?.selectDayStart)
                    intent.putExtra("selectDayEND", mRxDateSelect?.selectDayEnd ?: null)
                } else if (!mRxDateSelect?.selectDayStart.isNullOrEmpty()) {
                    intent.putExtra("selectDateType", "2")
                    intent.putExtra("selectDayStart", mRxDateSelect?.selectDayStart ?: null)
                } else if (!mRxDateSelect?.selectDayEnd.isNullOrEmpty()) {
                    intent.putExtra("selectDateType", "2")
                    intent.putExtra("selectDayEND", mRxDateSelect?.selectDayEnd ?: null)
                } else {
                    intent.putExtra("selectDateType", "1")
                    intent.putExtra("selectDayEND", mRxDateSelect?.selectMonth ?: null)
                }
                // This request code must match the check in onActivityResult, or the picker's
                // result is ignored.
                startActivityForResult(intent, 4117)
            }
        })
        // Replaces the instance created at the field. The layout gets this new object, and the
        // item click handler reads mAdapter, so both use the same adapter.
        mAdapter = WisdomSettleAdapter()
        findViewById<SwipeRefreshMoreLayout>(R.id.swipeRefreshMoreLayout).setAdapter(mAdapter, true)
        findViewById<SwipeRefreshMoreLayout>(R.id.swipeRefreshMoreLayout).addItemDecorationSize(15)
        // Each load builds a fresh request for the page number supplied by the layout. Null or
        // empty selection fields become "", so a request built from a selection never carries null
        // for these three fields. For the default selection this gives settleMonth "", settleDateS
        // "<year>-01-01" and settleDateE today.
        findViewById<SwipeRefreshMoreLayout>(R.id.swipeRefreshMoreLayout).setOnLoadListener2 { page ->
            val settle = ReqSettle(page)
            if (AnyUtil.isNotNull(mRxDateSelect)) {
                settle.settleMonth = if (TextUtils.isEmpty(mRxDateSelect?.selectMonth)) "" else mRxDateSelect?.selectMonth
                settle.settleDateS = if (TextUtils.isEmpty(mRxDateSelect?.selectDayStart)) "" else mRxDateSelect?.selectDayStart
                settle.settleDateE = if (TextUtils.isEmpty(mRxDateSelect?.selectDayEnd)) "" else mRxDateSelect?.selectDayEnd
            } else {
                settle.settleMonth = ""
                settle.settleDateS = WisdomUtils.getCurrentYear() + "-01-01"
                settle.settleDateE = WisdomUtils.getCurrentDay()
            }
            getViewModel(WisdomSettleModle::class.java).querySettle(settle)
        }
        findViewById<SwipeRefreshMoreLayout>(R.id.swipeRefreshMoreLayout).setEmptyView(CommEmptyView.creatorDef(this))
        findViewById<SwipeRefreshMoreLayout>(R.id.swipeRefreshMoreLayout).addOnItemListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // The position indexes the adapter data directly.
                val settle = mAdapter.data[position]
                WisdomSettleDetailActivity.startContentUI(this@WisdomSettleActivity, settle.detailId, settle.orderId)
            }
        })
        // Runs after the adapter and load listener are set up, so the initial refresh has both in
        // place.
        findViewById<SwipeRefreshMoreLayout>(R.id.swipeRefreshMoreLayout).onAutoRefresh()
    }

    @LiveDataMatch
    fun onSettleSuccess(data: PageList<RspSettle>) {
        findViewById<SwipeRefreshMoreLayout>(R.id.swipeRefreshMoreLayout).onRefreshCompale(data)
    }

    @LiveDataMatch
    fun onSettleError() {
        findViewById<SwipeRefreshMoreLayout>(R.id.swipeRefreshMoreLayout).onLoadMoreFail()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes and cancelled results leave the selection, the label and the list
        // untouched.
        if (requestCode == 4117 && resultCode == Activity.RESULT_OK) {
            val selectDate = WisdomSelectDateActivity.getSelectTime(data)
            // The picker's result replaces the whole selection and may be null. When it is null,
            // the load listener falls back to the day range from January 1 of this year to today.
            mRxDateSelect = selectDate
            val selectMonth = selectDate?.selectMonth
            val selectDayStart = selectDate?.selectDayStart
            val selectDayEnd = selectDate?.selectDayEnd
            // The label follows the same precedence as the picker launch: month, then both day
            // bounds, then a single bound.
            when {
                !selectMonth.isNullOrEmpty() -> {
                    //查询月份
                    findViewById<WisdomSelectDateLayout>(R.id.selectDate).setTvSelectDate(selectMonth)
                }
                !selectDayStart.isNullOrEmpty() && !selectDayEnd.isNullOrEmpty() -> {
                    //开始时间和结束时间都不为空
                    findViewById<WisdomSelectDateLayout>(R.id.selectDate).setTvSelectDate(
                            "$selectDayStart  至  $selectDayEnd")
                }
                !selectDayStart.isNullOrEmpty() -> {
                    //开始时间不为空
                    findViewById<WisdomSelectDateLayout>(R.id.selectDate).setTvSelectDate(selectDayStart)
                }
                !selectDayEnd.isNullOrEmpty() -> {
                    //结束时间不为空
                    findViewById<WisdomSelectDateLayout>(R.id.selectDate).setTvSelectDate(selectDayEnd)
                }
                else -> {
                    findViewById<WisdomSelectDateLayout>(R.id.selectDate).setTvSelectDate(currentDate)
                }
            }
            // Reloads from the first page so the list reflects the new selection.
            findViewById<SwipeRefreshMoreLayout>(R.id.swipeRefreshMoreLayout).onAutoRefresh()
        }
    }
}
