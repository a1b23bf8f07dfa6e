/*
 * Loads one order's fee adjustment, shows the applied and adjusted amounts, and sends the
 * carrier's confirm or reject decision. startCaptainHandle passes the order id and adjustment
 * label through the intent. initData starts the query, and onCaptainHandleInfo fills the views,
 * caches the pay apply record and price fields, then computes the expected price. Both buttons go
 * through submitCaptainHandle, which needs that cached record, so taps before the data arrives do
 * nothing. onCaptainHandleSuccess closes the screen after the view model reports success.
 */
package com.zalravo.shipping.waybill.module.freightManage

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import com.calvidor.lib.mvvm.annotation.LiveDataMatch
import com.zalravo.comm.CommServer
import com.zalravo.comm.ui.BaseActivity
import com.zalravo.comm.widget.AppToolber
import com.zalravo.shipping.waybill.R
import com.zalravo.shipping.waybill.module.freightManage.model.FreightManageItem
import com.zalravo.shipping.waybill.module.freightManage.model.FreightManageViewModel
import com.zalravo.shipping.waybill.module.freightManage.model.adjustmentContent
import com.zalravo.shipping.waybill.module.freightManage.model.ellipsisAddress
import com.zalravo.shipping.waybill.req.CaptainHandleInfoData
import com.zalravo.shipping.waybill.req.EPayApply
import com.zalravo.shipping.waybill.req.ReqCaptainHandleApply
import com.zalravo.shipping.waybill.req.showPlanMoney

/**
 * 确认或拒绝货主调整的费用
 */
class FreightFeeConfirmActivity : BaseActivity<FreightManageViewModel>() {

    /**
     * Empty when the extra is missing; the order number line then uses this value only if the
     * returned record's own orderId is empty.
     */
    private val orderId: String by lazy {
        intent.getStringExtra(EXTRA_ORDER_ID) ?: ""
    }

    /**
     * When empty, bindCaptainFeeLabels derives the label from payNodeType instead.
     */
    private val adjustmentContent: String by lazy {
        intent.getStringExtra(EXTRA_ADJUSTMENT_CONTENT) ?: ""
    }

    /**
     * True only when the logged-in user's userType equals "16" or "5"; a missing login or type
     * gives false, and the flag is passed to the info query.
     */
    private val isCompany: Boolean by lazy {
        val login = CommServer.getUserServer().login
        val userType = login?.userType
        TextUtils.equals("16", userType) || TextUtils.equals("5", userType)
    }

    /**
     * Set only in onCaptainHandleInfo; submitCaptainHandle returns early while this is null.
     */
    private var captainData: EPayApply? = null
    private var delistDifference: String? = null
    /**
     * Both stay null unless centralizedSix is non-empty and payNodeType is "4", and null counts as
     * zero in the expected price.
     */
    private var sixPrice: String? = null
    private var fivePrice: String? = null

    companion object {
        private const val EXTRA_ORDER_ID = "orderId"
        private const val EXTRA_ADJUSTMENT_CONTENT = "adjustmentContent"

        @JvmStatic
        fun startCaptainHandle(context: Context?, item: FreightManageItem) {
            // A null context starts nothing.
            if (context == null) return
            val intent = Intent(context, FreightFeeConfirmActivity::class.java)
            intent.putExtra(EXTRA_ORDER_ID, item.orderId ?: "")
            // A null label is stored as an empty string, so the receiving side always reads a
            // non-null extra.
            intent.putExtra(EXTRA_ADJUSTMENT_CONTENT, item.adjustmentContent() ?: "")
            context.startActivity(intent)
        }
    }

    override fun getLayout(): Int = R.layout.activity_freight_fee_confirm

    override fun bindView(savedInstanceState: Bundle?) {
        findViewById<AppToolber>(R.id.appToolber).setLeftOnClickListener { finish() }
        findViewById<View>(R.id.online_call).bindFreightOnlineCall()
        findViewById<TextView>(R.id.btn_reject).setOnClickListener { submitCaptainHandle(false) }
        findViewById<TextView>(R.id.btn_confirm).setOnClickListener { submitCaptainHandle(true) }
    }

    override fun initData() {
        // The result arrives in onCaptainHandleInfo and the cached fields are filled there.
        getViewModel(FreightManageViewModel::class.java).queryCaptainHandleInfo(orderId, isCompany)
    }

    @LiveDataMatch
    fun onCaptainHandleInfo(data: CaptainHandleInfoData?) {
        // With no data or no payApply, the screen stays unfilled and captainData stays null, so
        // both buttons do nothing.
        if (data == null || data.payApply == null) return
        delistDifference = data.shipOrderDelistMoney?.transportMoneyDifference
        captainData = data.payApply
        captainData?.let { payApply ->
            if (!TextUtils.isEmpty(payApply.centralizedSix) &&
                TextUtils.equals(payApply.payNodeType, "4")) {
                sixPrice = payApply.centralizedSix
                fivePrice = data.moneyFive?.money
            }
            findViewById<TextView>(R.id.tv_order_no).text =
                "订单号：${payApply.orderId.ifEmpty { orderId }}"
            findViewById<TextView>(R.id.tv_start).text =
                payApply.despatchWharf.ellipsisAddress()
            findViewById<TextView>(R.id.tv_end).text =
                payApply.deliverWharf.ellipsisAddress()
            findViewById<TextView>(R.id.tv_cargo).text = payApply.allCargoName
            bindCaptainFeeLabels(payApply)
            bindOtherMoney(payApply.otherMoney)
            findViewById<TextView>(R.id.tv_reason).text = "调整原因：${payApply.reason}"
            // The oil row is shown only for a non-empty amount; otherwise it keeps its layout
            // visibility.
            if (!TextUtils.isEmpty(payApply.noTaxOilMoney)) {
                findViewById<LinearLayout>(R.id.ll_oil_money).visibility = View.VISIBLE
                findViewById<EditText>(R.id.et_oil_money).setText(payApply.noTaxOilMoney)
            }
            // The field is editable only when isCarrierOilFlag is "1", but submitCaptainHandle
            // sends its text on confirm either way.
            if (TextUtils.equals("1", payApply.isCarrierOilFlag)) {
                findViewById<EditText>(R.id.et_oil_money).isEnabled = true
                findViewById<EditText>(R.id.et_oil_money).setBackgroundResource(R.drawable.waybill_ui_shape_f2_solid)
            } else {
                findViewById<EditText>(R.id.et_oil_money).isEnabled = false
                findViewById<EditText>(R.id.et_oil_money).background = null
            }
            // Runs last so that the six, five and delist values cached above are already in place.
            calculateExpectedPrice(payApply)
        }
    }

    private fun bindCaptainFeeLabels(payApply: EPayApply) {
        // An explicit intent label takes priority. A label matching none of the four cases leaves
        // both money TextViews untouched.
        val changeText = adjustmentContent.ifEmpty { adjustmentContentFromPayNodeType(payApply.payNodeType) }
        val applyMoney = payApply.payApplyMoney ?: ""
        val newPayApplyMoney = payApply.newPayApplyMoney ?: ""
        when (changeText) {
            "货主调整了卸货费" -> {
                findViewById<TextView>(R.id.tv_apply_money).text = "申请卸货费金额：${applyMoney}元"
                findViewById<TextView>(R.id.tv_adjust_money).text =
                    buildAdjustText("调整卸货费金额：", newPayApplyMoney)
            }
            "货主调整了启航费" -> {
                findViewById<TextView>(R.id.tv_apply_money).text = "申请启航费金额：${applyMoney}元"
                findViewById<TextView>(R.id.tv_adjust_money).text =
                    buildAdjustText("调整启航费金额：", newPayApplyMoney)
            }
            "货主调整了船舶订金" -> {
                findViewById<TextView>(R.id.tv_apply_money).text = "申请船舶订金金额：${applyMoney}元"
                findViewById<TextView>(R.id.tv_adjust_money).text =
                    buildAdjustText("调整船舶订金金额：", newPayApplyMoney)
            }
            "货主调整了尾款" -> {
                findViewById<TextView>(R.id.tv_apply_money).text = "申请尾款金额：${applyMoney}元"
                findViewById<TextView>(R.id.tv_adjust_money).text =
                    buildAdjustText("调整尾款金额：", newPayApplyMoney)
            }
        }
    }

    private fun bindOtherMoney(otherMoney: String?) {
        if (!TextUtils.isEmpty(otherMoney)) {
            findViewById<View>(R.id.divider_other_money).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_other_money).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_other_money).text = "其他费用金额：${otherMoney}元"
        } else {
            findViewById<View>(R.id.divider_other_money).visibility = View.GONE
            findViewById<TextView>(R.id.tv_other_money).visibility = View.GONE
        }
    }

    /**
     * Maps "1" to "4" onto the same four labels matched in bindCaptainFeeLabels; any other value
     * gives an empty string that matches no branch.
     */
    private fun adjustmentContentFromPayNodeType(payNodeType: String?): String {
        return when (payNodeType) {
            "1" -> "货主调整了船舶订金"
            "2" -> "货主调整了启航费"
            "3" -> "货主调整了卸货费"
            "4" -> "货主调整了尾款"
            else -> ""
        }
    }

    @LiveDataMatch
    fun onCaptainHandleSuccess() {
        // Sets RESULT_OK before closing.
        setResult(RESULT_OK)
        finish()
    }

    private fun submitCaptainHandle(isConfirm: Boolean) {
        val payApply = captainData ?: return
        val detailId = payApply.detailId
        val payNodeType = payApply.payNodeType
        // The request uses "1" for confirm and "2" for reject.
        val operatorStatus = if (isConfirm) "1" else "2"
        val payApplyId = payApply.payApplyId
        val payNo = payApply.payNo
        // On confirm, the oil amount is read from the field as currently shown, even when the
        // field is disabled; reject sends null.
        val noTaxOilMoney = if (isConfirm) {
            findViewById<EditText>(R.id.et_oil_money).text.toString()
        } else null
        val request = ReqCaptainHandleApply(
            detailId, payNodeType, operatorStatus,
            noTaxOilMoney, payApplyId, payNo
        )
        getViewModel(FreightManageViewModel::class.java).doCaptainHandleApply(request)
    }

    /**
     * Builds prefix + money + "元" and colors only the money part. The span covers 0 to the money
     * length, so an empty amount gets a zero-length span.
     */
    private fun buildAdjustText(prefix: String, money: String): CharSequence {
        val builder = SpannableStringBuilder(prefix)
        val orderSpan = SpannableString(money)
        orderSpan.setSpan(
            ForegroundColorSpan(Color.parseColor("#FF602E")),
            0, orderSpan.length,
            android.text.Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        builder.append(orderSpan)
        builder.append("元")
        return builder
    }

    private fun calculateExpectedPrice(payApply: EPayApply) {
        // The line is shown if either condition holds. Both require newPayApplyMoney, which only
        // gates the display and is not part of the sum.
        val hasSix = !TextUtils.isEmpty(sixPrice) && !TextUtils.isEmpty(payApply.newPayApplyMoney)
        val hasFive = !TextUtils.isEmpty(delistDifference) &&
            !TextUtils.isEmpty(payApply.newPayApplyMoney) && payApply.showPlanMoney()
        if (!hasSix && !hasFive) {
            findViewById<TextView>(R.id.tv_expected_price).visibility = View.GONE
        } else {
            // Example: noTaxPayMoneyAll "1000", fivePrice "200", sixPrice "100", delist "50" gives
            // 1000-200-100-50 = 650.0. "%s" on a Double prints it as "650.0", with no rounding to
            // two places.
            val expectedPrice = toDoubleOrZero(payApply.noTaxPayMoneyAll) -
                toDoubleOrZero(fivePrice) -
                toDoubleOrZero(sixPrice) -
                toDoubleOrZero(delistDifference)
            findViewById<TextView>(R.id.tv_expected_price).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_expected_price).text = String.format("预计到手%s元", expectedPrice)
        }
    }

    /**
     * Null gives 0.0 through the elvis operator. Empty or non-numeric text throws
     * NumberFormatException, which is caught, so bad fields silently count as zero.
     */
    private fun toDoubleOrZero(value: String?): Double {
        return try {
            value?.toDouble() ?: 0.0
        } catch (e: Exception) {
            0.0
        }
    }
}
