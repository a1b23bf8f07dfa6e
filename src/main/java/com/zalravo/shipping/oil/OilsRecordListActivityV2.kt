/*
 * Shows a paged list of oil records, filtered by ship, a start and end month and a balance type,
 * and loads each page through the OilOrdModel view model. initView sets both months to the current
 * month and the type to the default. It wires each filter row to a picker and starts the first
 * load. Every filter change updates its field and calls onAutoRefresh, which runs the load
 * listener again; the listener reads the shared filter fields at that moment. Results come back
 * through the @LiveDataMatch methods. The ship list is fetched once through OilEncodeModel, and
 * the ship picker stays inert until that list arrives.
 */
package com.zalravo.shipping.oil

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.calvidor.lib.mvvm.annotation.LiveDataMatch
import com.calvidor.lib.ui.AbstractLifecycleActivity
import com.zalravo.comm.http.entity.PageList
import com.zalravo.comm.ui.UtilStatus
import com.zalravo.comm.util.TimePickerUtilV1
import com.zalravo.comm.utils.ex.DateUtil
import com.zalravo.comm.widget.AppToolber
import com.zalravo.comm.widget.pulltorefresh.CommEmptyView
import com.zalravo.comm.widget.pulltorefresh.SwipeRefreshMoreLayout
import com.zalravo.shipping.R
import com.zalravo.shipping.oil.adapter.OilRecordListAdapter2
import com.zalravo.shipping.oil.dialog.ChooseDialogV3
import com.zalravo.shipping.oil.entity.EOilOrdRecord
import com.zalravo.shipping.oil.model.OilEncodeModel
import com.zalravo.shipping.oil.model.OilOrdModel
import com.zalravo.shipping.oil.model.request.ReqQueryOilCashRebateList
import com.zalravo.shipping.oil.model.request.ReqQueryUserShipInfoNoCondition
import com.zalravo.shipping.oil.model.request.RspQueryUserShipInfoNoCondition
import java.util.Calendar
import java.util.Date

class OilsRecordListActivityV2 : AbstractLifecycleActivity<OilOrdModel>() {

    companion object {
        /**
         * The extra key "bookNo" must match the one the lazy bookNo field reads; a null bookNo is
         * passed unchanged into both queries.
         */
        @JvmStatic
        fun startContentUI(context: Context, bookNo: String?) {
            val intent = Intent(context, OilsRecordListActivityV2::class.java)
            intent.putExtra("bookNo", bookNo)
            context.startActivity(intent)
        }
    }

    private var mAdapter = OilRecordListAdapter2()
    /**
     * Stays empty until the ship query succeeds, and stays empty if it fails.
     */
    private var mShipList = mutableListOf<RspQueryUserShipInfoNoCondition>()
    /**
     * Both month bounds are "yyyy-MM" strings, which are sent as they are to both queries.
     */
    private var mStartTime: String? = null
    private var mEndTime: String? = null
    /**
     * Starts as a blank instance and plateNumber starts null, so loads before any ship is picked
     * pass a null plateNumber.
     */
    private var selectedShip: RspQueryUserShipInfoNoCondition = RspQueryUserShipInfoNoCondition()
    private var mOilBalanceType: OilBalanceType = OilBalanceType.收入支出
    private val bookNo by lazy { intent.getStringExtra("bookNo") }
    private var plateNumber: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.driver_oils_record_list_activity_v2)
        UtilStatus.initStatus(this, ContextCompat.getColor(this, R.color.comm_title_bg))
        initView()
    }

    private fun initView() {
        findViewById<AppToolber>(R.id.appToolber).setTitle("油品收入支出明细")
        // Both bounds start at the current month, so the first load covers that month only.
        mStartTime = DateUtil.getFormatTime(Calendar.getInstance().time, "yyyy-MM")
        mEndTime = mStartTime
        findViewById<TextView>(R.id.tvTime).text = mStartTime
        findViewById<TextView>(R.id.tvEndTime).text = mEndTime
        findViewById<TextView>(R.id.tvMoneyType).text = mOilBalanceType.bTitle
        findViewById<LinearLayout>(R.id.viewShip).setOnClickListener { onSelectShip() }
        findViewById<LinearLayout>(R.id.viewTime).setOnClickListener { onSelectStartTime() }
        findViewById<LinearLayout>(R.id.viewEndTime).setOnClickListener { onSelectEndTime() }
        findViewById<LinearLayout>(R.id.viewMoneyType).setOnClickListener { onSelectMoneyType() }
        findViewById<SwipeRefreshMoreLayout>(R.id.oilRecordListRefreshMoreLayout).setAdapter(mAdapter, true)
        findViewById<SwipeRefreshMoreLayout>(R.id.oilRecordListRefreshMoreLayout).addItemDecorationSize(26)
        // The layout calls this with the page to load. The 奖励 type is matched by title and goes to
        // the rebate query; every other type goes to queryOrderList with its bValue and bCode.
        findViewById<SwipeRefreshMoreLayout>(R.id.oilRecordListRefreshMoreLayout).setOnLoadListener2 { page ->
            if (mOilBalanceType.bTitle == OilBalanceType.奖励.bTitle) {
                viewModel?.queryOilCashRebateList(ReqQueryOilCashRebateList("2", bookNo, mStartTime, mEndTime, plateNumber, page))
            } else {
                viewModel?.queryOrderList("2", bookNo, page, plateNumber, mStartTime, mEndTime, mOilBalanceType.bValue, mOilBalanceType.bCode)
            }
        }
        findViewById<SwipeRefreshMoreLayout>(R.id.oilRecordListRefreshMoreLayout).setEmptyView(CommEmptyView.creatorDef(this))
        // Triggers the first page load once the adapter, listener and empty view are in place.
        findViewById<SwipeRefreshMoreLayout>(R.id.oilRecordListRefreshMoreLayout).onAutoRefresh()

        getViewModel(OilEncodeModel::class.java).execute(ReqQueryUserShipInfoNoCondition()) {
            if (it.success()) {
                // A null rootArray becomes an empty list, so onSelectShip still returns early.
                mShipList = if (it.data?.rootArray == null) mutableListOf() else it.data?.rootArray!!
            }
        }
    }

    private fun onSelectShip() {
        if (mShipList.isEmpty()) {
            return
        }
        ChooseDialogV3.instance(mShipList)
            .setChoose(selectedShip)
            .setFlatMap { it.shippingNm ?: "" }
            .setClick { item, _ ->
                selectedShip = item
                // The ship's shippingNm becomes the plateNumber filter; if it is null, the label
                // falls back to the placeholder text.
                plateNumber = selectedShip.shippingNm
                findViewById<TextView>(R.id.tvShip).text = selectedShip.shippingNm ?: "选择船舶"
                // Reloads from the first refresh so the list matches the new ship.
                findViewById<SwipeRefreshMoreLayout>(R.id.oilRecordListRefreshMoreLayout).onAutoRefresh()
            }
            .show(this)
    }

    private fun onSelectStartTime() {
        TimePickerUtilV1.showComm(this, "选择开始时间", 0L, null, 3) {
            val instance = Calendar.getInstance()
            // A null pick falls back to the current time, so the start month becomes this month.
            instance.time = it ?: Date()
            val year = instance.get(Calendar.YEAR)
            // Calendar.MONTH counts from zero, so March reads 2 and becomes 3.
            val month = instance.get(Calendar.MONTH) + 1
            // Pads single-digit months to keep the yyyy-MM shape: month 3 gives "-03", month 11
            // gives "-11".
            mStartTime = if (month < 10) "$year-0$month" else "$year-$month"
            findViewById<TextView>(R.id.tvTime).text = mStartTime
            findViewById<SwipeRefreshMoreLayout>(R.id.oilRecordListRefreshMoreLayout).onAutoRefresh()
        }
    }

    private fun onSelectEndTime() {
        TimePickerUtilV1.showComm(this, "选择截止时间", 0L, null, 3) {
            val instance = Calendar.getInstance()
            instance.time = it ?: Date()
            val year = instance.get(Calendar.YEAR)
            val month = instance.get(Calendar.MONTH) + 1
            // Uses the same formatting as the start month. Neither picker compares the two bounds.
            mEndTime = if (month < 10) "$year-0$month" else "$year-$month"
            findViewById<TextView>(R.id.tvEndTime).text = mEndTime
            findViewById<SwipeRefreshMoreLayout>(R.id.oilRecordListRefreshMoreLayout).onAutoRefresh()
        }
    }

    private fun onSelectMoneyType() {
        // Offers all five constants and marks the current one; picking one reloads the list with
        // the new type.
        ChooseDialogV3.instance(OilBalanceType.values().toMutableList()).setChoose(mOilBalanceType).setFlatMap { it.bTitle }.setClick { item, _ ->
            mOilBalanceType = item
            findViewById<TextView>(R.id.tvMoneyType).text = item.bTitle
            findViewById<SwipeRefreshMoreLayout>(R.id.oilRecordListRefreshMoreLayout).onAutoRefresh()
        }.show(this)
    }

    /**
     * Hands each delivered page to the list layout, which shows it or the empty view.
     */
    @LiveDataMatch
    fun onOilRecordListSuccess(data: PageList<EOilOrdRecord>) {
        findViewById<SwipeRefreshMoreLayout>(R.id.oilRecordListRefreshMoreLayout).onRefreshCompale(data)
    }

    /**
     * Tells the list layout that the load failed, for either query.
     */
    @LiveDataMatch
    fun onOilRecordListError() {
        findViewById<SwipeRefreshMoreLayout>(R.id.oilRecordListRefreshMoreLayout).onLoadMoreFail()
    }

    /**
     * bValue and bCode fill the last two arguments of queryOrderList; 收入支出 passes null for both.
     * 奖励 goes to the rebate query, so its two nulls are never sent.
     */
    enum class OilBalanceType(val bTitle: String, val bValue: String?, val bCode: String?) {
        仅收入("仅收入", "1", null),
        仅支出("仅支出", "2", null),
        收入支出("收入支出", null, null),
        奖励("奖励", null, null),
        退回("退回", "2", "1000031")
    }

}
