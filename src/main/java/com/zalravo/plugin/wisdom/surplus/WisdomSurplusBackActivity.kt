/*
 * Shows a paged list of deposit entries filtered by the fundMode passed to jumpPage and by a month
 * or day range. bindView sets up the list, and its load listener builds a
 * ReqQueryFinanceDepositSubList from either the picker's selection or the default month. The
 * activity sends that request to WisdomSurplusModel, and the results come back through
 * onListSuccess and onListError. onActivityResult stores the picker's selection, updates the label
 * and reloads the list. The selection has to be stored before the reload so that the listener
 * reads it.
 */
package com.zalravo.plugin.wisdom.surplus

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.calvidor.lib.mvvm.annotation.LiveDataMatch
import com.zalravo.comm.http.entity.PageList
import com.zalravo.comm.ui.BaseActivity
import com.zalravo.comm.utils.ResUtil
import com.zalravo.comm.widget.pulltorefresh.CommEmptyView
import com.zalravo.plugin.wisdom.R
import com.zalravo.plugin.wisdom.date.RxDateSelect
import com.zalravo.plugin.wisdom.date.WisdomSelectDateActivity
import com.zalravo.plugin.wisdom.home.view.WisdomSelectDateLayout
import com.zalravo.plugin.wisdom.surplus.adapter.WisdomSurplusAdapter
import com.zalravo.plugin.wisdom.surplus.req.ReqQueryFinanceDepositSubList
import com.zalravo.plugin.wisdom.surplus.req.RspQueryFinanceDepositSubList
import com.zalravo.plugin.wisdom.util.WisdomUtils
import kotlinx.android.synthetic.main.wisdom_surplus_activity.*

class WisdomSurplusBackActivity : BaseActivity<WisdomSurplusModel>() {
    // Stays null until the picker returns a result. Once it is set, its values replace queryDate
    // in every later request.
    private var mRxDateSelect: RxDateSelect? = null
    // Holds the current month. Requests use it only while there is no picker selection, and the
    // label also shows it as the last fallback.
    private var queryDate = ""

    override fun initData() {

    }

    override fun getLayout() = R.layout.wisdom_surplus_activity

    override fun bindView(bundle: Bundle?) {
        // Read once here and reused for every page. A missing extra becomes "".
        val fundMode = intent.getStringExtra("fundMode") ?: ""
        queryDate = WisdomUtils.getCurrentMonth()

        //默认筛选时间是最新月份
        select_date.setTvSelectDate(WisdomUtils.getCurrentMonth())
        //选择月份
        select_date.setOnSelectListener(object : WisdomSelectDateLayout.OnSelectListener {
            // The request code 4113 must match the check in onActivityResult.
            override fun onDateSelectListener() {
                //选择月份列表
                startActivityForResult(
                    Intent(
                        this@WisdomSurplusBackActivity,
                        WisdomSelectDateActivity::class.java
                    ),
                    4113
                )
            }

            // Left empty, so this callback does nothing on this screen.
            override fun onCarSelectListener() {

            }

        })

        swipeRefreshMoreLayout.setLayoutManager(LinearLayoutManager(this))
        swipeRefreshMoreLayout.setAdapter(WisdomSurplusAdapter(), true)
        swipeRefreshMoreLayout.addItemDecorationSize(ResUtil.dp2px(7f))
        swipeRefreshMoreLayout.addOnItemListener(onItemListener)
        swipeRefreshMoreLayout.setEmptyView(CommEmptyView.creatorDef(this))
        // Runs on each refresh and each load-more, and passes the page index from the layout into
        // the request.
        swipeRefreshMoreLayout.setOnLoadListener2 { index ->
            val req = ReqQueryFinanceDepositSubList(index).apply {
                this.fundMode = fundMode

                // Each blank part of the selection is sent as "". A day value d is widened to "d
                // 00:00:00" at the start and "d 23:59:59" at the end.
                if (mRxDateSelect != null) {
                    this.queryDate =
                        if (TextUtils.isEmpty(mRxDateSelect?.selectMonth)) "" else mRxDateSelect?.selectMonth.toString()
                    this.startDate =
                        if (TextUtils.isEmpty(mRxDateSelect?.selectDayStart)) "" else mRxDateSelect?.selectDayStart + " 00:00:00"
                    this.endDate =
                        if (TextUtils.isEmpty(mRxDateSelect?.selectDayEnd)) "" else mRxDateSelect?.selectDayEnd + " 23:59:59"
                } else {
                    // With no selection, the request sends the default month and no day range.
                    this.queryDate = this@WisdomSurplusBackActivity.queryDate
                    this.startDate = ""
                    this.endDate = ""
                }
            }
            // The result is not returned here; it comes back through onListSuccess or onListError.
            getViewModel(WisdomSurplusModel::class.java).queryList(req)
        }
        // Starts the first load as soon as the views are bound.
        swipeRefreshMoreLayout.onAutoRefresh()
    }

    // The cast assumes every adapter item is a RspQueryFinanceDepositSubList. The detail screen
    // receives only the state and the remark.
    private val onItemListener =
        BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            val data: RspQueryFinanceDepositSubList =
                adapter?.getItem(position) as RspQueryFinanceDepositSubList
            //审核状态
            //备注信息
            WisdomSurplusBackDetailActivity.start(
                this,
                data.state, data.userRemark
            )
        }

    @LiveDataMatch
    fun onListSuccess(data: PageList<RspQueryFinanceDepositSubList>) {
        // Passes the loaded page to the refresh layout.
        swipeRefreshMoreLayout.onRefreshCompale(data)
    }

    @LiveDataMatch
    fun onListError() {
        // On failure, the layout is only told that loading more failed.
        swipeRefreshMoreLayout.onLoadMoreFail()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //月份选择器
        if (requestCode == 4113 && resultCode == Activity.RESULT_OK) {
            // A null extra clears any earlier selection and returns without a reload, so later
            // loads fall back to queryDate.
            mRxDateSelect =
                data!!.getParcelableExtra<Parcelable>("selectDate") as RxDateSelect?
            if (mRxDateSelect == null) return
            val selectDate = mRxDateSelect?.selectMonth
            val selectDayStart = mRxDateSelect?.selectDayStart
            val selectDayEnd = mRxDateSelect?.selectDayEnd
            // The label picks the month first, then the range, then the start day alone, then the
            // end day alone. Example: start a and end b show "a  至  b".
            if (!TextUtils.isEmpty(selectDate)) {
                select_date.setTvSelectDate(selectDate)
            } else if (!TextUtils.isEmpty(selectDayStart) && !TextUtils.isEmpty(selectDayEnd)) {
                select_date.setTvSelectDate("$selectDayStart  至  $selectDayEnd")
            } else if (!TextUtils.isEmpty(selectDayStart)) {
                select_date.setTvSelectDate(selectDayStart)
            } else if (!TextUtils.isEmpty(selectDayEnd)) {
                select_date.setTvSelectDate(selectDayEnd)
            } else {
                // The label shows the default month, yet the request for this case sends an empty
                // month and empty days, because the selection is non-null.
                select_date.setTvSelectDate(queryDate)
            }
            // Reloads the list so the load listener reads the new selection.
            swipeRefreshMoreLayout.onAutoRefresh()
        }
    }

    companion object {
        @JvmStatic
        fun jumpPage(context: Context?, fundMode: String?) {
            // With a null context, nothing starts. A null fundMode reaches bindView as "".
            if (context == null) return
            val intent = Intent(context, WisdomSurplusBackActivity::class.java)
            intent.putExtra("fundMode", fundMode)
            context?.startActivity(intent)
        }
    }
}
