/*
 * Shows a paged list of bond account records queried with an external filter plus a date bar set
 * through a shared date dialog. initData sets a default day range ending today, installs the
 * adapter, paging and click listeners, then starts the first refresh; buildReq turns mData and
 * mRxDateSelect into each page request. Date choices pass through applyRxDateSelect, which rejects
 * ranges spanning two years and triggers a refresh, and results return through the two
 * @LiveDataMatch methods.
 */
package com.zalravo.plugin.wisdom.bond.fragment

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import com.calvidor.lib.mvvm.annotation.LiveDataMatch
import com.calvidor.lib.ui.AbstractLifecycleFragment
import com.zalravo.certificate.shipmanage.ShipManagementActivity
import com.zalravo.comm.http.entity.PageList
import com.zalravo.comm.ui.CommFilterDateDialog
import com.zalravo.comm.widget.pulltorefresh.SwipeRefreshMoreLayout
import com.zalravo.plugin.wisdom.R
import com.zalravo.plugin.wisdom.bond.adapter.WisdomBondListAdapter
import com.zalravo.plugin.wisdom.bond.model.WisdomBondAccountModel
import com.zalravo.plugin.wisdom.bond.req.ReqWisdomBondAccount
import com.zalravo.plugin.wisdom.bond.req.RspWisdomBondAccount
import com.zalravo.plugin.wisdom.bond.widget.WisdomBondSearchWidget
import com.zalravo.plugin.wisdom.date.RxDateSelect
import com.zalravo.plugin.wisdom.home.view.WisdomSelectDateLayout
import com.zalravo.plugin.wisdom.settle.WisdomSettleBondDetailActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 保证金账户
 */
class WisdomBondAccountFragment : AbstractLifecycleFragment<WisdomBondAccountModel>() {

    /**
     * Latest filter from the search widget; null until refreshFilterData is called, in which case
     * buildReq leaves money, order and filter dates unset.
     */
    private var mData: WisdomBondSearchWidget.FilterData? = null
    /**
     * Current date-bar state; after applyRxDateSelect it holds either a month or a day range,
     * never both.
     */
    private var mRxDateSelect = RxDateSelect()
    private var selectDate: WisdomSelectDateLayout? = null
    private var bookNo: String? = null
    private var fundMode: String? = null

//-------------------------------------------------UI-----------------------------------------------------------------------------------------------------------------------//

    fun setData(bookNo: String?, fundMode: String?) {
        this.bookNo = bookNo
        this.fundMode = fundMode
    }

    /**
     * Replaces the filter and queries page 1 straight through the view model, without going
     * through the layout's auto refresh.
     */
    fun refreshFilterData(data: WisdomBondSearchWidget.FilterData) {
        mData = data
        getViewModel()?.queryList(buildReq(1))
    }

    /**
     * Copies the filter fields into a new request for the given page; the filter's freezeDateS/E
     * copied here are recomputed below.
     */
    private fun buildReq(nowPage: Int): ReqWisdomBondAccount {
        val req = ReqWisdomBondAccount()
        req.nowPage = nowPage
        mData?.let {
            req.startMoney = it.startMoney
            req.endMoney = it.endMoney
            req.freezeDateS = it.freezeDateS
            req.freezeDateE = it.freezeDateE
            req.orderId = it.orderId
        }
        // The filter's freezeDateS/E take priority; the date bar's values are used only when the
        // filter leaves them empty.
        req.freezeMonth = emptyToNull(mRxDateSelect.selectMonth)
        req.freezeDateS = emptyToNull(mData?.freezeDateS) ?: emptyToNull(mRxDateSelect.selectDayStart)
        req.freezeDateE = emptyToNull(mData?.freezeDateE) ?: emptyToNull(mRxDateSelect.selectDayEnd)
        return req
    }

    /**
     * Turns null and "" into null so the ?: chains in buildReq can fall through to the next
     * source.
     */
    private fun emptyToNull(value: String?): String? {
        return if (TextUtils.isEmpty(value)) null else value
    }

    /** 选择日期or车辆 */
    private fun initSelectDate() {
        selectDate = mRoot?.findViewById(com.zalravo.plugin.wisdom.R.id.select_date)
        selectDate?.setBackgroundColor(Color.WHITE)
        // Resets the date state to the default range before the label is written from it, so the
        // first auto refresh in initData sends this range.
        mRxDateSelect = defaultRxDateSelect()
        selectDate?.setTvSelectDate(
            mRxDateSelect.selectDayStart + "至" + mRxDateSelect.selectDayEnd
        )

        selectDate?.setOnSelectListener(object : WisdomSelectDateLayout.OnSelectListener {
            override fun onDateSelectListener() {
                showFilterDateDialog()
            }

            override fun onCarSelectListener() {
            }
        })
    }

    /** 默认筛选：以天为单位，截止到今天 */
    private fun defaultRxDateSelect(): RxDateSelect {
        val rxDateSelect = RxDateSelect()
        val currentTime = Date()
        rxDateSelect.selectDayStart = CommFilterDateDialog.defaultStartYmd()
        rxDateSelect.selectDayEnd = SimpleDateFormat(
            "yyyy-MM-dd", Locale.getDefault()
        ).format(currentTime)
        return rxDateSelect
    }

    /**
     * 打开统一筛选日期弹框：以月为单位时回写当前月，以天为单位时回写当前起止。
     */
    private fun showFilterDateDialog() {
        val activity = getActivity() ?: return
        val dialog = CommFilterDateDialog.instance()
        // A stored month takes precedence when seeding the dialog; otherwise it opens on the
        // current day range, which may be null.
        if (!TextUtils.isEmpty(mRxDateSelect.selectMonth)) {
            dialog.setInitialMonth(mRxDateSelect.selectMonth)
        } else {
            dialog.setInitialDayRange(mRxDateSelect.selectDayStart, mRxDateSelect.selectDayEnd)
        }
        dialog.setListener(object : CommFilterDateDialog.OnCommFilterDateListener {
            override fun onConfirmMonth(yearMonth: String) {
                // Each confirm callback builds a fresh state with the other mode nulled, so
                // applyRxDateSelect receives either a month or a day range.
                val rxDateSelect = RxDateSelect()
                rxDateSelect.selectMonth = yearMonth
                rxDateSelect.selectDayStart = null
                rxDateSelect.selectDayEnd = null
                applyRxDateSelect(rxDateSelect)
            }

            override fun onConfirmDayRange(start: String, end: String) {
                val rxDateSelect = RxDateSelect()
                rxDateSelect.selectMonth = null
                rxDateSelect.selectDayStart = start
                rxDateSelect.selectDayEnd = end
                applyRxDateSelect(rxDateSelect)
            }

            override fun onClear() {
            }
        })
        dialog.show(activity)
    }

    /** 应用日期选择结果并触发列表刷新 */
    private fun applyRxDateSelect(time: RxDateSelect?) {
        if (time == null) return
        val month = time.selectMonth
        val dayStart = time.selectDayStart
        val dayEnd = time.selectDayEnd
        // The year check compares the first four characters of each day; differing prefixes show
        // the toast and return before any state, label or list changes, and days shorter than four
        // characters skip it.
        if (!TextUtils.isEmpty(dayStart) && !TextUtils.isEmpty(dayEnd)) {
            val startYear = dayStart!!.takeIf { it.length >= 4 }?.substring(0, 4)
            val endYear = dayEnd!!.takeIf { it.length >= 4 }?.substring(0, 4)
            if (startYear != null && endYear != null && startYear != endYear) {
                context?.let {
                    Toast.makeText(it, "开始时间和结束时间需在同一个自然年度", Toast.LENGTH_SHORT).show()
                }
                return
            }
        }
        // The passed object becomes the live state and is then edited in place, so month and days
        // end up mutually exclusive.
        mRxDateSelect = time
        if (!TextUtils.isEmpty(month)) {
            selectDate?.setTvSelectDate(month)
            mRxDateSelect.selectDayStart = null
            mRxDateSelect.selectDayEnd = null
        } else {
            // Without a month the label shows both days or the one that is set; with none set the
            // label keeps its old text while the empty state is stored.
            if (!TextUtils.isEmpty(dayStart) && !TextUtils.isEmpty(dayEnd)) {
                mRxDateSelect.selectMonth = null
                selectDate?.setTvSelectDate("$dayStart  至  $dayEnd")
            } else if (!TextUtils.isEmpty(dayStart)) {
                mRxDateSelect.selectMonth = null
                selectDate?.setTvSelectDate(dayStart)
            } else if (!TextUtils.isEmpty(dayEnd)) {
                mRxDateSelect.selectMonth = null
                selectDate?.setTvSelectDate(dayEnd)
            }
        }
        // Refresh runs after the state is stored, so the next request built by buildReq reads the
        // new dates.
        mRoot?.findViewById<SwipeRefreshMoreLayout>(R.id.swipe_refresh_more_layout_bond)
            ?.onAutoRefresh()
    }

//-------------------------------------------------M-----------------------------------------------------------------------------------------------------------------------//

    @LiveDataMatch
    fun onQueryBondListSuccess(data: PageList<RspWisdomBondAccount>) {
        mRoot?.findViewById<SwipeRefreshMoreLayout>(R.id.swipe_refresh_more_layout_bond)
            ?.onRefreshCompale(data)
    }

    @LiveDataMatch
    fun onQueryBondListError(msg: String) {
        // Any query error is reported to the layout as a failed load; msg itself is not shown.
        mRoot?.findViewById<SwipeRefreshMoreLayout>(R.id.swipe_refresh_more_layout_bond)
            ?.onLoadMoreFail()
    }

//-------------------------------------------------C-----------------------------------------------------------------------------------------------------------------------//

    override fun getLayout(): Int {
        return R.layout.wisdom_bond_list_fragment
    }

    override fun initData(rootView: View) {
        // Must run before onAutoRefresh below, since buildReq reads the default range it sets.
        initSelectDate()
        mRoot?.findViewById<SwipeRefreshMoreLayout>(R.id.swipe_refresh_more_layout_bond)?.apply {
            setEmptyView(R.layout.base_list_empty_view)
            setAdapter(WisdomBondListAdapter(), true)
            setOnLoadListener2 { nowPage ->
                getViewModel()?.queryList(buildReq(nowPage))
            }
            addOnItemChildClickListener { adapter, view, position ->
                if (view.id == R.id.tv_handle) {
                    // Rechecks the same code the adapter uses to show the handle button before
                    // opening ShipManagementActivity with "0".
                    val item = adapter.getItem(position) as RspWisdomBondAccount
                    if (TextUtils.equals("1000057005",item.operateChildCode)) {
                        ShipManagementActivity.start(activity,"0")
                    }
                }
            }
            addOnItemListener { adapter, view, position ->
                val item = adapter.data[position] as RspWisdomBondAccount
                WisdomSettleBondDetailActivity.startContentUI(this@WisdomBondAccountFragment.context, item.transData2RspSettleBond())
            }
            // Started last, after the adapter and listeners are in place, to load the first page.
            onAutoRefresh()
        }
    }
}
