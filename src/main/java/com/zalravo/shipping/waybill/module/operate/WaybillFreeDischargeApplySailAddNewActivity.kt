/*
 * Shows a form for applying for an unloading fee on a waybill, with an optional other amount and
 * an optional oil amount, and shows a live estimate of the management fee. The intent extras
 * identify the record, and initData asks the view model for its detail. The reply arrives in
 * onCarrierPayApplyMoneyDetail, which fills the form, sets otherMoneyFlag and the fee rate, and
 * enables submit. Field and radio changes call countManagerMoney, which reads the shared flag and
 * rate. Submit checks the inputs and sends ReqCarrierPayApplyMoney, and the success callback
 * broadcasts an event and closes the screen.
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

class WaybillFreeDischargeApplySailAddNewActivity : BaseActivity<WaybillFreeApplyModel>() {
    /**
     * Each extra is read once on first use; a missing extra becomes an empty string.
     */
    private val mOrderId by lazy { intent.getStringExtra(EXTRA_WAYBILL_ORDER_ID) ?: "" }
    private val mDetailId by lazy { intent.getStringExtra(EXTRA_WAYBILL_DETAIL_ID) ?: "" }
    private val payNodeType by lazy { intent.getStringExtra(EXTRA_WAYBILL_PAYNODETYPE) ?: "" }
    /**
     * Only the detail request uses this value; submit takes payNo from the loaded detail instead.
     */
    private val payNo by lazy { intent.getStringExtra(EXTRA_WAYBILL_PAYNO) ?: "" }
    /**
     * Stays null until onCarrierPayApplyMoneyDetail runs, which is also when submit becomes
     * enabled.
     */
    private var detail: RspCarrierPayApplyMoneyDetail? = null
    /**
     * "1" means an other amount is included and "0" means it is not. It drives the other-fee rows,
     * the estimate, the submit check and the request field.
     */
    private var otherMoneyFlag = "0"
    /**
     * Percentage string from the detail; it stays empty until the detail arrives, so estimates
     * made earlier use whatever StringUtil makes of an empty string.
     */
    var enterprisesManageFeeRate = ""

    override fun getLayout(): Int {
        return R.layout.waybill_free_discharge_apply_activity
    }

    override fun bindView(savedInstanceState: Bundle?) {
        bindClickEvent(findViewById(R.id.btn_commit))
        // Keeps submit off until the detail reply arrives, so a request is never built without
        // detail.payNo.
        findViewById<TextView>(R.id.btn_commit).isEnabled = false

        // The two radios are kept exclusive by hand: checking one unchecks the other. The
        // listeners act only on isChecked == true, so that programmatic uncheck does nothing and
        // does not loop.
        findViewById<RadioButton>(R.id.radioHaveFee).setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked == true) {
                findViewById<RadioButton>(R.id.radioNoHaveFee).isChecked = false
                findViewById<RelativeLayout>(R.id.rlOtherFee).visibility = View.VISIBLE
                findViewById<RelativeLayout>(R.id.ly_free_other_tip).visibility = View.VISIBLE
                otherMoneyFlag = "1"
                countManagerMoney()
            }
        }
        findViewById<RadioButton>(R.id.radioNoHaveFee).setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked == true) {
                findViewById<RadioButton>(R.id.radioHaveFee).isChecked = false
                findViewById<RelativeLayout>(R.id.rlOtherFee).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.ly_free_other_tip).visibility = View.GONE
                otherMoneyFlag = "0"
                countManagerMoney()
            }
        }
    }

    override fun initData() {
        // The estimate label is hidden for every user type except "16" and "5". countManagerMoney
        // still writes into it while hidden.
        if (!TextUtils.equals("16", CommServer.getUserServer().login.userType) && !TextUtils.equals("5", CommServer.getUserServer().login.userType)) {
            ViewUtil.setVisible(findViewById<TextView>(R.id.tv_manager_money), false)
        }
        findViewById<InputViewClick>(R.id.input_order_id).setContent(mOrderId)
        // Caps the other amount at 10 characters, with DecimalDigitsInputFilter built with 2.
        findViewById<EditText>(R.id.etInputMoney).filters = arrayOf<InputFilter>(DecimalDigitsInputFilter(2), InputFilter.LengthFilter(10))
        findViewById<InputViewEditV2>(R.id.input_free_price).setTypeNum()
        findViewById<InputViewEditV2>(R.id.input_free_price).setTitle(R.drawable.ship_money_icon)
        findViewById<InputViewEditV2>(R.id.input_free_price).setContentHint("请输入")
        // The trailing "0" is passed as given. The reply arrives asynchronously in
        // onCarrierPayApplyMoneyDetail.
        viewModel?.carrierPayApplyMoneyDetail(mDetailId, payNodeType, payNo, "0")
        ViewUtil.setVisible(findViewById<InputViewClick>(R.id.input_v2_amount_paid), false)
        // Every edit to the fee or the other amount recomputes the estimate straight away.
        findViewById<InputViewEditV2>(R.id.input_free_price).setListener(object : InputViewEditV2.Listener() {
            override fun onTextChanged(viewId: Int, view: InputViewEditV2, text: String) {
                countManagerMoney()
            }
        })
        findViewById<EditText>(R.id.etInputMoney).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }


            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                countManagerMoney()
            }

        })
    }

    private fun countManagerMoney() {
        val freeMoney = findViewById<InputViewEditV2>(R.id.input_free_price).getContent()
        var otherFee = findViewById<EditText>(R.id.etInputMoney).getText().toString()
        // An empty field counts as zero, so clearing the fee shows an estimate based only on the
        // other amount.
        val safeFreeMoney = if (freeMoney.isNullOrEmpty()) {
            "0.0"
        } else {
            freeMoney
        }
        // When the flag is "0", the other amount is ignored even if text is still in its hidden
        // field. Switching the radio therefore changes the estimate without clearing the input.
        val safeOtherFee = if (otherFee.isNullOrEmpty() || TextUtils.equals(otherMoneyFlag, "0")) {
            "0.0"
        } else {
            otherFee
        }
        // manageFeeMoney=(freeMoney+otherFee)/(1-manageFeeRate)*manageFeeRate
        val netRate = 1 - StringUtil.toDoubleRoundDown(enterprisesManageFeeRate, 4) * 0.01
        // A rate of "100" gives netRate 0. Returning early avoids dividing by zero and leaves the
        // previous label text unchanged.
        if (netRate == 0.0) {
            return
        }
        // Grosses the net amounts up so the fee is a share of the total. Example: rate "6", fee
        // 100, no other fee: netRate = 0.94, grossMoney ≈ 106.383, fee ≈ 6.383, shown as "6.38".
        val grossMoney = NumUtil.div(
            StringUtil.toDoubleRoundDown(safeFreeMoney, 4) + StringUtil.toDoubleRoundDown(safeOtherFee, 4),
            netRate,
            4
        )
        // Turns the percentage into a fraction, for example "6" becomes 0.06.
        val manageFeeRate =
            NumUtil.mul(StringUtil.toDoubleRoundDown(enterprisesManageFeeRate, 4), 0.01)
        val manageFeeMoney = grossMoney * manageFeeRate
        // Drops trailing zeros and rounds half up to two places: 6.383 shows as "6.38", 5.0 as "5"
        // and 2.005 as "2.01".
        val format = DecimalFormat("0.##")
        format.roundingMode = RoundingMode.HALF_UP
        findViewById<TextView>(R.id.tv_manager_money).setText("预计管理费" + format.format(manageFeeMoney) + "元")
    }

    override fun onSingleClick(v: View) {
        super.onSingleClick(v)
        when (v.id) {
            R.id.btn_commit -> {
                // The other amount is required only while the "has other fee" radio is selected.
                if (TextUtils.equals(otherMoneyFlag, "1") && TextUtils.isEmpty(findViewById<EditText>(R.id.etInputMoney).text.toString().trim())) {
                    showToast("请输入其他金额")
                    return
                }

                // The fee amount is always required. Its maximum is shown only as a hint and is
                // not checked here.
                val carrierPayApplyMoney = findViewById<InputViewEditV2>(R.id.input_free_price).content
                if (TextUtils.isEmpty(carrierPayApplyMoney.trim())) {
                    showToast("请输入费用金额")
                    return
                }
                // "3" and payType "0" are fixed values for this screen. The other amount is sent
                // as typed even when the flag is "0".
                val request = ReqCarrierPayApplyMoney(
                    mDetailId,
                    "3",
                    findViewById<WaybillRemarkView>(R.id.view_remark).getRemarkText(),
                    otherMoneyFlag,
                    findViewById<EditText>(R.id.etInputMoney).getText().toString().trim(),
                    findViewById<InputViewEditV2>(R.id.input_free_price).getContent().trim(),
                    findViewById<InputViewEditV1>(R.id.input_oil_money).getContent(),
                    payType = "0",
                    payNo = detail?.payNo,
                )
                // The view model reports success through onCommitFreeApplySuccess. No failure
                // handler appears in this class.
                viewModel?.commitFreeApply(request)
            }
        }
    }

    @LiveDataMatch
    fun onCommitFreeApplySuccess() {
        // The event lets other screens listening on the bus react to the new application before
        // this one closes.
        RxBusEventManager.postEvent(EventWaybillPayApplySuccess())
        Toast.makeText(this, "申请成功", Toast.LENGTH_LONG).show()
        finish()
    }

    @LiveDataMatch
    fun onCarrierPayApplyMoneyDetail(item: RspCarrierPayApplyMoneyDetail) {
        findViewById<TextView>(R.id.btn_commit).isEnabled = true
        detail = item
        findViewById<InputViewClick>(R.id.input_v2_amount_paid).setContent(item.settleAllMoney)
        findViewById<AppToolber>(R.id.toolbar_free_apply).setTitle("新增卸货费")
        findViewById<InputViewClick>(R.id.input_free_type).setContent(item.payNodeTypeName)
        // A zero amount (formatted "0.00") leaves the field empty so the hint shows, instead of
        // prefilling 0.00.
        if (!TextUtils.equals("0.00", StringUtil.toDoubleRoundDownString(item.payMoney))) {
            findViewById<InputViewEditV2>(R.id.input_free_price).setContent(StringUtil.toDoubleRoundDownString(item.payMoney))
        }

        // A non-empty handleContent means an earlier application was sent back, so its reason is
        // shown above the form.
        if (item.handleContent.isNotEmpty()) {
            findViewById<TextView>(R.id.tv_no_pass).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_no_pass).text = "打回原因：${item.handleContent}"
        } else {
            findViewById<TextView>(R.id.tv_no_pass).visibility = View.GONE
            findViewById<TextView>(R.id.tv_no_pass).text = ""
        }
        // The server's flag replaces the local one, and null or empty falls back to "0".
        this.otherMoneyFlag = item.otherMoneyFlag
        if (otherMoneyFlag.isNullOrEmpty()) {
            otherMoneyFlag = "0"
        }
        if (TextUtils.equals(otherMoneyFlag, "0")) {
            // If this changes the radio state, its listener recomputes the estimate while the rate
            // is still from before. The server's fee text set further down then overwrites that
            // label.
            findViewById<RadioButton>(R.id.radioNoHaveFee).isChecked = true
            findViewById<RelativeLayout>(R.id.rlOtherFee).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.ly_free_other_tip).visibility = View.GONE
        } else if (TextUtils.equals(otherMoneyFlag, "1")) {
            findViewById<RadioButton>(R.id.radioHaveFee).isChecked = true
            // Setting the text fires afterTextChanged, which also recomputes the estimate before
            // the server values below are applied.
            findViewById<EditText>(R.id.etInputMoney).setText(Editable.Factory.getInstance().newEditable(item.noTaxOtherMoney))
            findViewById<RelativeLayout>(R.id.rlOtherFee).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.ly_free_other_tip).visibility = View.VISIBLE
        }
        // Shows the limit as hint text, for example "(最多可申请500元)" when maxApplyMoney is "500".
        if (item.maxApplyMoney.isNotEmpty()) {
            findViewById<InputViewEditV2>(R.id.input_free_price).setTvHintContent("(最多可申请${item.maxApplyMoney}元)")
        } else {
            findViewById<InputViewEditV2>(R.id.input_free_price).setTvHintContent("")
        }
        // The server-computed fee is shown first. Later edits replace it with the local estimate
        // based on the rate stored on the next line.
        findViewById<TextView>(R.id.tv_manager_money).setText("预计管理费" + item.enterprisesManageFee + "元")
        enterprisesManageFeeRate = item.enterprisesManageFeeRate
        // With oilFlag "0", the oil row starts disabled and styled as a button, and addOilButton
        // decides whether it is shown. Tapping the title turns it into an editable amount, and
        // tapping the right image turns it back.
        if (item.oilFlag == "0") {
            val inputViewEditV1 = findViewById<InputViewEditV1>(R.id.input_oil_money)
            inputViewEditV1.setTypeNum()
            ViewUtil.setVisible(inputViewEditV1, item.addOilButton)
            inputViewEditV1.isEnabled = false
            ViewUtil.setGradientShape(inputViewEditV1.getTvTitle(), ContextCompat.getColor(this, R.color.color_87A3FF), ContextCompat.getColor(this, R.color.color_556CF0), null, 3f)
            inputViewEditV1.getTvTitle().setTextColor(ContextCompat.getColor(this, R.color.white))
            inputViewEditV1.setListener(object : InputViewEditV1.Listener() {
                override fun onClickTitle(viewId: Int, view: InputViewEditV1) {
                    super.onClickTitle(viewId, view)
                    inputViewEditV1.isEnabled = true
                    inputViewEditV1.setTitle("含油品金额(元)")
                    inputViewEditV1.setTitleRightImg(ContextCompat.getDrawable(this@WaybillFreeDischargeApplySailAddNewActivity, R.drawable.order_clear_oil))
                    ViewUtil.setGradientShape(inputViewEditV1.getTvTitle(), ContextCompat.getColor(this@WaybillFreeDischargeApplySailAddNewActivity, R.color.white), ContextCompat.getColor(this@WaybillFreeDischargeApplySailAddNewActivity, R.color.white), null, 3f)
                    inputViewEditV1.getTvHintTextView().text = "请输入"
                    inputViewEditV1.getTvTitle().setTextColor(ContextCompat.getColor(this@WaybillFreeDischargeApplySailAddNewActivity, R.color.text_33))
                }

                override fun onClickTitleRight(viewId: Int, view: InputViewEditV1) {
                    super.onClickTitleRight(viewId, view)
                    inputViewEditV1.isEnabled = false
                    inputViewEditV1.setTitle("申请油品")
                    inputViewEditV1.getTvHintTextView().text = ""
                    // Clearing the content here means that cancelling the oil entry sends an empty
                    // oil amount on submit.
                    inputViewEditV1.findViewById<InputViewEditV1>(R.id.input_oil_money).setContent("")
                    inputViewEditV1.setTitleRightImg(null)
                    ViewUtil.setGradientShape(inputViewEditV1.getTvTitle(), ContextCompat.getColor(this@WaybillFreeDischargeApplySailAddNewActivity, R.color.color_87A3FF), ContextCompat.getColor(this@WaybillFreeDischargeApplySailAddNewActivity, R.color.color_556CF0), null, 3f)
                    inputViewEditV1.getTvTitle().setTextColor(ContextCompat.getColor(this@WaybillFreeDischargeApplySailAddNewActivity, R.color.white))
                }

                override fun onTextChanged(viewId: Int, view: InputViewEditV1, s: String) {
                }
            })
        } else if (item.oilFlag == "1") {
            findViewById<InputViewEditV1>(R.id.input_oil_money).setTitle("油品金额(元)")
            findViewById<InputViewEditV1>(R.id.input_oil_money).setContent(item.oilMoney)
            val inputViewEditV1 = findViewById<InputViewEditV1>(R.id.input_oil_money)
            ViewUtil.setVisible(inputViewEditV1, true)
        }
    }

    companion object {

        private const val EXTRA_WAYBILL_ORDER_ID = "extra_waybill_order_id"
        private const val EXTRA_WAYBILL_DETAIL_ID = "extra_waybill_detail_id"
        private const val EXTRA_WAYBILL_PAYNODETYPE = "extra_waybill_payNodeType"
        private const val EXTRA_WAYBILL_PAYNO = "extra_waybill_payNo"

        @JvmStatic
        fun start(context: Context?, orderId: String, detailId: String, payNodeType: String, payNo: String?) {
            if (context == null) {
                return
            }
            val starter = Intent(context, WaybillFreeDischargeApplySailAddNewActivity::class.java)
            starter.putExtra(EXTRA_WAYBILL_ORDER_ID, orderId)
            starter.putExtra(EXTRA_WAYBILL_DETAIL_ID, detailId)
            starter.putExtra(EXTRA_WAYBILL_PAYNODETYPE, payNodeType)
            starter.putExtra(EXTRA_WAYBILL_PAYNO, payNo)
            context.startActivity(starter)
        }
    }
}
