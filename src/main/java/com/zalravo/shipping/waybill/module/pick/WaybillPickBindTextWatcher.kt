/*
 * Watches the expected-weight input on the pick screen and reacts after every edit. It sets the
 * field's secondary title as a validation hint. When the waybill's hugeFlag is "1", it also either
 * hides the freight estimate or, for a nonzero weight, requests a transport capacity voucher and
 * the delist money through the activity's view model. For any other waybill only the hint changes.
 */
package com.zalravo.shipping.waybill.module.pick

import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import com.zalravo.comm.utils.ReflectUtils
import com.zalravo.comm.widget.inputv2.InputViewEdit
import com.zalravo.shipping.waybill.R
import com.zalravo.shipping.waybill.bean.EWaybill
import com.zalravo.shipping.waybill.module.pick.widget.WaybillPickInfoView

class WaybillPickBindTextWatcher(
    private val activity: WaybillPickActivity,
    private val waybill: EWaybill?,
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable) {
        val sss = s.toString()
        if (TextUtils.isEmpty(sss)) {
            activity.findViewById<InputViewEdit>(R.id.input_expect_weight)
                .setTitle2("")
            if (TextUtils.equals("1", waybill?.hugeFlag)) {
                // 大件货源
                activity.findViewById<WaybillPickInfoView>(R.id.waybill_pick_info_view)
                    .setTransportCapacityVoucher(null)
                activity.viewModel?.hideFreightEstimate()
            }
        } else {
            // Text that does not parse counts as 0.0, so "abc" or "." shows the zero-tonnage
            // warning instead of sending a query.
            val inputTon = sss.toDoubleOrNull() ?: 0.0
            if (inputTon == 0.0) {
                try {
                    val viewById = activity.findViewById<InputViewEdit>(R.id.input_expect_weight)
                    // The hint view is read by reflection from a field named tvTitle2; if that
                    // read or the cast fails, the catch clears the title instead.
                    val tvTitle2 = ReflectUtils.readField(viewById, "tvTitle2") as TextView
                    tvTitle2.visibility = View.VISIBLE
                    tvTitle2.text = "吨位不能为0"
                    tvTitle2.setTextColor(Color.parseColor("#d9676b"))
                } catch (e: Exception) {
                    activity.findViewById<InputViewEdit>(R.id.input_expect_weight)
                        .setTitle2("")
                }
                if (TextUtils.equals("1", waybill?.hugeFlag)) {
                    activity.viewModel?.hideFreightEstimate()
                }
            } else {
                activity.findViewById<InputViewEdit>(R.id.input_expect_weight)
                    .setTitle2("")
                // Any nonzero parsed weight reaches here, negative ones included, and both queries
                // receive the raw text, e.g. "12.5" rather than 12.5.
                if (TextUtils.equals("1", waybill?.hugeFlag)) {
                    // 大件货源
                    activity.viewModel?.apply {
                        queryTransportCapacityVoucher(
                            orderId = mWaybill.value?.orderId,
                            hugeFlag = mWaybill.value?.hugeFlag,
                            weight = sss
                        )
                    }
                    activity.viewModel?.queryShipOrderDelistMoney(sss)
                }
            }
        }
    }
}
