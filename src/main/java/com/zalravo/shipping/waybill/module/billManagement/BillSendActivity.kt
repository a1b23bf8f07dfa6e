/*
 * Lets the user pick bills and send them to an email address. A date range starts as the current
 * month and can be changed through SelectDateActivity; it is kept in generationTimeS and
 * generationTimeE. The paged load listener reads those fields on every load, so a new range
 * applies from the next refresh on. Tapped rows are tracked by billSelectAdapter, and the commit
 * button turns the selection and the typed address into a ReqBillSend for the view model. Results
 * come back through the two @LiveDataMatch methods: a list page goes to the refresh layout, and a
 * send success shows its message and closes the screen.
 */
package com.zalravo.shipping.waybill.module.billManagement

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.calvidor.lib.AppCacheManager
import com.calvidor.lib.mvvm.annotation.LiveDataMatch
import com.zalravo.comm.CommServer
import com.zalravo.comm.http.entity.PageList
import com.zalravo.comm.ui.BaseActivity
import com.zalravo.comm.widget.pulltorefresh.SwipeRefreshMoreLayout
import com.zalravo.shipping.waybill.R
import com.zalravo.shipping.waybill.module.billManagement.adapter.BillSelectAdapter
import com.zalravo.shipping.waybill.module.billManagement.model.BillManagementViewModel
import com.zalravo.shipping.waybill.module.billManagement.req.ReqBillManagementList
import com.zalravo.shipping.waybill.module.billManagement.req.ReqBillSend
import com.zalravo.shipping.waybill.module.billManagement.req.RspBillManagementList
import com.zalravo.shipping.waybill.module.billManagement.utils.DateUtil
import com.zalravo.shipping.waybill.module.billManagement.view.RxDateSelect
import com.zalravo.shipping.waybill.module.billManagement.view.SelectDateLayoutV1
import com.zalravo.shipping.waybill.util.WisdomUtils

class BillSendActivity : BaseActivity<BillManagementViewModel>(), View.OnClickListener {

    companion object {
        @JvmStatic
        fun start(context: Context?) {
            if (context == null) {
                return
            }
            context.startActivity(Intent(context, BillSendActivity::class.java))
        }
    }

    //查询
    private var queryDate = ""
    /**
     * Bounds sent with each list query, set by formatDate for a whole month or by onActivityResult
     * as "day 00:00:00" and "day 23:59:59" strings.
     */
    private var generationTimeS: String? = null
    private var generationTimeE: String? = null

    //账单列表适配器
    private val billSelectAdapter = BillSelectAdapter()

    /**
     * Read once when the activity object is created; only its memberName is used, in the send
     * request.
     */
    private val eLogin = CommServer.getUserServer().login

    override fun getLayout(): Int = R.layout.bill_send_activity

    override fun bindView(bundle: Bundle?) {
        findViewById<TextView>(R.id.tv_check_record).setOnClickListener {
            BillSendApplyRecordActivity.start(this@BillSendActivity)
        }

        //日期选择框
        val selectDateV1 = findViewById<SelectDateLayoutV1>(R.id.selectDateV1)
        // The same current-month string fills the label, the fallback queryDate and, through
        // formatDate, the first range.
        queryDate = WisdomUtils.getCurrentMonth()
        selectDateV1.setTvSelectDate(WisdomUtils.getCurrentMonth())
        formatDate(WisdomUtils.getCurrentMonth())
        selectDateV1.setOnSelectListener {
            // Request code 1001 must match the check in onActivityResult, or the picked date is
            // ignored.
            startActivityForResult(Intent(this, SelectDateActivity::class.java), 1001)
        }

        findViewById<TextView>(R.id.tv_commit).setOnClickListener(this)
    }

    override fun initData() {

        // Restores the address that onClick saved under the same "bill_send_email" key, so the
        // last one used is filled in.
        val cache = AppCacheManager.getCache("bill_send_email", String::class.java)
        if (!TextUtils.isEmpty(cache)) {
            findViewById<EditText>(R.id.et_money).setText(cache)
        }

        //账单列表
        val swipeRefreshMoreLayout = findViewById<SwipeRefreshMoreLayout>(R.id.swipeRefreshMoreLayout)
        swipeRefreshMoreLayout.setAdapter(billSelectAdapter, true)
        swipeRefreshMoreLayout.addItemDecorationSize(7)
        swipeRefreshMoreLayout.setEmptyView(R.layout.waybill_list_empty_view)
        // The lambda reads the range fields when it runs, not when it is registered, so a refresh
        // after a date change queries the new range.
        swipeRefreshMoreLayout.setOnLoadListener2 { page ->
            viewModel?.queryBillManagementList(
                ReqBillManagementList(
                    page,
                    generationTimeS = generationTimeS, //生成时间开始
                    generationTimeE = generationTimeE//生成时间结束
                )
            )
        }
        swipeRefreshMoreLayout.onAutoRefresh()

        swipeRefreshMoreLayout.addOnItemListener { adapter, view, position ->
            val item = billSelectAdapter.getItem(position) as RspBillManagementList

            // Selection state lives in the adapter; onClick reads it back through getSelectList.
            billSelectAdapter.selectNotify(this, item, 10)

        }
    }

    private var mRxDateSelect: RxDateSelect? = null

    private var selectTimeType: String? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            mRxDateSelect = data?.getParcelableExtra("selectDate")
            selectTimeType = data?.getStringExtra("selectDateType")

            mRxDateSelect?.let {
                val selectMonth = mRxDateSelect?.selectMonth//月份
                val selectDayStart = mRxDateSelect?.selectDayStart
                val selectDayEnd = mRxDateSelect?.selectDayEnd
                val selectDateV1 = findViewById<SelectDateLayoutV1>(R.id.selectDateV1)
                // Type "1" is a whole month, turned into a range by formatDate; type "2" is a day
                // range whose bounds are built here.
                if (selectTimeType == "1") {
                    if (mRxDateSelect != null && !TextUtils.isEmpty(selectMonth)) {
                        selectDateV1?.setTvSelectDate(selectMonth)
                        queryDate = selectMonth.orEmpty()
                        formatDate(selectMonth)
                    }
                } else if (selectTimeType == "2") {
                    // Example: start S and end E give generationTimeS "S 00:00:00",
                    // generationTimeE "E 23:59:59" and the label "S  至  E".
                    if (mRxDateSelect != null && !TextUtils.isEmpty(selectDayStart) && !TextUtils.isEmpty(selectDayEnd)) {
                        selectDateV1?.setTvSelectDate("$selectDayStart  至  $selectDayEnd")
                        queryDate = "$selectDayStart  至  $selectDayEnd"
                        generationTimeS = "$selectDayStart 00:00:00"
                        generationTimeE = "$selectDayEnd 23:59:59"
                    } else if (!TextUtils.isEmpty(selectDayStart)) {
                        selectDateV1?.setTvSelectDate(selectDayStart)
                        queryDate = selectDayStart.orEmpty()
                        generationTimeS = "$selectDayStart 00:00:00"
                        generationTimeE = "$selectDayStart 23:59:59"
                    } else if (!TextUtils.isEmpty(selectDayEnd)) {
                        selectDateV1?.setTvSelectDate(selectDayEnd)
                        queryDate = selectDayEnd.orEmpty()
                        generationTimeS = "$selectDayEnd 00:00:00"
                        generationTimeE = "$selectDayEnd 23:59:59"
                    } else {
                        // Neither end came back, so the label falls back to the last queryDate and
                        // the range fields keep their earlier values.
                        selectDateV1?.setTvSelectDate(queryDate)
                    }
                }

                // Runs for any result that carries a date object, even one whose type is neither
                // "1" nor "2", so the list reloads with whatever range the fields now hold.
                findViewById<SwipeRefreshMoreLayout>(R.id.swipeRefreshMoreLayout)?.onAutoRefresh()
            }
        }
    }


    //查询账单列表成功
    @LiveDataMatch
    fun onQueryBillManagementListSuccess(data: PageList<RspBillManagementList>?) {
        // Passes the page, null included, straight to the layout; nothing is filtered here.
        findViewById<SwipeRefreshMoreLayout>(R.id.swipeRefreshMoreLayout)?.onRefreshCompale(data)
    }

    override fun onClick(v: View?) {
        val et_money = findViewById<EditText>(R.id.et_money)
        // The address is checked first, then at least one selected bill; either failure shows a
        // toast and sends nothing.
        if (TextUtils.isEmpty(et_money.text.toString())) {
            showToast("请先填写邮箱")
            return
        }

        if (billSelectAdapter.getSelectList().isEmpty()) {
            showToast("请选择要发送的账单")
            return
        }

        val checkIds = mutableListOf<String>()
        for (item in billSelectAdapter.getSelectList()) {
            // Selected items without a checkId are skipped, so checkIds can be shorter than the
            // selection.
            item.checkId?.let { checkIds.add(it) }
        }

        // The address is cached before the request goes out, so it is kept even if sending fails.
        AppCacheManager.putCache("bill_send_email", et_money.text.toString())
        viewModel.sendBill(ReqBillSend(et_money.text.toString(), checkIds, eLogin.memberName))


    }

    //切换时间之后
    private fun formatDate(selectMonth: String?) {
        // Expects "year-month", as in WisdomUtils.getCurrentMonth(). Index 0 is the year and 1 the
        // month; input without "-" throws.
        val split = selectMonth?.split("-")
        // The let only guards a null argument; the year and month go to DateUtil as strings, and
        // the first and second values of the pair it returns become the range.
        split?.let {
            DateUtil().getFirstAndLastDayOfMonth(it[0], it[1]).apply {
                generationTimeS = first//起始日期
                generationTimeE = second//结束日期
            }
        }
    }

    @LiveDataMatch
    fun onSendBillSuccess(msg: String) {
        // Closes the screen once the message is shown, which drops the current selection.
        showToast(msg)
        finish()
    }
}
