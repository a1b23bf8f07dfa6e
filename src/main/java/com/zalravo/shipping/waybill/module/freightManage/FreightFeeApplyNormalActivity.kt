/*
 * Shows a payment application with its planned and actual amounts and lets the user reject or
 * confirm it. Both actions send a remark, and confirm also sends an oil amount, which is editable
 * only when the carrier flag allows it. bindView wires the buttons and a live remark counter.
 * bindCaptainData fills the fields, sets up the oil row and finally calls
 * loadExpectedPriceIfNeeded. calculateExpectedPrice turns inherited price fields into an expected
 * take-home figure. The click handlers read the EditTexts at click time and pass them, with the
 * inherited captainData, to base-class handlers.
 */
package com.zalravo.shipping.waybill.module.freightManage

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.calvidor.lib.event.RxBusEvent
import com.calvidor.lib.mvvm.annotation.LiveDataMatch
import com.zalravo.comm.widget.AppToolber
import com.zalravo.shipping.waybill.R
import com.zalravo.shipping.waybill.module.changeWayBill.model.req.ConsignorApplyCaptainHandleData
import com.zalravo.shipping.waybill.module.changeWayBill.model.req.RspConsignorApplyToCaptain
import com.zalravo.shipping.waybill.module.changeWayBill.model.req.showPlanMoney
import com.zalravo.shipping.waybill.module.freightManage.model.ellipsisAddress
import com.zalravo.shipping.waybill.module.unload.model.RspCheckNegotiatedPrice
import com.zalravo.shipping.waybill.module.unload.model.RxBusWayBillBargain
import com.zalravo.shipping.waybill.req.WaybillExpectedPriceData

class FreightFeeApplyNormalActivity : BaseFreightConsignorApplyActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context?, payApplyId: String) {
            context ?: return
            val intent = Intent(context, FreightFeeApplyNormalActivity::class.java)
            intent.putExtra("payApplyId", payApplyId)
            context.startActivity(intent)
        }
    }

    override fun getLayout(): Int = R.layout.activity_freight_fee_apply_normal

    override fun bindView(savedInstanceState: Bundle?) {
        findViewById<AppToolber>(R.id.appToolber).setLeftOnClickListener { finish() }
        findViewById<ImageView>(R.id.online_call).bindFreightOnlineCall()
        findViewById<TextView>(R.id.btn_reject).setOnClickListener { onRejectClick() }
        findViewById<TextView>(R.id.btn_confirm).setOnClickListener { onConfirmClick() }
        findViewById<EditText>(R.id.et_remark).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            // The counter is recomputed after every edit as the current length over 30, and a null
            // Editable counts as 0; for example, 12 characters show (12/30).
            override fun afterTextChanged(s: Editable?) {
                findViewById<TextView>(R.id.tv_remark_count).text = "(${s?.length ?: 0}/30)"
            }
        })
    }

    override fun bindCaptainData(data: RspConsignorApplyToCaptain) {
        val payNodeTypeTxt = data.payNodeTypeTxt

        findViewById<TextView>(R.id.tv_order_no).text = "订单号：" + data.orderId
        findViewById<TextView>(R.id.tv_start).text = data.despatchWharf.ellipsisAddress()
        findViewById<TextView>(R.id.tv_end).text = data.deliverWharf.ellipsisAddress()
        findViewById<TextView>(R.id.tv_cargo).text = data.allCargoName
        findViewById<TextView>(R.id.tv_plan_money_label).text = "计划${payNodeTypeTxt}金额"
        findViewById<TextView>(R.id.tv_plan_money).text = data.pbCarrierNotaxMoney + "元"
        findViewById<TextView>(R.id.tv_actual_money_title).text = "实际发起${payNodeTypeTxt}金额"
        findViewById<TextView>(R.id.tv_actual_money).text = data.noTaxPayMoney

        // Oil money row is shown when there is an oil amount or the carrier may edit it
        val visible = !(TextUtils.isEmpty(data.noTaxOilMoney) && !TextUtils.equals("1", data.isCarrierOilFlag))
        // The row is visible when noTaxOilMoney is non-empty or isCarrierOilFlag is "1". Empty oil
        // money with flag "0" hides the row, while empty oil money with flag "1" shows an empty
        // editable field.
        findViewById<LinearLayout>(R.id.ll_oil_money).visibility = if (visible) View.VISIBLE else View.GONE
        // The text is set even when the row is hidden, so onConfirmClick still reads this value
        // back as the oil amount.
        findViewById<EditText>(R.id.et_oil_money).setText(data.noTaxOilMoney)

        // Only a flag of exactly "1" enables the field with the filled background. Any other
        // value, including null, disables it and removes its background.
        if (TextUtils.equals("1", data.isCarrierOilFlag)) {
            findViewById<EditText>(R.id.et_oil_money).isEnabled = true
            findViewById<EditText>(R.id.et_oil_money).setBackgroundResource(R.drawable.waybill_ui_shape_f2_solid)
        } else {
            findViewById<EditText>(R.id.et_oil_money).isEnabled = false
            findViewById<EditText>(R.id.et_oil_money).background = null
        }
        loadExpectedPriceIfNeeded(data)
    }

    override fun calculateExpectedPrice(data: RspConsignorApplyToCaptain) {
        // The figure appears if sixPrice or delistDifference is present, and each case also needs
        // noTaxPayMoney; the delistDifference case additionally requires showPlanMoney to be true.
        val needUpdatePrice = !sixPrice.isNullOrEmpty() && !data.noTaxPayMoney.isNullOrEmpty()
        val needDelistPrice = !delistDifference.isNullOrEmpty()
                && !data.noTaxPayMoney.isNullOrEmpty()
                && data.showPlanMoney()
        if (!needUpdatePrice && !needDelistPrice) {
            findViewById<TextView>(R.id.tv_expected_price).visibility = View.GONE
            return
        }
        // The total is noTaxPayMoneyAll minus fivePrice, sixPrice and delistDifference, not based
        // on noTaxPayMoney. With 1000, 20, 30 and 50 the result is 900.0, shown as 预计到手900.0元
        // because %s prints the Double with its decimal.
        val expectedPrice = data.noTaxPayMoneyAll.toDoubleOrZero() -
                fivePrice.toDoubleOrZero() -
                sixPrice.toDoubleOrZero() -
                delistDifference.toDoubleOrZero()
        findViewById<TextView>(R.id.tv_expected_price).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_expected_price).text = String.format("预计到手%s元", expectedPrice)
    }

    override fun onRejectClick() {
        val item = captainData ?: return
        // Reject sends whatever remark is typed, which may be empty, and involves no oil amount.
        val remark = findViewById<EditText>(R.id.et_remark).text.toString()
        handleNormalReject(item, remark)
    }

    override fun onConfirmClick() {
        val item = captainData ?: return
        val remark = findViewById<EditText>(R.id.et_remark).text.toString()
        // The oil amount is read even when the field is disabled or its row is hidden, so in that
        // case the bound noTaxOilMoney goes back unchanged.
        val oilMoney = findViewById<EditText>(R.id.et_oil_money).text.toString()
        handleNormalConfirm(item, remark, oilMoney)
    }

    @LiveDataMatch
    override fun onConsignorApplyToCaptain(data: ConsignorApplyCaptainHandleData?) {
        super.onConsignorApplyToCaptain(data)
    }

    @LiveDataMatch
    override fun onCheckNegotiatedPriceSuccess(data: RspCheckNegotiatedPrice?) {
        super.onCheckNegotiatedPriceSuccess(data)
    }

    @LiveDataMatch
    override fun onCarrierRetundOil(msg: String?, data: RspConsignorApplyToCaptain) {
        super.onCarrierRetundOil(msg, data)
    }

    @LiveDataMatch
    override fun onCarrierRetundOil2(msg: String?, event: RxBusWayBillBargain) {
        super.onCarrierRetundOil2(msg, event)
    }

    @LiveDataMatch
    override fun onQueryMoneyFive(data: WaybillExpectedPriceData?) {
        super.onQueryMoneyFive(data)
    }

    @LiveDataMatch
    override fun onHandleSuccess() {
        super.onHandleSuccess()
    }

    /**
     * Listens for events from the source labelled 尾款议价 and defers to the base implementation.
     */
    @RxBusEvent(from = "尾款议价")
    override fun onWaybillBargainSuccess(event: RxBusWayBillBargain) {
        super.onWaybillBargainSuccess(event)
    }
}
