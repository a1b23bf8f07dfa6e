/*
 * Builds the settlement form for a waybill's tail payment, with a fee field, an optional other-fee
 * field switched by a radio group, an oil amount input and labels for the estimated management fee
 * and take-home amount. setData fills the form from a detail response and lays out the oil section
 * by its oilFlag. Later edits to the fee fields recompute both estimates, report the three amounts
 * through onValueChanged and pass the fee total to onTailOilMoneyQuery. The host answers through
 * showOil and showTailOilTip, and reads the form back with setReqData. While setData runs,
 * fistCheck is "0", which tells the radio listener to skip the callbacks.
 */
package com.zalravo.shipping.waybill.module.unload.widget

import android.content.Context
import android.graphics.Color
import android.text.InputFilter
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.calvidor.lib.rx.ui.UtilRxView
import com.zalravo.comm.CommServer
import com.zalravo.comm.ui.widget.InputViewEditV1
import com.zalravo.comm.utils.NumUtil
import com.zalravo.comm.utils.ResUtil
import com.zalravo.comm.utils.ex.StringUtil
import com.zalravo.comm.utils.ex.setGradientShape
import com.zalravo.comm.utils.ex.setVisible
import com.zalravo.comm.widget.EditTextCloseView
import com.zalravo.shipping.waybill.R
import com.zalravo.shipping.waybill.module.evaluate.req.isNotNullOrNotEmpty
import com.zalravo.shipping.waybill.req.ReqCarrierPayApplyMoney
import com.zalravo.shipping.waybill.req.RspPayApplyMoneyTailGoodsDetail
import com.zalravo.shipping.waybill.req.RspQueryTailOilMoney
import com.zalravo.shipping.waybill.util.DecimalDigitsInputFilter

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat

class WaybillPayMoneyTailView : LinearLayout {
    /**
     * Kept so that showOil can check oilFlag, so showOil changes nothing until setData has run.
     */
    var detail: RspPayApplyMoneyTailGoodsDetail? = null

    /**
     * 六产品下载总额
     */
    private var sixPrice: String? = null

    /**
     * 五产品下载总额
     */
    private var fivePrice: String? = null

    /** 交割差额 */
    private var delistDifference: String? = null

    /**
     * Each of these three setters reruns calculateExpectedPrice, so the take-home label follows
     * the newest value straight away.
     */
    fun setSixPrice(sixPrice: String?) {
        this.sixPrice = sixPrice
        calculateExpectedPrice()
    }

    /**
     * A fivePrice on its own never makes the estimate visible: it is only subtracted once sixPrice
     * or delistDifference, together with a fee amount, enables the estimate.
     */
    fun setFivePrice(fivePrice: String?) {
        this.fivePrice = fivePrice
        calculateExpectedPrice()
    }

    fun setDelistDifference(delistDifference: String?) {
        this.delistDifference = delistDifference
        calculateExpectedPrice()
    }

    /**
     * 申请运费总额
     */
    var settleAllMoney: String? = ""
    /**
     * setData copies these from the response, and settleAllMoney plus the two fee strings feed
     * countManagerMoney. otherMoney refills the other-fee field whenever rbtn_1 is selected again.
     */
    var taxPayMoney: String? = ""
    var otherMoney: String? = ""
    var enterprisesManageFeeRate: String = ""
    var applyEnterprisesManageFee: String = ""
    /**
     * "0" only while setData runs; the radio listener then sets it to "1".
     */
    var fistCheck: String? = ""

    /**
     * countManagerMoney and payNodeMoneyAllOrNull count the other-fee text only when this is "1",
     * whatever the field holds.
     */
    private var otherMoneyFlag: String = "0"//是否有其他费用
    /**
     * Receives the fee, other-fee and oil amounts as doubles, with unparseable text reported as
     * 0.0. The default does nothing.
     */
    var onValueChanged: (baseMoney: Double, otherMoney: Double, oilMoney: Double) -> Unit = { base, other, oil -> }
    /**
     * Receives payNodeMoneyAllOrNull, which is null while the fee field is empty or half typed.
     */
    var onTailOilMoneyQuery: ((BigDecimal?) -> Unit)? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        orientation = VERTICAL
        setPadding(0, 0, 0, ResUtil.dp2px(11f))
        LayoutInflater.from(context).inflate(R.layout.waybill_unload_settlement_view, this)
        setBackgroundColor(Color.WHITE)
        // Only user types "16" and "5" keep the management fee label visible. countManagerMoney
        // still writes its text for the others.
        if (!TextUtils.equals("16", CommServer.getUserServer().login.userType) && !TextUtils.equals("5", CommServer.getUserServer().login.userType)) {
            //其他用户类型隐藏管理费
            findViewById<TextView>(R.id.tv_management_expense).setVisible(false)
        }
        // Each fee field runs through DecimalDigitsInputFilter(2) and a 14-character length limit.
        findViewById<EditTextCloseView>(R.id.et_free_value).filters = arrayOf(DecimalDigitsInputFilter(2), InputFilter.LengthFilter(14))
        findViewById<EditTextCloseView>(R.id.et_free_other_value).filters = arrayOf(DecimalDigitsInputFilter(2), InputFilter.LengthFilter(14))
        // Fires both when the user taps and when setData sets isChecked. isFirst is read before
        // fistCheck is reset, so a check made during loading skips onValueChanged and
        // notifyTailOilQuery.
        findViewById<RadioGroup>(R.id.rg_other).setOnCheckedChangeListener { _, id ->
            val isFirst = TextUtils.equals("0", fistCheck)
            when (id) {
                R.id.rbtn_1 -> {
                    findViewById<RelativeLayout>(R.id.ly_free_other_tip).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.ly_free_other_value).visibility = View.VISIBLE
                    // Restores the other fee from the last setData each time "yes" is picked
                    // again.
                    findViewById<EditTextCloseView>(R.id.et_free_other_value).setText(otherMoney)
                    otherMoneyFlag = "1"
                    countManagerMoney()
                    if (!isFirst) {
                        onValueChanged(
                            findViewById<EditTextCloseView>(R.id.et_free_value).text.toString().toDoubleOrNull() ?: .0,
                            findViewById<EditTextCloseView>(R.id.et_free_other_value).text.toString().toDoubleOrNull()
                                ?: .0,
                            findViewById<InputViewEditV1>(R.id.input_oil_money).editText.text.toString().toDoubleOrNull() ?: .0
                        )
                    }
                    // From now on, toggles made by the user report their values.
                    fistCheck = "1"
                    calculateExpectedPrice()
                    if (!isFirst) {
                        notifyTailOilQuery()
                    }
                }

                R.id.rbtn_0 -> {
                    // The field is cleared, and otherMoneyFlag "0" makes countManagerMoney count
                    // it as 0 in any case.
                    findViewById<EditTextCloseView>(R.id.et_free_other_value).setText("")
                    findViewById<LinearLayout>(R.id.ly_free_other_value).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.ly_free_other_tip).visibility = View.GONE
                    otherMoneyFlag = "0"
                    countManagerMoney()
                    if (!isFirst) {
                        onValueChanged(
                            findViewById<EditTextCloseView>(R.id.et_free_value).text.toString().toDoubleOrNull() ?: .0,
                            0.0,
                            findViewById<InputViewEditV1>(R.id.input_oil_money).editText.text.toString().toDoubleOrNull() ?: .0
                        )
                    }
                    fistCheck = "1"
                    calculateExpectedPrice()
                    if (!isFirst) {
                        notifyTailOilQuery()
                    }
                }
            }
        }

        // The isFocused check means only typing by the user counts, so setText from setData or
        // from the radio listener does not recompute or notify.
        UtilRxView.afterTextChangeEvents(findViewById<EditTextCloseView>(R.id.et_free_other_value), 500)
            .map {
                //触发其他费用金额改变
                if (findViewById<EditTextCloseView>(R.id.et_free_other_value).isFocused) {
                    countManagerMoney()
                    onValueChanged(
                        findViewById<EditTextCloseView>(R.id.et_free_value).text.toString().toDoubleOrNull() ?: .0,
                        it.toString().toDoubleOrNull() ?: .0,
                        findViewById<InputViewEditV1>(R.id.input_oil_money).editText.text.toString().toDoubleOrNull() ?: .0
                    )
                    calculateExpectedPrice()
                    notifyTailOilQuery()
                }
            }
            .subscribe()
        // Same flow as the other-fee field, but the event value is passed as the base amount.
        UtilRxView.afterTextChangeEvents(findViewById<EditTextCloseView>(R.id.et_free_value), 500)
            .map {
                //触发费用金额改变
                if (findViewById<EditTextCloseView>(R.id.et_free_value).isFocused) {
                    countManagerMoney()
                    onValueChanged(
                        it.toString().toDoubleOrNull() ?: .0,
                        findViewById<EditTextCloseView>(R.id.et_free_other_value).text.toString().toDoubleOrNull()
                            ?: .0,
                        findViewById<InputViewEditV1>(R.id.input_oil_money).editText.text.toString().toDoubleOrNull() ?: .0
                    )
                    calculateExpectedPrice()
                    notifyTailOilQuery()
                }
            }
            .subscribe()
        //油费金额
        UtilRxView.afterTextChangeEvents(findViewById<InputViewEditV1>(R.id.input_oil_money).editText, 500)
            .map {
                //触发油费金额改变
                onValueChanged(
                    findViewById<EditTextCloseView>(R.id.et_free_value).text.toString().toDoubleOrNull() ?: .0,
                    findViewById<EditTextCloseView>(R.id.et_free_other_value).text.toString().toDoubleOrNull()
                        ?: .0,
                    findViewById<InputViewEditV1>(R.id.input_oil_money).editText.text.toString().toDoubleOrNull() ?: .0
                )
                countManagerMoney()
            }
            .subscribe()

        findViewById<InputViewEditV1>(R.id.input_oil_money).setTypeNum()
        // The oil input allows 11 characters, fewer than the 14 allowed in the fee fields.
        findViewById<InputViewEditV1>(R.id.input_oil_money).editText.filters =
            arrayOf(DecimalDigitsInputFilter(2), InputFilter.LengthFilter(11))
    }

    //根据费用金额、其他费用金额及申请运费总额计算预计管理费
    private fun countManagerMoney() {
        // An empty fee counts as zero, so clearing the field still refreshes the label.
        var etPayNode = findViewById<EditTextCloseView>(R.id.et_free_value).text.toString()
        var otherPayNode = findViewById<EditTextCloseView>(R.id.et_free_other_value).text.toString()
        if (TextUtils.isEmpty(etPayNode)) {
            etPayNode = "0.0"
        }
        if (TextUtils.isEmpty(otherPayNode) || TextUtils.equals(otherMoneyFlag, "0")) {
            otherPayNode = "0.0"
        }
        // While settleAllMoney is empty, the label keeps its previous text, such as the server
        // value set in setData.
        if (!TextUtils.isEmpty(etPayNode) && !TextUtils.isEmpty(settleAllMoney)) {
            // The rate is a percentage, so 6 gives k = 0.94.
            val k = 1 - StringUtil.toDoubleRoundDown(enterprisesManageFeeRate, 4).times(0.01)
            // A rate of 100 makes k zero; returning early avoids dividing by it and leaves the
            // label unchanged.
            if (k == 0.0) {
                return
            }
            // Example: fee 800, settle 1000, other 200 and rate 6 give 2000 / 0.94 ≈ 2127.66, then
            // × 6 × 0.01 ≈ 127.66. Subtracting an applied fee of 50 leaves ≈ 77.66, shown as
            // "预计管理费77.66元".
            val d = NumUtil.div(
                StringUtil.toDoubleRoundDown(etPayNode, 4) +
                        StringUtil.toDoubleRoundDown(settleAllMoney, 4) +
                        StringUtil.toDoubleRoundDown(otherPayNode, 4), k, 4

            ) * StringUtil.toDoubleRoundDown(enterprisesManageFeeRate, 4) * 0.01 - StringUtil.toDoubleRoundDown(
                applyEnterprisesManageFee,
                4
            )
            // "0.##" drops trailing zeros, so 800.00 shows as "800" and 12.5 as "12.5".
            val df = DecimalFormat("0.##")
            df.roundingMode = RoundingMode.HALF_UP
            findViewById<TextView>(R.id.tv_management_expense).text = "预计管理费" + df.format(d) + "元"
        }
    }

    /**
     * Fills the form from a response; also used for a reload.
     */
    fun setData(data: RspPayApplyMoneyTailGoodsDetail) {
        detail = data
        //是否初次加载数据
        fistCheck = "0"
        // The field is not focused here, so its debounced handler skips this text.
        findViewById<EditTextCloseView>(R.id.et_free_value).setText(data.taxPayMoney)
        // Shows the server's fee until a later countManagerMoney replaces it.
        findViewById<TextView>(R.id.tv_management_expense).text = "预计管理费${data.enterprisesManageFee}元"
        // These must be set before a radio button is checked, because the listener's
        // countManagerMoney reads them at once.
        settleAllMoney = data.settleAllMoney
        taxPayMoney = data.taxPayMoney
        otherMoney = data.otherMoney
        enterprisesManageFeeRate = data.enterprisesManageFeeRate
        applyEnterprisesManageFee = data.applyEnterprisesManageFee
        if (data.otherMoneyFlag == "1") {
            // If rbtn_1 changes the selection, its listener runs with isFirst true: it sets the
            // flag and layouts and refreshes both estimates without notifying.
            findViewById<RadioButton>(R.id.rbtn_1).isChecked = true
            findViewById<EditTextCloseView>(R.id.et_free_other_value).setText(data.otherMoney)
            findViewById<RelativeLayout>(R.id.ly_free_other_tip).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ly_free_other_value).visibility = View.VISIBLE
        } else {
            findViewById<RadioButton>(R.id.rbtn_0).isChecked = true
            findViewById<LinearLayout>(R.id.ly_free_other_value).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.ly_free_other_tip).visibility = View.GONE
        }
        // Reset here too, in case checking the button did not change the selection and so did not
        // fire the listener.
        fistCheck = "1"
        //油费部分
        if (TextUtils.equals("1", data.oilFlag)) {
            findViewById<LinearLayout>(R.id.cl_oil).visibility = View.VISIBLE
            // Shows the fee at two places, so "123.456" becomes "123.46". Unparseable text leaves
            // the label empty.
            findViewById<TextView>(R.id.tv_xj_money).text = data.taxPayMoney.toBigDecimalOrNull()?.setScale(2, BigDecimal.ROUND_HALF_UP)?.toString().orEmpty()
        } else {
            findViewById<LinearLayout>(R.id.cl_oil).visibility = View.GONE
        }
        // Values other than "0" and "1" leave the oil input as the layout defines it.
        when (data.oilFlag) {
            "0" -> {
                // With oilFlag "0", the input is shown only when addOilButton allows, and it
                // starts disabled, acting as a gradient-styled button titled by the layout.
                val viewById = findViewById<InputViewEditV1>(R.id.input_oil_money)
                viewById.setTypeNum()
                viewById.setVisible(data.addOilButton)
                viewById.isEnabled = false
                viewById.tvTitle.setGradientShape(
                    ContextCompat.getColor(context, R.color.color_87A3FF), ContextCompat.getColor(context, R.color.color_556CF0), radius = 3f
                )
                viewById.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.white))
                viewById.setListener(object : InputViewEditV1.Listener() {
                    // Tapping the title turns the button into an editable amount field with a
                    // clear icon.
                    override fun onClickTitle(controlId: Int, inputViewEditV1: InputViewEditV1) {
                        super.onClickTitle(controlId, inputViewEditV1)
                        viewById.isEnabled = true
                        viewById.setTitle("含油品金额(元)")
                        viewById.setTitleRightImg(ContextCompat.getDrawable(context, R.drawable.order_clear_oil))
                        viewById.tvTitle.setGradientShape(
                            ContextCompat.getColor(context, R.color.white), ContextCompat.getColor(context, R.color.white), radius = 3f
                        )
                        viewById.tvHintTextView.text = "请输入"
                        viewById.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.text_33))
                    }

                    override fun onClickTitleRight(controlId: Int, inputViewEditV1: InputViewEditV1) {
                        // The clear icon switches back to the disabled button.
                        super.onClickTitleRight(controlId, inputViewEditV1)
                        viewById.isEnabled = false
                        viewById.setTitle("申请油品")
                        viewById.tvHintTextView.text = ""
                        // View.findViewById matches the view itself when its id fits, so this
                        // empties the input's own content, which then reports an oil amount of 0
                        // through the oil text handler.
                        viewById.findViewById<InputViewEditV1>(R.id.input_oil_money).setContent("")
                        viewById.setTitleRightImg(null)
                        viewById.tvTitle.setGradientShape(
                            ContextCompat.getColor(context, R.color.color_87A3FF), ContextCompat.getColor(context, R.color.color_556CF0), radius = 3f
                        )
                        viewById.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.white))
                    }

                    override fun onTextChanged(controlId: Int, inputViewEditV1: InputViewEditV1, value: String) {
                    }
                })
            }

            "1" -> {
                // With oilFlag "1", the input is shown prefilled with the stored oil amount.
                findViewById<InputViewEditV1>(R.id.input_oil_money).setTitle("油品金额(元)")
                findViewById<InputViewEditV1>(R.id.input_oil_money).setContent(data.oilMoney)
                val viewById = findViewById<InputViewEditV1>(R.id.input_oil_money)
                viewById.setVisible(true)
                findViewById<InputViewEditV1>(R.id.input_oil_money).tvHintTextView.text = "请输入"
            }
        }
        // After every load, the host is asked once for tail oil data, using the loaded fee.
        notifyTailOilQuery()
    }

    /**
     * [ReqCarrierPayApplyMoney] 数据填充
     */
    fun setReqData(req: ReqCarrierPayApplyMoney): Boolean {
        var sData = findViewById<EditTextCloseView>(R.id.et_free_value).text.toString()
        if (sData.toDoubleOrNull() == null) {
            Toast.makeText(context, "请输入费用金额！", Toast.LENGTH_LONG).show()
            return false
        }
        if (sData.toDouble() < 0) {

            Toast.makeText(context, "尾款金额不能为负数！", Toast.LENGTH_LONG).show()
            return false
        }
        // For example "12.345" becomes "12.35" and "5" becomes "5.00".
        req.noTaxPayMoney = formatDouble(sData)
        if (findViewById<RadioButton>(R.id.rbtn_1).isChecked) {
            req.otherMoneyFlag = "1"
            sData = findViewById<EditTextCloseView>(R.id.et_free_other_value).text.toString()
            if (sData.toDoubleOrNull() == null) {
                Toast.makeText(context, "请输入其他费用金额！", Toast.LENGTH_LONG).show()
                return false
            }
            if (sData.toDouble() < 0) {
                Toast.makeText(context, "其他费用金额不能为负数！", Toast.LENGTH_LONG).show()
                return false
            }
            req.noTaxOtherMoney = formatDouble(sData)
        } else {
            req.otherMoneyFlag = "0"
            // When there is no other fee, an empty string is sent, not "0.00".
            req.noTaxOtherMoney = ""
        }
        // The oil amount is sent as typed, without formatDouble's two-place rounding.
        req.oilMoney = findViewById<InputViewEditV1>(R.id.input_oil_money).content
        return true
    }

    private fun formatDouble(value: String?, newScale: Int = 2): String {
        // Null or unparseable input falls back to "0", which parses, so the recursion ends at
        // "0.00".
        return value?.toDoubleOrNull()?.let { BigDecimal(it.toString()).setScale(newScale, RoundingMode.HALF_UP).toString() } ?: formatDouble("0", newScale)
    }

    fun showOil(oilAll: BigDecimal?, taxPayData: BigDecimal?, oilMoney: BigDecimal?) {
        // oilAll is only checked for null here.
        if (oilAll == null || taxPayData == null) return
        if (TextUtils.equals("1", detail?.oilFlag)) {
            if (oilMoney == null) return
            // Example: 1000 - 300.456 = 699.544, which shows as "699.54".
            findViewById<TextView>(R.id.tv_xj_money).text = taxPayData.subtract(oilMoney).setScale(2, BigDecimal.ROUND_HALF_UP).toString()
        }
    }

    /**
     * 是否可以预算价格
     * 六产品下载总额或交割差额有值，且已输入费用金额时可以预算
     */
    private fun isCalculateExpectedPrice(): Boolean {
        // 费用金额值
        val payMoney = findViewById<EditTextCloseView>(R.id.et_free_value).text.toString()

        // Either sixPrice or delistDifference enables the estimate, and only with a fee amount
        // present, as the doc comment above describes.
        val notFinancial = sixPrice.isNotNullOrNotEmpty() && payMoney.isNotNullOrNotEmpty()

        val financial = delistDifference.isNotNullOrNotEmpty() && payMoney.isNotNullOrNotEmpty()

        return notFinancial || financial
    }

    /**
     * 预估到手价=费用金额+（其他费用金额）-六产品下载总额- 五产品下载总额 - 交割差额
     */
    private fun calculateExpectedPrice() {
        if (isCalculateExpectedPrice()) {
            // 费用金额
            val payMoney = findViewById<EditTextCloseView>(R.id.et_free_value).text.toString()
            // 其他费用金额
            val otherMoney = findViewById<EditTextCloseView>(R.id.et_free_other_value).text.toString()
            // The other fee is added only while rbtn_1 is checked. When it is hidden, any leftover
            // text is ignored.
            val money = (payMoney.toDoubleOrNull() ?: .0) + ((if (otherMoney.isNotNullOrNotEmpty() && findViewById<RadioButton>(R.id.rbtn_1).isChecked) otherMoney else "0.00").toDoubleOrNull() ?: .0)

            // 费用金额+（其他费用金额）- 五产品下载总额
            val one = money - (fivePrice?.toDoubleOrNull() ?: .0)
            // 费用金额+（其他费用金额）-六产品下载总额- 五产品下载总额
            val two = one - (sixPrice?.toDoubleOrNull() ?: .0)
            // 费用金额+（其他费用金额）-六产品下载总额- 五产品下载总额 - 交割差额
            val three = two - (delistDifference?.toDoubleOrNull() ?: .0)

            findViewById<TextView>(R.id.expected_price).apply {
                visibility = View.VISIBLE
                // Example: fee 1000, other 200, five 100, six 300 and delist 50 give 750. The
                // result is a Double, so it shows as "预计到手750.0元".
                text = "预计到手" + roundTo2DecimalPlaces(three) + "元"
            }
        } else {
            findViewById<TextView>(R.id.expected_price).apply {
                visibility = View.GONE
            }
        }
    }

    private fun roundTo2DecimalPlaces(num: Double): Double {
        // BigDecimal.valueOf takes the value as printed, so x.xx5 rounds up.
        val bigDecimal = BigDecimal.valueOf(num)
        val roundedBigDecimal = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP)
        // Returning a Double drops trailing zeros, so 12.50 prints as "12.5".
        return roundedBigDecimal.toDouble()
    }

    /**
     * Called after fee edits, after radio changes made by the user, and at the end of setData.
     */
    private fun notifyTailOilQuery() {
        onTailOilMoneyQuery?.invoke(payNodeMoneyAllOrNull())
    }

    //费用金额 加其他费用金额；无其他费项时其他金额按0处理
    fun payNodeMoneyAllOrNull(): BigDecimal? {
        // An empty or partial fee makes the whole total null, and that null goes to
        // onTailOilMoneyQuery.
        val baseMoney = toMoneyOrNull(findViewById<EditTextCloseView>(R.id.et_free_value).text?.toString()) ?: return null
        return if (!TextUtils.equals("1", otherMoneyFlag)) {
            baseMoney
        } else {
            // An empty or partial other fee adds zero, so only the fee amount decides whether the
            // result is null.
            baseMoney.add(toMoneyOrNull(findViewById<EditTextCloseView>(R.id.et_free_other_value).text?.toString()) ?: BigDecimal.ZERO)
        }
    }

    private fun toMoneyOrNull(value: String?): BigDecimal? {
        //输入过程中可能先输入“.”或“-”，此时按未完成输入处理
        val raw = value?.trim()?.trimEnd('.').orEmpty()
        if (raw.isEmpty() || raw == "-" || raw == "+") {
            return null
        }
        return raw.toBigDecimalOrNull()
    }

    //尾款界面显示尾油费用通知
    fun showTailOilTip(data: RspQueryTailOilMoney?) {
        // Hides and clears the tip when data, or its waitApplyOilMoney, is null, or when the
        // amount is zero or less.
        if (data?.waitApplyOilMoney?.let { it > BigDecimal.ZERO } != true) {
            findViewById<TextView>(R.id.tv_tail_oil_tip).text = ""
            findViewById<TextView>(R.id.tv_tail_oil_tip).setVisible(false)
            return
        }
        findViewById<TextView>(R.id.tv_tail_oil_tip).setVisible(true)
        // A null tip shows as an empty but visible label.
        findViewById<TextView>(R.id.tv_tail_oil_tip).text = data?.tip.orEmpty()
    }
}
