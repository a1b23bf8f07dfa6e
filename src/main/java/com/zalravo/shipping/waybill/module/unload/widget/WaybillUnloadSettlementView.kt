/*
 * Shows an editable fee amount and an optional other-fee amount for unloading settlement, and
 * reports edits through onValueChanged. Each constructor inflates the same layout, fits the two
 * inputs with filters, ties the yes/no radio group to the other-fee row, and listens to text
 * changes in both inputs. setData fills the inputs and keeps settlement values from a response.
 * setUnLoadData later subtracts the kept settlement amount from a total to refill the fee.
 * setReqData checks the inputs and copies them into a request, returning false after showing a
 * toast when a required amount is empty.
 */
package com.zalravo.shipping.waybill.module.unload.widget

import android.content.Context
import android.graphics.Color
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Toast
import com.calvidor.lib.rx.ui.UtilRxView
import com.zalravo.comm.utils.NumUtil
import com.zalravo.comm.utils.ResUtil
import com.zalravo.comm.widget.EditTextCloseView
import com.zalravo.shipping.waybill.R
import com.zalravo.shipping.waybill.req.ReqConfirmReceiveGoods
import com.zalravo.shipping.waybill.req.RspConfirmReceiveGoodsDetail
import com.zalravo.shipping.waybill.util.DecimalDigitsInputFilter
import java.math.BigDecimal

class WaybillUnloadSettlementView : LinearLayout {

    /**
     * Receives the fee and other-fee as doubles, each 0.0 when its text is empty or unparsable.
     * For example, "12.5" and "" give (12.5, 0.0). The default does nothing, so the host must
     * assign it to hear edits.
     */
    var onValueChanged: (taxPayMoney: Double, otherMoney: Double) -> Unit = { _, _ -> }

    private var freightType = ""//运费类型
    /**
     * Holds text from the response and is parsed only in setUnLoadData, so it stays empty until
     * setData has run.
     */
    private var settleAllMoney = ""//结算金额不带其他费用
    private var pbCarrierNotaxUnitMoney = ""//不含税单价
    private var pbCarrierNotaxMoney = ""//不含税金额

    /**
     * Each of the three constructors repeats the same setup, so a change to one must be copied to
     * the other two.
     */
    constructor(context: Context) : super(context) {
        orientation = VERTICAL
        setPadding(0, 0, 0, ResUtil.dp2px(11f))
        LayoutInflater.from(getContext()).inflate(R.layout.waybill_unload_settlement_view, this)
        setBackgroundColor(Color.WHITE)

        findViewById<EditTextCloseView>(R.id.et_free_value).apply {
            // LengthFilter caps the text at 14 characters.
            filters = arrayOf(DecimalDigitsInputFilter(2), InputFilter.LengthFilter(14))
        }
        findViewById<EditTextCloseView>(R.id.et_free_other_value).apply {
            filters = arrayOf(DecimalDigitsInputFilter(2), InputFilter.LengthFilter(14))
        }

        // Choosing rbtn_0 also clears the other-fee text, so a hidden row never keeps an old
        // amount. The clear raises a text event, but that event only reaches onValueChanged if the
        // field has focus.
        findViewById<RadioGroup>(R.id.rg_other).setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.rbtn_1) {
                findViewById<LinearLayout>(R.id.ly_free_other_value).visibility = View.VISIBLE
            } else if (checkedId == R.id.rbtn_0) {
                findViewById<EditTextCloseView>(R.id.et_free_other_value).setText("")
                findViewById<LinearLayout>(R.id.ly_free_other_value).visibility = View.GONE
            }
        }


        // The 500 is passed to UtilRxView with each stream. The work happens in map as a side
        // effect, and subscribe() starts it.
        UtilRxView.afterTextChangeEvents(findViewById<EditTextCloseView>(R.id.et_free_other_value), 500)
            .map {
                // Only reports while this field has focus, so text set from code in an unfocused
                // field does not call back. The fee is read from the other input's current text.
                if (findViewById<EditTextCloseView>(R.id.et_free_other_value).isFocused) {
                    onValueChanged(
                        findViewById<EditTextCloseView>(R.id.et_free_value).text.toString().toDoubleOrNull()
                            ?: 0.0,
                        it.toString().toDoubleOrNull() ?: 0.0
                    )
                }
            }
            .subscribe()

        // Mirrors the other-fee stream. Here the event text is the fee, and the other-fee is read
        // from its input.
        UtilRxView.afterTextChangeEvents(findViewById<EditTextCloseView>(R.id.et_free_value), 500)
            .map {
                if (findViewById<EditTextCloseView>(R.id.et_free_value).isFocused) {
                    onValueChanged(
                        it.toString().toDoubleOrNull() ?: 0.0,
                        findViewById<EditTextCloseView>(R.id.et_free_other_value).text.toString().toDoubleOrNull()
                            ?: 0.0
                    )
                }
            }
            .subscribe()

    }

    /**
     * Used when the view is inflated from XML with attributes.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(
        context,
        attrs
    ) {
        orientation = VERTICAL
        setPadding(0, 0, 0, ResUtil.dp2px(11f))
        LayoutInflater.from(getContext()).inflate(R.layout.waybill_unload_settlement_view, this)
        setBackgroundColor(Color.WHITE)

        findViewById<EditTextCloseView>(R.id.et_free_value).apply {
            filters = arrayOf(DecimalDigitsInputFilter(2), InputFilter.LengthFilter(14))
        }
        findViewById<EditTextCloseView>(R.id.et_free_other_value).apply {
            filters = arrayOf(DecimalDigitsInputFilter(2), InputFilter.LengthFilter(14))
        }


        findViewById<RadioGroup>(R.id.rg_other).setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.rbtn_1) {
                findViewById<LinearLayout>(R.id.ly_free_other_value).visibility = View.VISIBLE
            } else if (checkedId == R.id.rbtn_0) {
                findViewById<EditTextCloseView>(R.id.et_free_other_value).setText("")
                findViewById<LinearLayout>(R.id.ly_free_other_value).visibility = View.GONE
            }
        }



        UtilRxView.afterTextChangeEvents(findViewById<EditTextCloseView>(R.id.et_free_other_value), 500)
            .map {
                if (findViewById<EditTextCloseView>(R.id.et_free_other_value).isFocused) {
                    onValueChanged(
                        findViewById<EditTextCloseView>(R.id.et_free_value).text.toString().toDoubleOrNull()
                            ?: 0.0,
                        it.toString().toDoubleOrNull() ?: 0.0
                    )
                }
            }
            .subscribe()

        UtilRxView.afterTextChangeEvents(findViewById<EditTextCloseView>(R.id.et_free_value), 500)
            .map {
                if (findViewById<EditTextCloseView>(R.id.et_free_value).isFocused) {
                    onValueChanged(
                        it.toString().toDoubleOrNull() ?: 0.0,
                        findViewById<EditTextCloseView>(R.id.et_free_other_value).text.toString().toDoubleOrNull()
                            ?: 0.0
                    )
                }
            }
            .subscribe()
    }

    /**
     * Same setup, with an extra style attribute passed to LinearLayout.
     */
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        orientation = VERTICAL
        setPadding(0, 0, 0, ResUtil.dp2px(11f))
        LayoutInflater.from(getContext()).inflate(R.layout.waybill_unload_settlement_view, this)
        setBackgroundColor(Color.WHITE)

        findViewById<EditTextCloseView>(R.id.et_free_value).apply {
            filters = arrayOf(DecimalDigitsInputFilter(2), InputFilter.LengthFilter(14))
        }
        findViewById<EditTextCloseView>(R.id.et_free_other_value).apply {
            filters = arrayOf(DecimalDigitsInputFilter(2), InputFilter.LengthFilter(14))
        }


        findViewById<RadioGroup>(R.id.rg_other).setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.rbtn_1) {
                findViewById<LinearLayout>(R.id.ly_free_other_value).visibility = View.VISIBLE
            } else if (checkedId == R.id.rbtn_0) {
                findViewById<EditTextCloseView>(R.id.et_free_other_value).setText("")
                findViewById<LinearLayout>(R.id.ly_free_other_value).visibility = View.GONE
            }
        }



        UtilRxView.afterTextChangeEvents(findViewById<EditTextCloseView>(R.id.et_free_other_value), 500)
            .map {
                if (findViewById<EditTextCloseView>(R.id.et_free_other_value).isFocused) {
                    onValueChanged(
                        findViewById<EditTextCloseView>(R.id.et_free_value).text.toString().toDoubleOrNull()
                            ?: 0.0,
                        it.toString().toDoubleOrNull() ?: 0.0
                    )
                }
            }
            .subscribe()

        UtilRxView.afterTextChangeEvents(findViewById<EditTextCloseView>(R.id.et_free_value), 500)
            .map {
                if (findViewById<EditTextCloseView>(R.id.et_free_value).isFocused) {
                    onValueChanged(
                        it.toString().toDoubleOrNull() ?: 0.0,
                        findViewById<EditTextCloseView>(R.id.et_free_other_value).text.toString().toDoubleOrNull()
                            ?: 0.0
                    )
                }
            }
            .subscribe()
    }

    /**
     * Checking a radio button here fires the group listener. For rbtn_0 this clears the other-fee
     * text, and for rbtn_1 it shows the row the next lines also show.
     */
    fun setData(data: RspConfirmReceiveGoodsDetail) {
        findViewById<EditTextCloseView>(R.id.et_free_value).setText(data.taxPayMoney)
        // Any flag other than "1", including an empty one, is treated as "no other fee".
        if (data.otherMoneyFlag == "1") {
            findViewById<RadioButton>(R.id.rbtn_1).isChecked = true
            findViewById<EditTextCloseView>(R.id.et_free_other_value).setText(data.otherMoney)
            findViewById<LinearLayout>(R.id.ly_free_other_value).visibility = View.VISIBLE
        } else {
            findViewById<RadioButton>(R.id.rbtn_0).isChecked = true
            findViewById<LinearLayout>(R.id.ly_free_other_value).visibility = View.GONE
        }
        // These copies must be set before setUnLoadData is called. Until then settleAllMoney is
        // empty and parses to null.
        freightType = data.freightType
        settleAllMoney = data.settleAllNoOtherMoney
        pbCarrierNotaxUnitMoney = data.pbCarrierNotaxUnitMoney
        pbCarrierNotaxMoney = data.pbCarrierNotaxMoney
    }

    /**
     * Fills req in order and stops at the first empty required input. If the other-fee is missing,
     * req.taxPayMoney has already been written when false is returned.
     */
    fun setReqData(req: ReqConfirmReceiveGoods): Boolean {
        val value = findViewById<EditTextCloseView>(R.id.et_free_value).text.toString()
        if (value.isEmpty()) {
            Toast.makeText(getContext(), "请输入费用金额！", Toast.LENGTH_LONG).show()
            return false
        }
        // formatDouble rounds to two decimals, half up. For example, "12.345" becomes "12.35".
        val freeValue: String = formatDouble(value)
        req.taxPayMoney = freeValue
        if (findViewById<RadioButton>(R.id.rbtn_1).isChecked) {
            req.otherMoneyFlag = "1"
            val otherValue = findViewById<EditTextCloseView>(R.id.et_free_other_value).text.toString()
            if (otherValue.isEmpty()) {
                Toast.makeText(getContext(), "请输入其他费用金额！", Toast.LENGTH_LONG).show()
                return false
            }
            req.otherMoney = formatDouble(otherValue)
        } else {
            // With no other fee, the request gets "0" and an empty amount, whatever text the
            // hidden input holds.
            req.otherMoneyFlag = "0"
            req.otherMoney = ""
        }
        return true
    }

    /**
     * 用总金额减去结算金额得出费用金额并回填，小于0时按0处理
     */
    fun setUnLoadData(all: BigDecimal): BigDecimal {
        // Unparsable or empty text becomes null before it is passed to NumUtil.sub.
        val settleAllMoney = settleAllMoney.toBigDecimalOrNull()
        // For example, all 100.00 and settlement "80" give sub 20.00.
        val sub: BigDecimal = NumUtil.sub(all, settleAllMoney)
        // A negative difference, such as 50 − 80, is shown as "0.0" and returned as zero, so the
        // fee never goes below zero.
        if (sub.toDouble() < 0) {
            findViewById<EditTextCloseView>(R.id.et_free_value).setText("0.0")
            return BigDecimal.ZERO
        } else {
            // The shown text is rounded to two places, but the returned sub keeps its full scale.
            // For example, 20.005 shows "20.01" and returns 20.005.
            findViewById<EditTextCloseView>(R.id.et_free_value).setText(sub.setScale(2, BigDecimal.ROUND_HALF_UP).toString())
            return sub
        }
    }

    /**
     * The parsed double is turned back into a string for BigDecimal and then rounded half up. Null
     * or unparsable input recurses with "0" and yields "0.00" for the default scale.
     */
    private fun formatDouble(value: String?, newScale: Int = 2): String =
        value?.toDoubleOrNull()?.let { BigDecimal("$it").setScale(newScale, BigDecimal.ROUND_HALF_UP).toString() }
            ?: formatDouble("0", newScale)
}
