/*
 * Shows a modal dialog asking whether to agree to a payment request. It is filled from the
 * RspConsignorApplyToCaptain fields passed in, and has two editable amounts, a coloured actual
 * amount and an online-service link. bindView binds the views and text, and the yes and no buttons
 * both pass the two field texts to ICallback along with a boolean choice. sixPrice, fivePrice and
 * delistDifference can arrive through setters at any time, and each setter, like bindView,
 * recomputes the expected amount label.
 */
package com.zalravo.shipping.waybill.module.list.widget

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import com.zalravo.comm.pluginserver.AMainServer
import com.zalravo.comm.ui.BaseDialog
import com.zalravo.shipping.waybill.R
import com.zalravo.shipping.waybill.module.changeWayBill.model.req.showPlanMoney
import com.zalravo.shipping.waybill.module.changeWayBill.model.req.RspConsignorApplyToCaptain
import com.zalravo.shipping.waybill.module.evaluate.req.isNotNullOrNotEmpty

class ConsignorApplyToCaptainHandleDialog(private val captain: RspConsignorApplyToCaptain, private val callback: ICallback) :
    BaseDialog(), View.OnClickListener {

    /**
     * Text from this field is passed to the callback as its reason argument.
     */
    private lateinit var etYuanin : EditText
    private lateinit var llOilMoney : LinearLayout
    private lateinit var tvPayNo : TextView
    private lateinit var tvOilMoney : EditText
    // 预计到手金额展示
    private lateinit var expectedPriceView: TextView

    // 六级标准基础金额
    private var sixPrice: String? = null
    // 五五开基础金额
    private var fivePrice: String? = null
    // 本次调配金额
    private var delistDifference: String? = null
    override fun bindView(view: View, bundle: Bundle?) {
        // Clearing these flags lets the window's text fields receive the soft keyboard, which the
        // next line asks to show.
        dialog?.window?.clearFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
        )
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        etYuanin = view.findViewById(R.id.et_yuanin)
        llOilMoney = view.findViewById(R.id.ll_oil_money)
        tvPayNo = view.findViewById(R.id.tv_payNo)
        etYuanin.requestFocus()
        view.findViewById<TextView>(R.id.tv_title).text =
            "是否同意货主发起的${captain.payNodeTypeTxt}"
        tvPayNo.text = "批次号：${captain.payNo}"
        tvPayNo.visibility = if (TextUtils.isEmpty(captain.payNo)) View.GONE else View.VISIBLE
        view.findViewById<TextView>(R.id.tv_start).text = captain.despatchWharf
        view.findViewById<TextView>(R.id.tv_end).text = captain.deliverWharf
        view.findViewById<TextView>(R.id.tv_vehicle_info).text = captain.allCargoName
        tvOilMoney = view.findViewById(R.id.tv_oil_money)
        // 预计到手
        expectedPriceView = view.findViewById(R.id.expected_price)
        // Runs here because setters called before binding only stored their values.
        calculateExpectedPrice()
        val noTaxOilMoney = captain.noTaxOilMoney
        // The row is hidden only when the oil amount is empty and the flag is not "1", so an
        // editable oil field stays visible even with no amount.
        llOilMoney.visibility = if (TextUtils.isEmpty(noTaxOilMoney) && !TextUtils.equals("1", captain.isCarrierOilFlag)) View.GONE else View.VISIBLE
        tvOilMoney.setText(noTaxOilMoney)
        tvOilMoney.requestFocus()
        (view.findViewById<TextView>(R.id.tv_yuan_money)).text=
            "计划${captain.payNodeTypeTxt}金额：${captain.pbCarrierNotaxMoney}元"
        view.findViewById<TextView>(R.id.tv_tiaoz_money).text=SpannableStringBuilder().apply {
            append("实际发起${captain.payNodeTypeTxt}金额：")
            append(SpannableString(captain.noTaxPayMoney).apply {
                // The orange span covers the whole amount text, from 0 to its length, and not the
                // labels around it.
                setSpan(ForegroundColorSpan(Color.parseColor("#FF602E")), 0, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            })
            append("元")
        }
        view.findViewById<View>(R.id.tv_no).also { it.setOnClickListener(this) }
        view.findViewById<View>(R.id.tv_ok).also { it.setOnClickListener(this) }
        view.findViewById<View>(R.id.online_call).also { it.setOnClickListener {
            AMainServer.getPluginServer()?.openLineServerHaveParams(context, "{\"customField24\":\"个体船东-尾款待处理\"}")
        } }
        // Only flag "1" makes the oil amount editable; otherwise it is disabled and its background
        // removed so it reads as plain text.
        if (TextUtils.equals("1", captain.isCarrierOilFlag)){
            tvOilMoney.setEnabled(true)
            tvOilMoney.setBackgroundResource(R.drawable.waybill_ui_shape_f2_solid)
        }else{
            tvOilMoney.setEnabled(false)
            tvOilMoney.background = null
        }
    }

    override fun getDialogLayout(): Int {
        return R.layout.order_waybill_consignorapplyto_dialog
    }

    override fun getDialogStyle(): Int {
        return R.style.base_common_toast_dialog_v2
    }

    /**
     * Neither button dismisses the dialog here; the callback receives the dialog along with both
     * field texts, with true for tv_ok and false for tv_no.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_ok -> {
                callback.onClick(
                    this, etYuanin.text.toString(), tvOilMoney.text.toString(), true
                )
            }

            R.id.tv_no -> {
                callback.onClick(
                    this, etYuanin.text.toString(), tvOilMoney.text.toString(), false
                )
            }
        }
    }

    /**
     * Each setter stores its value and then recomputes, so the setters may be called before or
     * after bindView and in any order.
     */
    fun setSixPrice(sixPrice: String?) {
        this.sixPrice = sixPrice
        calculateExpectedPrice()
    }

    fun setFivePrice(fivePrice: String?) {
        this.fivePrice = fivePrice
        calculateExpectedPrice()
    }

    fun setDelistDifference(delistDifference: String?) {
        this.delistDifference = delistDifference
        calculateExpectedPrice()
    }

    private fun calculateExpectedPrice() {
        // Setters may run before bindView; until the label exists only the stored value changes,
        // and bindView recalculates once the label is bound.
        if (!::expectedPriceView.isInitialized) {
            return
        }
        // The label shows when the payment amount is present together with either sixPrice, or
        // delistDifference with showPlanMoney true; fivePrice alone never shows it but is still
        // subtracted.
        val isSixStandard = sixPrice.isNotNullOrNotEmpty() && captain.noTaxPayMoney.isNotNullOrNotEmpty()
        val isFiveStandard = delistDifference.isNotNullOrNotEmpty() && captain.noTaxPayMoney.isNotNullOrNotEmpty() && captain.showPlanMoney()
        if (!isSixStandard && !isFiveStandard) {
            expectedPriceView.visibility = View.GONE
            return
        }
        // 实发运费基础金额
        var basisAmount = (captain.noTaxPayMoney).toDoubleOrNull() ?: 0.0
        // 减- 五五开基础金额
        basisAmount -= (fivePrice?.toDoubleOrNull() ?: 0.0)
        // 减- 六级标准基础金额
        basisAmount -= (sixPrice?.toDoubleOrNull() ?: 0.0)
        // 本次预计调配金额
        basisAmount -= (delistDifference?.toDoubleOrNull() ?: 0.0)

        expectedPriceView.visibility = View.VISIBLE
        expectedPriceView.text = String.format("预计到手%s元", basisAmount)
    }

    override fun getDialogTag(): String {
        return "ConsignorApplyToCaptainHandleDialog"
    }
    /**
     * A single-method interface, so callers can pass a lambda; oilMoney carries the oil field text
     * even when that field is disabled.
     */
    fun interface ICallback {
        fun onClick(dialog: ConsignorApplyToCaptainHandleDialog, reason: String, oilMoney: String, yesNo: Boolean)
    }

    /**
     * Touching outside the dialog does not close it.
     */
    override fun isCancelableOnTouchOutside(): Boolean {
        return false
    }
}
