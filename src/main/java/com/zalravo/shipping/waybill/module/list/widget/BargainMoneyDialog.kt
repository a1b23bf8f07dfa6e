/*
 * Shows a shipper's change to one of four fees on a waybill payment and lets the user accept or
 * reject it. bindView fills the views from the EPayApply data, picks the labels by matching
 * adjustmentContent, and sets up the oil-money field and its keyboard. Both answer buttons pass
 * the current oil-money text and a yes/no flag to the ICallback. Three optional price strings can
 * be set at any time through the setters. Each change, and bindView itself, reruns
 * calculateExpectedPrice, which subtracts those prices from the adjusted amount and shows or hides
 * the expected take-home row.
 */
package com.zalravo.shipping.waybill.module.list.widget

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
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
import com.zalravo.shipping.waybill.module.evaluate.req.isNotNullOrNotEmpty
import com.zalravo.shipping.waybill.req.EPayApply
import com.zalravo.shipping.waybill.req.showPlanMoney

/**
 * adjustmentContent must exactly equal one of the four phrases checked in bindView for the title
 * and amount rows to be filled. The callback is the only way the user's answer leaves the dialog.
 */
class BargainMoneyDialog(
    private val adjustmentContent: String,
    private val data: EPayApply,
    private val callback: ICallback,
) : BaseDialog(), View.OnClickListener {

    /**
     * For the system, which rebuilds a shown dialog after a rotation or restore; bindView closes
     * that copy, as the caller's data and callback are gone.
     */
    constructor() : this("", EPayApply(), { _, _, _ -> })

    /*
    * tv_ok（同意）、tv_no（不同意）、tv_yuan_money（原始金额）、tv_tiaoz_money（调整后金额）
    * 调整费用： “货主调整了卸货费”
    *         “货主调整了尾款”
    *         “货主调整了船舶订金”
    *         “货主调整了启航费”、
    * tv_title（标题文案）、tv_start（起点）、tv_end（终点）、tv_vehicle_info（货物信息）、
    *   tv_yuanyin（调整原因）
    * */
    private lateinit var tvTitle: TextView
    private lateinit var tvYuanMoney: TextView
    /**
     * Its text is what the callback receives on either button, including when the field is
     * disabled and only shows the prefilled value.
     */
    private lateinit var tvOilMoney: EditText
    private lateinit var llOilMoney: LinearLayout
    private lateinit var tvTiaozMoney: TextView
    private lateinit var tvStart: TextView
    private lateinit var tvEnd: TextView
    private lateinit var tvVehicleInfo: TextView
    private lateinit var tvYuanyin: TextView
    private lateinit var tvPayNo: TextView
    private lateinit var tvNo: TextView

    /**
     * Price strings subtracted from the adjusted amount. A null or non-numeric value counts as
     * zero in the subtraction.
     */
    private var sixPrice: String? = null
    private var fivePrice: String? = null
    private var delistDifference: String?= null

    private lateinit var expectedPriceView: TextView

    /**
     * Builds "prefix + money + 元" with only the money part colored. A null money leaves just the
     * prefix followed by 元.
     */
    private fun buildAdjustMoneySpan(prefix: String, money: String?): SpannableStringBuilder {
        return SpannableStringBuilder(prefix).apply {
            val moneySpan = SpannableString(money.orEmpty()).apply {
                setSpan(
                    ForegroundColorSpan(Color.parseColor("#FF602E")),
                    0,
                    length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            append(moneySpan)
            append("元")
        }
    }

    override fun bindView(view: View, bundle: Bundle?) {
        if (bundle != null) {
            // Rebuilt by the system: closes at once, and the adjustment can be opened again.
            dismissAllowingStateLoss()
            return
        }
        // Clearing these flags lets the window take focus and input-method input, so the oil-money
        // field focused below can bring up the keyboard that the next line asks to show on open.
        dialog?.window?.clearFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
        )
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)

        tvTitle = view.findViewById(R.id.tv_title)
        tvStart = view.findViewById(R.id.tv_start)
        tvEnd = view.findViewById(R.id.tv_end)
        tvVehicleInfo = view.findViewById(R.id.tv_vehicle_info)
        tvYuanMoney = view.findViewById(R.id.tv_yuan_money)
        tvTiaozMoney = view.findViewById(R.id.tv_tiaoz_money)
        tvYuanyin = view.findViewById(R.id.tv_yuanyin)
        tvOilMoney = view.findViewById(R.id.tv_oil_money)
        llOilMoney = view.findViewById(R.id.ll_oil_money)
        tvPayNo = view.findViewById(R.id.tv_payNo)
        tvNo = view.findViewById(R.id.tv_no)
        expectedPriceView = view.findViewById(R.id.expected_price)
        tvNo.setOnClickListener(this)
        tvOilMoney.requestFocus()
        view.findViewById<View>(R.id.tv_ok).setOnClickListener(this)
        view.findViewById<View>(R.id.online_call)
            .setOnClickListener {
                // Nothing happens if no plugin server is returned. The JSON string is passed on as
                // the parameters.
                AMainServer.getPluginServer()?.openLineServerHaveParams(
                    context,
                    "{\"customField24\":\"个体船东-尾款待处理\"}"
                )
            }
        // This is an exact string match. If adjustmentContent matches none of the four phrases,
        // the title and both amount rows keep whatever the layout gives them.
        if (TextUtils.equals("货主调整了卸货费", adjustmentContent)) {
            tvTitle.text = "是否同意货主调整卸货费？"
            tvYuanMoney.text = "申请卸货费金额：${data.payApplyMoney}元"
            tvTiaozMoney.text = buildAdjustMoneySpan("调整卸货费金额：", data.newPayApplyMoney)
        } else if (TextUtils.equals("货主调整了尾款", adjustmentContent)) {
            tvTitle.text = "是否同意货主调整尾款？"
            tvYuanMoney.text = "申请尾款金额：${data.payApplyMoney}元"
            tvTiaozMoney.text = buildAdjustMoneySpan("调整尾款金额：", data.newPayApplyMoney)
        } else if (TextUtils.equals("货主调整了船舶订金", adjustmentContent)) {
            tvTitle.text = "是否同意货主调整船舶订金？"
            tvYuanMoney.text = "申请船舶订金金额：${data.payApplyMoney}元"
            tvTiaozMoney.text = buildAdjustMoneySpan("调整船舶订金金额：", data.newPayApplyMoney)
        } else if (TextUtils.equals("货主调整了启航费", adjustmentContent)) {
            tvTitle.text = "是否同意货主调整启航费？"
            tvYuanMoney.text = "申请启航费金额：${data.payApplyMoney}元"
            tvTiaozMoney.text = buildAdjustMoneySpan("调整启航费金额：", data.newPayApplyMoney)
        }
        tvStart.text = data.despatchWharf
        tvEnd.text = data.deliverWharf
        tvVehicleInfo.text = data.allCargoName
        tvYuanyin.text = "调整原因：" + data.reason
        tvPayNo.setText((data.payNo))
        // TextUtils.isEmpty treats null like empty, so a missing pay number hides the row.
        tvPayNo.visibility = if (TextUtils.isEmpty(data.payNo)) View.GONE else View.VISIBLE
        llOilMoney.visibility =
            if (TextUtils.isEmpty(data.noTaxOilMoney)) View.GONE else View.VISIBLE
        // Only the flag value "1" makes the field editable with its background. Any other value,
        // null included, shows it read-only with no background.
        if (TextUtils.equals("1", data.isCarrierOilFlag)) {
            tvOilMoney.isEnabled = true
            tvOilMoney.setBackgroundResource(R.drawable.waybill_ui_shape_f2_solid)
        } else {
            tvOilMoney.isEnabled = false
            tvOilMoney.background = null
        }
        tvOilMoney.setText(data.noTaxOilMoney)
        // Runs after expectedPriceView is bound, so prices set before the dialog was shown take
        // effect here.
        calculateExpectedPrice()
    }

    override fun getDialogLayout(): Int {
        return R.layout.order_waybill_bargain_money_dialog
    }

    override fun getDialogTag(): String {
        return "BargainMoneyDialog"
    }

    override fun getDialogStyle(): Int {
        return R.style.base_common_toast_dialog_v2
    }

    override fun isCancelableOnTouchOutside(): Boolean {
        return false
    }

    /**
     * Neither branch dismisses the dialog. The callback receives the dialog so it can close it.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.tv_ok) {
            callback.onClick(this, tvOilMoney.text.toString(), true)
        } else if (v.id == R.id.tv_no) {
            callback.onClick(this, tvOilMoney.text.toString(), false)
        }
    }

    fun interface ICallback {
        fun onClick(dialog: BargainMoneyDialog, oilMoney: String, yesNo: Boolean)
    }

    /**
     * Each of the three setters can be called before or after binding. Before binding, only the
     * value is stored, and bindView computes the row later.
     */
    fun setSixPrice(sixPrice: String?){
        this.sixPrice = sixPrice
        calculateExpectedPrice()
    }

    fun setFivePrice(fivePrice: String?){
        this.fivePrice = fivePrice
        calculateExpectedPrice()
    }

    fun setDelistDifference(delistDifference: String?){
        this.delistDifference = delistDifference
        calculateExpectedPrice()
    }

    private fun calculateExpectedPrice(){
        // Setters may be called before the view is bound
        if (!::expectedPriceView.isInitialized) return
        val view = expectedPriceView
        val hasSix = sixPrice.isNotNullOrNotEmpty()
            && data.newPayApplyMoney.isNotNullOrNotEmpty()
        val hasDelistDifference = delistDifference.isNotNullOrNotEmpty()
            && data.newPayApplyMoney.isNotNullOrNotEmpty()
            && data.showPlanMoney()
        // The row appears only when sixPrice is set, or when delistDifference is set and
        // data.showPlanMoney() allows it, and in both cases newPayApplyMoney must be non-empty.
        // fivePrice on its own never shows it.
        if (!hasSix && !hasDelistDifference) {
            view.visibility = View.GONE
            return
        }

        val newPayApply = data.newPayApplyMoney
        // Example: newPayApplyMoney "1000", fivePrice "50", sixPrice "20" and delistDifference
        // null give 1000 − 50 − 20 − 0 = 930.0. fivePrice is subtracted whenever the row is shown,
        // even though it cannot show the row on its own.
        val result = (newPayApply.takeIf { it.isNotEmpty() } ?: "0.00")
            .toDouble()
            .minus((fivePrice?.toDoubleOrNull()?:0.0))
            .minus((sixPrice?.toDoubleOrNull()?:0.0))
            .minus((delistDifference?.toDoubleOrNull()?:0.0))
        view.visibility = View.VISIBLE
        // result is a Double, so it prints in Kotlin's default form, such as 930.0 rather than
        // 930.00.
        view.text = "预计到手${result}元"
    }
}
