/*
 * Collects waybill search criteria from several text fields and a date-range picker, then opens
 * the search result screen with them. bindView wires the date filter, submit and close buttons.
 * The date dialog's callback stores the chosen range in startTimeReq and endTimeReq, which
 * doSearch later reads together with the field texts. A search with every field blank and no dates
 * is refused with a toast; otherwise all values go to WaybillListSearchResultActivity.start under
 * the 全部 query type.
 */
package com.zalravo.shipping.waybill.module.list.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.alravan.widgetlib.dialog.CustomSingleAlertDialog
import com.zalravo.comm.ui.BaseActivity
import com.zalravo.comm.utils.keyboard.KeyboardUtil
import com.zalravo.comm.widget.EditTextCloseView
import com.zalravo.comm.widget.popupwindow.CustomPopWindow
import com.zalravo.shipping.waybill.R
import com.zalravo.shipping.waybill.bean.EWaybillQueryType
import com.zalravo.shipping.waybill.module.list.model.WaybillListModel
import com.zalravo.shipping.waybill.module.widget.pop.SelectTimeDialog
import com.zalravo.shipping.waybill.util.moreThanMonths
import java.util.Calendar

/**
 * 描述：搜索之前搜索页面
 */
class WaybillListSearchActivity : BaseActivity<WaybillListModel>() {

    private var mSearchKey: String = ""
    private val mSearchData = mutableListOf<String>()
    private var customPopWindow: CustomPopWindow? = null

    /**
     * Holds the picked start day in dash form, e.g. "2023/01/05" becomes "2023-01-05"; empty means
     * no start bound. It is only set by the date dialog's callback.
     */
    private var startTimeReq = ""
    private var endTimeReq = ""

    override fun getLayout(): Int {
        return R.layout.waybill_list_search_activity
    }

    override fun bindView(bundle: Bundle?) {

        // Passes select type 1 to the date dialog; this is the only dialog this screen opens.
        findViewById<TextView>(R.id.filter_by_day_month).setOnClickListener {
            showWheelDatePickerDialog(1)
        }

        findViewById<TextView>(R.id.btn_commit).setOnClickListener {
            doSearch()
        }
        findViewById<TextView>(R.id.btn_close).setOnClickListener { finish() }
    }

    override fun initData() {
    }

    override fun onSingleClick(v: View) {
        super.onSingleClick(v)
    }

    /**
     * Builds the query from the current view state each time it runs, so nothing typed is cached
     * between clicks.
     */
    private fun doSearch() {
        //检查是否输入文本
        if (findViewById<EditTextCloseView>(R.id.et_search_start).text.toString()
                .trim().isEmpty()
            && findViewById<EditTextCloseView>(R.id.et_search_end).text.toString().trim()
                .isEmpty()
            && findViewById<EditTextCloseView>(R.id.et_search_cargo).text.toString().trim()
                .isEmpty()
            && findViewById<EditTextCloseView>(R.id.et_search_orderId).text.toString().trim()
                .isEmpty()
            && findViewById<EditTextCloseView>(R.id.et_search_ship).text.toString().trim()
                .isEmpty()
            && TextUtils.isEmpty(startTimeReq)
            && TextUtils.isEmpty(endTimeReq)
            && findViewById<EditTextCloseView>(R.id.et_search_carrier).text.toString().trim()
                .isEmpty()
        ) {
            showToast("请输入运单信息")
            return
        }


            KeyboardUtil.hideKeyboard(this)
            // An empty date stays empty so no time bound is sent; otherwise day bounds are
            // appended, e.g. "2023-01-05" becomes "2023-01-05 00:00:00" and an end of "2023-03-31"
            // becomes "2023-03-31 23:59:59", which makes the end day inclusive.
            val orderTimeStart = if(TextUtils.isEmpty(startTimeReq)) "" else "$startTimeReq 00:00:00"
            val orderTimeEnd = if(TextUtils.isEmpty(endTimeReq)) "" else "$endTimeReq 23:59:59"
            // Sends the untrimmed field texts; trimming above only decides emptiness. The argument
            // order is ship, order id, start, end, cargo, the two times, then carrier.
            WaybillListSearchResultActivity.start(this, EWaybillQueryType.全部.orderType, findViewById<EditTextCloseView>(R.id.et_search_ship).text.toString(),
                findViewById<EditTextCloseView>(R.id.et_search_orderId).text.toString(),
                findViewById<EditTextCloseView>(R.id.et_search_start).text.toString(),
                findViewById<EditTextCloseView>(R.id.et_search_end).text.toString(),
                findViewById<EditTextCloseView>(R.id.et_search_cargo).text.toString(),
                orderTimeStart, orderTimeEnd,
                findViewById<EditTextCloseView>(R.id.et_search_carrier).text.toString()
            )
    }

    /**
     * Inflates one search-history item layout and puts the given text in its tv view.
     */
    private fun getTextView(content: String): View {
        return View.inflate(this, R.layout.waybill_list_search_history_item, null).apply {
            findViewById<TextView>(R.id.tv).text = content
        }
    }

    private fun showWheelDatePickerDialog(selectType: Int) {

        // The picker offers years from 2021 up to the device's current year.
        val annualCurrent = Calendar.getInstance().run { get(Calendar.YEAR) }
        val bottomTimeSelectDialog =
            SelectTimeDialog(this, 2021, annualCurrent, selectType)

        bottomTimeSelectDialog.bottomTimeCallback = object : SelectTimeDialog.BottomTimeCallback {
            override fun goBack() {

            }

            override fun selectedStartAndEnd(startTime: String, endTime: String) {
                // A range that moreThanMonths flags with 89 and the slash pattern is rejected with
                // an alert; the early return keeps the previously stored range and label
                // unchanged.
                if (endTime.moreThanMonths(startTime, 89, "yyyy/MM/dd")
                ) {
                    val singleAlertDialog = CustomSingleAlertDialog(this@WaybillListSearchActivity)
                    singleAlertDialog.setTitle("提示")
                    singleAlertDialog.content = "开始时间与结束时间跨度不能超过三个月"
                    singleAlertDialog.confirmTitle = "我知道了"
                    singleAlertDialog.customSingleAlertDialogCallback = object :
                        CustomSingleAlertDialog.CustomSingleAlertDialogCallback {
                        override fun onOkClick() {
                            singleAlertDialog.dismiss()
                        }
                    }
                    singleAlertDialog.show()
                    return
                }
                startTimeReq = startTime.replace("/", "-")
                endTimeReq = endTime.replace("/", "-")
                // The label shows the slash form, while the request fields keep the dash form.
                findViewById<TextView>(R.id.filter_by_day_month).text = startTime + "~" + endTime
            }
        }
        bottomTimeSelectDialog.showBottom()
    }


    companion object {

        private const val WAYBILL_LIST_SEARCH_HISTORY = "waybill_list_search_history"

        fun start(context: Context?) {
            // A null context returns without starting anything.
            context ?: return
            context.startActivity(Intent(context, WaybillListSearchActivity::class.java))
        }
    }
}
