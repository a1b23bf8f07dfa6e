/*
 * Collects reconciliation filter criteria on a form screen and sends them out as one
 * RxReconciliationFilter event. The "type" launch extra decides which inputs are shown and which
 * date fields reach the event. For type "1", a start/end picker fills day1 and day2 directly. For
 * type "2", a separate date screen is started for a result, and its RxDateSelect and selection
 * kind are kept until submit. Pressing tvCommit reads every input, turns blank text into null,
 * posts the event on RxBusEventManager and closes the screen.
 */
package com.zalravo.plugin.wisdom.reconciliation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.calvidor.lib.event.RxBusEventManager
import com.calvidor.lib.mvvm.service.BaseViewModel
import com.zalravo.comm.ui.BaseActivity
import com.zalravo.comm.util.TimePickerUtilV1
import com.zalravo.comm.utils.ex.DateUtil
import com.zalravo.comm.utils.ex.ViewUtil
import com.zalravo.comm.widget.inputv2.InputViewClick
import com.zalravo.plugin.wisdom.R
import com.zalravo.plugin.wisdom.date.RxDateSelect
import com.zalravo.plugin.wisdom.date.WisdomSelectDateActivity
import com.zalravo.plugin.wisdom.reconciliation.req.RxReconciliationFilter
import kotlinx.android.synthetic.main.wisdom_reconciliation_filter_activity.*

import java.util.Date

class WisdomReconciliationFilterActivity : BaseActivity<BaseViewModel>() {

    companion object {

        private const val TYPE = "type"

        /**
         * Starts this screen with type stored under the "type" extra. A null context makes the
         * call a silent no-op.
         */
        @JvmStatic
        fun jumpPage(context: Context?, type: String) {
            if (context == null) return
            val intent = Intent(context, WisdomReconciliationFilterActivity::class.java)
            intent.putExtra(TYPE, type)
            context.startActivity(intent)
        }
    }

    /**
     * Read lazily on first use in bindView. If the extra is missing it is null, neither
     * when-branch matches, inputs keep their layout visibility and submit sends no date fields.
     */
    private val type by lazy { intent.getStringExtra(TYPE) }

    /**
     * Assigned only in onActivityResult. It stays null until the date screen returns, so a type
     * "2" submit before that sends no dates.
     */
    private var mRxDateSelect: RxDateSelect? = null

    /**
     * Chooses which RxDateSelect fields are read on submit and on display: "1" reads selectMonth,
     * "2" reads selectDayStart and selectDayEnd. Any other value, including null, reads neither.
     */
    private var selectTimeType: String? = null
    private var currentDate: String? = null

    override fun getLayout() = R.layout.wisdom_reconciliation_filter_activity

    override fun bindView(bundle: Bundle?) {

        bindClickEvent(tvCommit)

        // Type "2" shows inputView6 and inputView7 and hides inputView5; type "1" does the
        // reverse. This matches the date source each type uses on submit.
        when (type) {
            "2" -> {
                appToolbar.setTitle("已对账")

                ViewUtil.setVisible(inputView6, true)
                ViewUtil.setVisible(inputView7, true)
                ViewUtil.setVisible(inputView5, false)
            }
            "1" -> {
                appToolbar.setTitle("待对账")

                ViewUtil.setVisible(inputView6, false)
                ViewUtil.setVisible(inputView7, false)
                ViewUtil.setVisible(inputView5, true)
            }
        }

        inputView5.setListener(object : InputViewClick.Listener() {
            override fun onClick(viewId: Int, view: InputViewClick, content: String) {

                // The callback formats both dates as yyyy-MM-dd into day1 and day2 and shows them
                // together in inputView5. If the picker never calls back, both stay empty.
                TimePickerUtilV1.showStartEnd(this@WisdomReconciliationFilterActivity, 7, null
                ) { startDate: Date?, endDate: Date? ->
                    day1 = DateUtil.getFormatTime(startDate, "yyyy-MM-dd")
                    day2 = DateUtil.getFormatTime(endDate, "yyyy-MM-dd")
                    inputView5.content = "$day1  至  $day2"
                }
            }
        })
        inputView6.setListener(object : InputViewClick.Listener() {
            override fun onClick(viewId: Int, view: InputViewClick, content: String) {
                // The request code must equal the one checked in onActivityResult, or the returned
                // selection is ignored.
                val intent = Intent(this@WisdomReconciliationFilterActivity, WisdomSelectDateActivity::class.java)
                intent.putExtra("show_time_remind", true)
                startActivityForResult(intent, 0x1013)
            }
        })
    }

    /**
     * Hold the type "1" range from the picker. Empty strings mean nothing was picked and become
     * null in the event.
     */
    var day1: String = ""
    var day2: String = ""

    override fun onSingleClick(v: View) {
        super.onSingleClick(v)

        if (v.id == R.id.tvCommit) {
            val rxReconciliationFilter = RxReconciliationFilter()

            // Each text input follows the same rule: empty content is sent as null rather than as
            // an empty string.
            val orderId = inputView1.content
            rxReconciliationFilter.orderId = if (orderId.isEmpty()) null else orderId

            //待对账传 1 已对账传 2
            rxReconciliationFilter.type = type

            val carrierCustomerName = inputView2.content
            rxReconciliationFilter.carrierCustomerName =
                if (carrierCustomerName.isEmpty()) null else carrierCustomerName

            val plateNumber = inputView3.content
            rxReconciliationFilter.plateNumber = if (plateNumber.isEmpty()) null else plateNumber

            val goodsName = inputView4.content
            rxReconciliationFilter.goodsName = if (goodsName.isEmpty()) null else goodsName

            // Type "2" takes dates from the stored date-screen result, while type "1" takes the
            // picker strings.
            when (type) {
                "2" -> {
                    rxReconciliationFilter.selectTimeType = selectTimeType

                    val batchNumber = inputView7.content
                    rxReconciliationFilter.batchNumber = if (batchNumber.isEmpty()) null else batchNumber

                    // When no date result has arrived, selectTimeType is null, so no time field is
                    // set at all.
                    if (selectTimeType == "1") {
                        rxReconciliationFilter.timeMonth =
                            if (mRxDateSelect?.selectMonth.isNullOrEmpty()) null else mRxDateSelect?.selectMonth
                    } else if (selectTimeType == "2") {
                        rxReconciliationFilter.timeStart =
                            if (mRxDateSelect?.selectDayStart.isNullOrEmpty()) null else mRxDateSelect?.selectDayStart
                        rxReconciliationFilter.timeEnd =
                            if (mRxDateSelect?.selectDayEnd.isNullOrEmpty()) null else mRxDateSelect?.selectDayEnd
                    }
                }
                "1" -> {
                    rxReconciliationFilter.timeStart = if (day1.isNullOrEmpty()) null else day1
                    rxReconciliationFilter.timeEnd = if (day2.isNullOrEmpty()) null else day2
                }
            }

            // The event is posted before finish, so receivers get the filter while this screen is
            // still closing.
            RxBusEventManager.postEvent(rxReconciliationFilter)
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A null intent, a cancelled result or another request code leaves the stored selection
        // and inputView6 unchanged.
        if (null != data) {
            if (resultCode == Activity.RESULT_OK && requestCode == 0x1013) {
                // Both fields are overwritten before the null check, so a result without
                // "selectDate" clears any earlier selection even though inputView6 keeps its old
                // text.
                mRxDateSelect = data.getParcelableExtra<RxDateSelect>("selectDate")
                selectTimeType = data.getStringExtra("selectDateType")
                // nothing to show without a selected date
                val dateSelect = mRxDateSelect ?: return
                if (selectTimeType == "1") {
                    if (!TextUtils.isEmpty(dateSelect.selectMonth)) {
                        inputView6.content = dateSelect.selectMonth
                    } else {
                        inputView6.content = currentDate ?: ""
                    }
                } else if (selectTimeType == "2") {
                    // Display fallback: with both days set the text is "start  至  end", with one
                    // day only that day is shown, and with none currentDate is shown or empty
                    // text.
                    if (!TextUtils.isEmpty(dateSelect.selectDayStart) && !TextUtils.isEmpty(
                            dateSelect.selectDayEnd
                        )
                    ) {
                        inputView6.content = dateSelect.selectDayStart + "  " + "至" + "  " + dateSelect.selectDayEnd
                    } else if (!TextUtils.isEmpty(dateSelect.selectDayStart)) {
                        inputView6.content = dateSelect.selectDayStart
                    } else if (!TextUtils.isEmpty(dateSelect.selectDayEnd)) {
                        inputView6.content = dateSelect.selectDayEnd
                    } else {
                        inputView6.content = currentDate ?: ""
                    }
                }
            }
        }
    }

    /**
     * Nothing is loaded up front; all state comes from the launch extra and user input.
     */
    override fun initData() {
    }
}
