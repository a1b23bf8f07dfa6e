/*
 * Collects a fee application for a waybill payment node, shows an estimated management fee as the
 * amounts change, and submits the application through the view model. The screen opens with the
 * commit button disabled and requests the payment detail in initData. onCarrierPayApplyMoneyDetail
 * then fills the form from that detail, stores the fee rate and oil flag, and enables the button.
 * The radio listeners, the two amount fields and the server response all change otherMoneyFlag or
 * the amounts, and each calls countManagerMoney to refresh the estimate. On a successful commit
 * the screen posts a success event and closes.
 */
package com.zalravo.shipping.waybill.module.operate

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.calvidor.lib.event.RxBusEventManager
import com.calvidor.lib.mvvm.annotation.LiveDataMatch
import com.zalravo.comm.CommServer
import com.zalravo.comm.ui.BaseActivity
import com.zalravo.comm.ui.widget.InputViewEditV1
import com.zalravo.comm.ui.widget.InputViewEditV2
import com.zalravo.comm.utils.NumUtil
import com.zalravo.comm.utils.ex.StringUtil
import com.zalravo.comm.utils.ex.ViewUtil
import com.zalravo.comm.widget.AppToolber
import com.zalravo.comm.widget.inputv2.InputViewClick
import com.zalravo.shipping.waybill.R
import com.zalravo.shipping.waybill.event.EventWaybillPayApplySuccess
import com.zalravo.shipping.waybill.module.operate.model.WaybillFreeApplyModel
import com.zalravo.shipping.waybill.module.operate.widget.WaybillRemarkView
import com.zalravo.shipping.waybill.req.ReqCarrierPayApplyMoney
import com.zalravo.shipping.waybill.req.RspCarrierPayApplyMoneyDetail
import com.zalravo.shipping.waybill.util.DecimalDigitsInputFilter

import java.math.RoundingMode
import java.text.DecimalFormat

class WaybillFreeDischargeApplySailActivity : BaseActivity<WaybillFreeApplyModel>() {

    /**
     * Each extra is read from the launching intent the first time it is used. A missing extra
     * becomes an empty string, and that includes a null payNo passed to start.
     */
    private val mOrderId by lazy { intent.getStringExtra(EXTRA_WAYBILL_ORDER_ID) ?: "" }
    private val mDetailId by lazy { intent.getStringExtra(EXTRA_WAYBILL_DETAIL_ID) ?: "" }
    private val payNodeType by lazy { intent.getStringExtra(EXTRA_WAYBILL_PAYNODETYPE) ?: "" }
    private val payNo by lazy { intent.getStringExtra(EXTRA_WAYBILL_PAYNO) ?: "" }

    /**
     * Stays null until the detail response arrives. Until then the oil checks in onSingleClick and
     * the payNo sent with the request see null.
     */
    private var detail: RspCarrierPayApplyMoneyDetail? = null

    /**
     * Holds "1" when other fees are included and "0" when they are not. countManagerMoney and the
     * submitted request both read it.
     */
    private var otherMoneyFlag = "0"
    /**
     * Rate is a percentage string, multiplied by 0.01 before use, so "6" means 6%. It stays empty
     * until onCarrierPayApplyMoneyDetail sets it.
     */
    var enterprisesManageFeeRate: String = ""

    override fun getLayout() = R.layout.waybill_free_discharge_apply_activity

    override fun bindView(bundle: Bundle?) {
        bindClickEvent(findViewById<TextView>(R.id.btn_commit))
        // The button stays disabled until onCarrierPayApplyMoneyDetail receives the detail, so a
        // submit cannot be built without detail.
        findViewById<TextView>(R.id.btn_commit).isEnabled = false
        //提交是否有其他费用
        findViewById<RadioButton>(R.id.radioHaveFee)
            .setOnCheckedChangeListener { _: CompoundButton?, onCheck: Boolean ->
                if (onCheck) {
                    // Each listener unchecks the other button by hand. Unchecking passes onCheck =
                    // false, so the other listener does nothing and the two cannot loop.
                    findViewById<RadioButton>(R.id.radioNoHaveFee).isChecked = false
                    findViewById<RelativeLayout>(R.id.rlOtherFee).visibility = View.VISIBLE
                    findViewById<RelativeLayout>(R.id.ly_free_other_tip).visibility = View.VISIBLE
                    otherMoneyFlag = "1"
                    countManagerMoney()
                }
            }
        findViewById<RadioButton>(R.id.radioNoHaveFee)
            .setOnCheckedChangeListener { _: CompoundButton?, onCheck: Boolean ->
                if (onCheck) {
                    findViewById<RadioButton>(R.id.radioHaveFee).isChecked = false
                    findViewById<RelativeLayout>(R.id.rlOtherFee).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.ly_free_other_tip).visibility = View.GONE
                    otherMoneyFlag = "0"
                    countManagerMoney()
                }
            }
    }


    override fun initData() {

        val partString = "16"
        // Only user types "16" and "5" keep the estimate visible. The empty branch leaves it as
        // laid out.
        if (TextUtils.equals(partString, CommServer.getUserServer().login.userType) ||
            TextUtils.equals("5", CommServer.getUserServer().login.userType)
        ) {
        } else {
            //除开[16]无车承运人、[5]司机，其他人不显示管理费
            ViewUtil.setVisible(findViewById<TextView>(R.id.tv_manager_money), false)
        }

        findViewById<InputViewClick>(R.id.input_order_id).content = mOrderId

        //金额保留2位
        findViewById<EditText>(R.id.etInputMoney).filters =
            arrayOf<InputFilter>(DecimalDigitsInputFilter(2), InputFilter.LengthFilter(10))
        //费用金额
        findViewById<InputViewEditV2>(R.id.input_free_price).setTypeNum()
        findViewById<InputViewEditV2>(R.id.input_free_price).setContentHint("请输入")
        findViewById<InputViewEditV2>(R.id.input_free_price).setTitle(R.drawable.ship_money_icon)
        // Fetches the detail whose result arrives in onCarrierPayApplyMoneyDetail. The literal
        // arguments are passed unchanged.
        viewModel?.carrierPayApplyMoneyDetail(mDetailId, "3", payNo, "0")
        findViewById<InputViewEditV2>(R.id.input_free_price).setListener(object :
            InputViewEditV2.Listener() {
            override fun onTextChanged(viewId: Int, view: InputViewEditV2?, content: String?) {
                //计算管理费
                countManagerMoney()
            }
        })
        // Recalculates on every edit, even while the field is hidden. countManagerMoney treats the
        // other amount as 0 whenever otherMoneyFlag is "0".
        findViewById<EditText>(R.id.etInputMoney).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                countManagerMoney()
            }
        })
    }

    /**
     * 根据费用金额、其他金额[仅有其他费用时计入]和管理费费率计算预计管理费
     */

    private fun countManagerMoney() {
        // Empty inputs count as zero. The other amount also counts as zero when otherMoneyFlag is
        // "0", so a stale hidden value never enters the estimate.
        var feeContent = findViewById<InputViewEditV2>(R.id.input_free_price).content
        var tollContent = findViewById<EditText>(R.id.etInputMoney).text.toString()
        if (TextUtils.isEmpty(feeContent)) {
            feeContent = "0.0"
        }
        if (TextUtils.isEmpty(tollContent) || TextUtils.equals(otherMoneyFlag, "0")) {
            tollContent = "0.0"
        }
        // The rate is grossed up: the estimate is (fee + other) / (1 - rate%) × rate%. With a rate
        // of 6 the denominator is 0.94, and a fee of 100 gives about 100 / 0.94 × 0.06 ≈ 6.38.
        val denominator: Double =
            1 - StringUtil.toDoubleRoundDown(
                enterprisesManageFeeRate,
                4
            ) * 0.01
        // A rate of exactly 100 makes the denominator zero. In that case the label is left
        // unchanged rather than divided by zero.
        if (0.0 != denominator) {
            val allMangerFree =
                NumUtil.div(
                    StringUtil.toDoubleRoundDown(feeContent, 4) + StringUtil.toDoubleRoundDown(
                        tollContent,
                        4
                    ), denominator, 4
                ) * NumUtil.mul(
                    StringUtil.toDoubleRoundDown(
                        enterprisesManageFeeRate, 4
                    ), 0.01
                )
            // The format keeps at most two decimals, rounds half up and drops trailing zeros, so
            // 6.38298 shows as "6.38" and 5.0 as "5".
            val decimalFormat = DecimalFormat("0.##")
            decimalFormat.roundingMode = RoundingMode.HALF_UP
            findViewById<TextView>(R.id.tv_manager_money).text =
                "预计管理费" + decimalFormat.format(allMangerFree) + "元"
        }
    }

    override fun onSingleClick(v: View) {
        super.onSingleClick(v)
        if (v.id == R.id.btn_commit) {
            // Checks run in this order: other amount present when other fees are on, then fee
            // amount present, then the oil floor. The first failure shows a message and stops.
            if (TextUtils.equals(otherMoneyFlag, "1")) {
                if (TextUtils.isEmpty(findViewById<EditText>(R.id.etInputMoney).text.toString()
                        .trim())
                ) {
                    showToast("请输入其他金额")
                    return
                }
            }

            val content = findViewById<InputViewEditV2>(R.id.input_free_price).content.trim()
            if (TextUtils.isEmpty(content)) {
                showToast("请输入费用金额")
                return
            }
            // When oilFlag is "1", the fee amount may not be below the oil amount. A missing or
            // empty oil amount counts as 0.
            if (TextUtils.equals("1", detail?.oilFlag) && content.toDouble() < (detail?.oilMoney?.toDoubleOrNull() ?: 0.0)) {
                showDialogToast("费用金额不得低于油品金额！")
                return
            }
            // Arguments are positional. The other-amount text is sent as typed whatever the flag
            // is, and otherMoneyFlag travels with it. The oil value is whatever the oil field
            // holds, which may be empty.
            val money = ReqCarrierPayApplyMoney(
                mDetailId,
                "3",
                findViewById<WaybillRemarkView>(R.id.view_remark).getRemarkText(),
                otherMoneyFlag,
                findViewById<EditText>(R.id.etInputMoney).text.toString().trim(),
                content,
                findViewById<InputViewEditV1>(R.id.input_oil_money).content,
                null,
                null,
                null,
                null,
                "0",
                detail?.payNo
            )
            viewModel?.commitFreeApply(money)
        }
    }


    @LiveDataMatch
    fun onCommitFreeApplySuccess() {
        // Posts EventWaybillPayApplySuccess on the event bus before closing.
        RxBusEventManager.postEvent(EventWaybillPayApplySuccess())
        Toast.makeText(this, "申请成功", Toast.LENGTH_LONG).show()
        finish()
    }

    @LiveDataMatch
    fun onCarrierPayApplyMoneyDetail(data: RspCarrierPayApplyMoneyDetail) {
        // Receiving the detail is what unlocks submission.
        findViewById<TextView>(R.id.btn_commit).isEnabled = true
        detail = data
        findViewById<InputViewClick>(R.id.input_v2_amount_paid).content = data.settleAllMoney
        findViewById<AppToolber>(R.id.toolbar_free_apply).setTitle(data.payNodeTypeName + "申请")
        findViewById<InputViewClick>(R.id.input_free_type).content = data.payNodeTypeName
        // The stored fee amount is prefilled only when its rounded-down string is not "0.00", so a
        // zero amount leaves the field empty for input.
        if (!TextUtils.equals(
                "0.00",
                StringUtil.toDoubleRoundDownString(data.payMoney)
            )
        ) {
            findViewById<InputViewEditV2>(R.id.input_free_price).content =
                StringUtil.toDoubleRoundDownString(data.payMoney)
        }
        // A non-empty handleContent is shown as the return reason. Otherwise the label is hidden
        // and cleared, so no earlier reason remains.
        if (data.handleContent.isNotEmpty()) {
            findViewById<TextView>(R.id.tv_no_pass).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_no_pass).text = "打回原因：" + data.handleContent
        } else {
            findViewById<TextView>(R.id.tv_no_pass).visibility = View.GONE
            findViewById<TextView>(R.id.tv_no_pass).text = ""
        }
        //无税其他金额标识:1有、0无
        otherMoneyFlag = data.otherMoneyFlag
        // An empty flag from the server is treated as "0". A value other than "0" or "1" leaves
        // the radio buttons and fields as they are.
        if (TextUtils.isEmpty(otherMoneyFlag)) {
            otherMoneyFlag = "0"
        }
        if (TextUtils.equals(otherMoneyFlag, "0")) {
            findViewById<RadioButton>(R.id.radioNoHaveFee).isChecked = true
            findViewById<RelativeLayout>(R.id.rlOtherFee).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.ly_free_other_tip).visibility = View.GONE
        } else if (TextUtils.equals(otherMoneyFlag, "1")) {
            // Checking the button fires its listener only if the state changes. That listener
            // shows the fields and recalculates with the rate held before this response.
            findViewById<RadioButton>(R.id.radioHaveFee).isChecked = true
            findViewById<EditText>(R.id.etInputMoney).text =
                Editable.Factory.getInstance().newEditable(data.noTaxOtherMoney)
            findViewById<RelativeLayout>(R.id.rlOtherFee).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.ly_free_other_tip).visibility = View.VISIBLE
        }

        // The server's fee replaces any value that listeners fired by the updates above may have
        // shown. The stored rate is updated only after that, so later edits use the new rate.
        findViewById<TextView>(R.id.tv_manager_money).text =
            "预计管理费" + data.enterprisesManageFee + "元"
        enterprisesManageFeeRate = data.enterprisesManageFeeRate


        // A maximum amount takes priority over the oil hint. The hint is cleared when neither
        // applies.
        if (data.maxApplyMoney.isNotEmpty()) {
            findViewById<InputViewEditV2>(R.id.input_free_price).setTvHintContent("(最多可申请${data.maxApplyMoney}元)")
        } else if (TextUtils.equals("1", detail?.oilFlag)) {
            findViewById<InputViewEditV2>(R.id.input_free_price).setTvHintContent("不得低于油品金额")
        } else {
            findViewById<InputViewEditV2>(R.id.input_free_price).setTvHintContent("")
        }

        //油品标识(0可申请、1不可申请)
        when (data.oilFlag) {
            "0" -> {
                // With flag "0" the oil field shows only if addOilButton is set. It starts
                // disabled, with a gradient title so it acts as an apply-oil button.
                val oil = findViewById<InputViewEditV1>(R.id.input_oil_money)
                oil.setTypeNum()
                ViewUtil.setVisible(oil, data.addOilButton)
                oil.isEnabled = false
                val applyContext = this@WaybillFreeDischargeApplySailActivity
                ViewUtil.setGradientShape(
                    oil.tvTitle,
                    ContextCompat.getColor(applyContext, R.color.color_87A3FF),
                    ContextCompat.getColor(applyContext, R.color.color_556CF0),
                    null,
                    3f
                )
                oil.tvTitle
                    .setTextColor(ContextCompat.getColor(applyContext, R.color.white))
                oil.setListener(object : InputViewEditV1.Listener() {
                    // Tapping the title enables input, switches the title to white background with
                    // dark text, and adds a clear icon on the right.
                    override fun onClickTitle(viewId: Int, view: InputViewEditV1?) {
                        super.onClickTitle(viewId, view)
                        oil.isEnabled = true
                        oil.setTitle("含油品金额(元)")
                        oil.setTitleRightImg(
                            ContextCompat.getDrawable(
                                this@WaybillFreeDischargeApplySailActivity,
                                R.drawable.order_clear_oil
                            )
                        )
                        ViewUtil.setGradientShape(
                            oil.tvTitle,
                            ContextCompat.getColor(
                                this@WaybillFreeDischargeApplySailActivity,
                                R.color.white
                            ),
                            ContextCompat.getColor(
                                this@WaybillFreeDischargeApplySailActivity,
                                R.color.white
                            ),
                            null, 3f
                        )
                        oil.tvHintTextView.text = "请输入"
                        oil.tvTitle
                            .setTextColor(
                                ContextCompat.getColor(
                                    this@WaybillFreeDischargeApplySailActivity,
                                    R.color.text_33
                                )
                            )
                    }

                    override fun onTextChanged(view: Int, content: InputViewEditV1?, str: String?) {

                    }

                    // The right icon undoes the title tap: it disables the field, clears its
                    // content and restores the gradient button look, so no oil amount is
                    // submitted.
                    override fun onClickTitleRight(viewId: Int, view: InputViewEditV1?) {
                        super.onClickTitleRight(viewId, view)
                        oil.isEnabled = false
                        oil.setTitle("申请油品")
                        oil.tvHintTextView.text = ""
                        findViewById<InputViewEditV1>(R.id.input_oil_money).content = ""
                        oil.setTitleRightImg(null)
                        ViewUtil.setGradientShape(
                            oil.tvTitle,
                            ContextCompat.getColor(applyContext, R.color.color_87A3FF),
                            ContextCompat.getColor(applyContext, R.color.color_556CF0),
                            null,
                            3f
                        )
                        oil.tvTitle
                            .setTextColor(ContextCompat.getColor(applyContext, R.color.white))
                    }
                })
            }
            "1" -> {
                // With flag "1" the oil amount is fixed from the detail and always shown.
                // onSingleClick requires the fee to be at least this amount.
                findViewById<InputViewEditV1>(R.id.input_oil_money).setTitle("油品金额(元)")
                findViewById<InputViewEditV1>(R.id.input_oil_money).content = data.oilMoney
                val inputOil = findViewById<InputViewEditV1>(R.id.input_oil_money)
                ViewUtil.setVisible(inputOil, true)
            }
        }
    }

    companion object {
        private const val EXTRA_WAYBILL_ORDER_ID = "extra_waybill_order_id"
        private const val EXTRA_WAYBILL_DETAIL_ID = "extra_waybill_detail_id"
        private const val EXTRA_WAYBILL_PAYNO = "extra_waybill_payno"
        private const val EXTRA_WAYBILL_PAYNODETYPE = "extra_waybill_payNodeType"
        @JvmStatic
        fun start(
            context: Context?,
            orderId: String,
            detailId: String,
            payNodeType: String,
            payNo: String?
        ) {
            // A null context returns without starting anything.
            if (context == null) {
                return
            }
            val intent = Intent(context, WaybillFreeDischargeApplySailActivity::class.java)
            intent.putExtra(EXTRA_WAYBILL_ORDER_ID, orderId)
            intent.putExtra(EXTRA_WAYBILL_DETAIL_ID, detailId)
            intent.putExtra(EXTRA_WAYBILL_PAYNODETYPE, payNodeType)
            // A null payNo is stored as a null extra and read back as an empty string by the lazy
            // field.
            intent.putExtra(EXTRA_WAYBILL_PAYNO, payNo)
            context.startActivity(intent)
        }
    }
}
