/*
 * Runs the screen where a carrier applies for a fee on one waybill detail. initData asks the view
 * model for the apply detail, and the @LiveDataMatch callback onCarrierPayApplyMoneyDetail then
 * fills the form, keeps the detail and the management fee rate, and enables the commit button.
 * After that, typing in the fee field recomputes the estimated management fee from the kept rate.
 * Commit builds a ReqCarrierPayApplyMoney and sends it through commitFreeApply; on success an
 * event is posted, a toast is shown and the screen closes. start launches the screen with order
 * id, detail id, pay node type and pay number as intent extras.
 */
package com.zalravo.shipping.waybill.module.operate

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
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
import com.zalravo.comm.utils.ex.setGradientShape
import com.zalravo.comm.utils.ex.setVisible
import com.zalravo.comm.utils.ex.toDoubleRoundDown
import com.zalravo.comm.widget.inputv2.InputViewClick
import com.zalravo.shipping.waybill.R
import com.zalravo.shipping.waybill.event.EventWaybillPayApplySuccess
import com.zalravo.shipping.waybill.module.operate.model.WaybillFreeApplyModel
import com.zalravo.shipping.waybill.module.operate.widget.WaybillRemarkView
import com.zalravo.shipping.waybill.req.ReqCarrierPayApplyMoney
import com.zalravo.shipping.waybill.req.RspCarrierPayApplyMoneyDetail
import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * 申请费用
 */
class WaybillFreeApplySailAddNewActivity :
    BaseActivity<WaybillFreeApplyModel>() {
    /**
     * Read lazily from the launching intent, and an absent or null extra becomes an empty string.
     * Only shown in the order id field.
     */
    private val mOrderId: String by lazy { intent.getStringExtra(EXTRA_WAYBILL_ORDER_ID) ?: "" }

    private val mDetailId: String by lazy { intent.getStringExtra(EXTRA_WAYBILL_DETAIL_ID) ?: "" }

    /**
     * Passed with payNo to the detail request in initData.
     */
    private val payNodeType: String by lazy { intent.getStringExtra(EXTRA_WAYBILL_PAYNODETYPE) ?: "" }

    /**
     * Comes from the intent and is used only for the detail request; commit sends the payNo of the
     * loaded detail instead.
     */
    private val payNo: String by lazy { intent.getStringExtra(EXTRA_WAYBILL_PAYNO) ?: "" }

    /**
     * Null until the detail response arrives; commit reads its payNo.
     */
    private var detail: RspCarrierPayApplyMoneyDetail? = null

    /**
     * Percentage text from the detail response, empty until it arrives; the fee listener
     * multiplies it by 0.01, so "6" means 6%.
     */
    var enterprisesManageFeeRate: String = ""

    override fun getLayout() = R.layout.waybill_free_apply_add_activity

    override fun bindView(bundle: Bundle?) {
        bindClickEvent(findViewById<TextView>(R.id.btn_commit))
        // Stays disabled until onCarrierPayApplyMoneyDetail enables it, so commit cannot run
        // before detail is set.
        findViewById<TextView>(R.id.btn_commit).isEnabled = false
    }

    override fun initData() {
        findViewById<InputViewEditV2>(R.id.input_free_price).setTypeNum()
        findViewById<InputViewEditV2>(R.id.input_free_price).setContentHint("请输入")
        findViewById<InputViewEditV2>(R.id.input_free_price).setTitle(R.drawable.ship_money_icon)
        findViewById<InputViewClick>(R.id.input_order_id).setContent(mOrderId)

        // The management fee line is hidden unless the login userType is "16" or "5".
        if (!TextUtils.equals(
                "16",
                CommServer.getUserServer().login.userType
            ) && !TextUtils.equals(
                "5",
                CommServer.getUserServer().login.userType
            )
        ) {
            findViewById<TextView>(R.id.tv_manager_money).setVisible(false)
        }
        getViewModel()?.carrierPayApplyMoneyDetail(mDetailId, payNodeType, payNo, "0")


        findViewById<InputViewEditV2>(R.id.input_free_price).setListener(object :
            InputViewEditV2.Listener() {
            override fun onTextChanged(viewId: Int, view: InputViewEditV2, s: String) {
                val fee = findViewById<InputViewEditV2>(R.id.input_free_price).content

                // On an empty field the last shown estimate stays, at first the server's
                // enterprisesManageFee text.
                if (TextUtils.isEmpty(fee)) return
                // The entered fee is treated as the amount left after the management fee: gross =
                // fee / (1 - rate%), and the fee shown is gross * rate%. Example: rate "6" and fee
                // 94 give 0.94, then 94 / 0.94 = 100, then 100 * 0.06 = 6.
                val manageFeeRate = 1 - enterprisesManageFeeRate.toDoubleRoundDown(4) * 0.01
                // A rate of 100 would make the divisor zero, so the estimate is not updated.
                if (manageFeeRate == 0.0) return
                val ret =
                    NumUtil.div(fee.toDoubleRoundDown(4), manageFeeRate, 4) * enterprisesManageFeeRate.toDoubleRoundDown(4) * 0.01
                // Keeps at most two decimals and drops trailing zeros, so 6.0 shows as "6" and
                // 12.5 as "12.5".
                val df = DecimalFormat("0.##")
                df.roundingMode = RoundingMode.HALF_UP;
                findViewById<TextView>(R.id.tv_manager_money).text = "预计管理费${df.format(ret)}元"
            }

        })

    }

    override fun onSingleClick(v: View) {
        super.onSingleClick(v)
        when (v.id) {
            R.id.btn_commit -> {
                val fee = findViewById<InputViewEditV2>(R.id.input_free_price).content
                // A fee of only spaces counts as empty: a toast is shown and nothing is sent.
                if (TextUtils.isEmpty(fee.trim())) {
                    showToast("费用金额")
                    return
                }
                // The fee is sent trimmed and the oil amount exactly as entered, which is empty
                // after the oil entry is cleared. payNo comes from the loaded detail.
                val money = ReqCarrierPayApplyMoney(
                    mDetailId,
                    "2",
                    findViewById<WaybillRemarkView>(R.id.view_remark).getRemarkText(),
                    null,
                    null,
                    findViewById<InputViewEditV2>(R.id.input_free_price).content.trim(),
                    findViewById<InputViewEditV1>(R.id.input_oil_money).content,
                    null,
                    null,
                    null,
                    null,
                    "0",
                    detail?.payNo,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null
                )

                // On success the view model answers through onCommitFreeApplySuccess.
                getViewModel()?.commitFreeApply(money)
            }
        }
    }

    /**
     * Posts EventWaybillPayApplySuccess before finishing, so subscribers hear of the new
     * application.
     */
    @LiveDataMatch
    fun onCommitFreeApplySuccess() {
        RxBusEventManager.postEvent(EventWaybillPayApplySuccess())
        Toast.makeText(this, "申请成功", Toast.LENGTH_LONG).show()
        finish()
    }


    /**
     * Runs when the detail request returns. It enables commit and fills the form from the
     * response.
     */
    @LiveDataMatch
    fun onCarrierPayApplyMoneyDetail(data: RspCarrierPayApplyMoneyDetail) {
        findViewById<TextView>(R.id.btn_commit).isEnabled = true
        detail = data
        findViewById<InputViewClick>(R.id.input_free_type_add).setContent(data.payNodeTypeName)
        // When handleContent is non-empty, the rejection reason is shown. Otherwise the view is
        // hidden and its text cleared.
        if (data.handleContent.isNotEmpty()) {
            findViewById<TextView>(R.id.tv_no_pass).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_no_pass).text = "打回原因：" + data.handleContent
        } else {
            findViewById<TextView>(R.id.tv_no_pass).visibility = View.GONE
            findViewById<TextView>(R.id.tv_no_pass).text = ""
        }
        // Shows the maximum amount that can be applied for next to the fee field, or clears the
        // hint when the server sends none.
        if (data.maxApplyMoney.isNotEmpty()) {
            findViewById<InputViewEditV2>(R.id.input_free_price).setTvHintContent("(最多可申请" + data.maxApplyMoney + "元)")
        } else {
            findViewById<InputViewEditV2>(R.id.input_free_price).setTvHintContent("")
        }

        // The server's fee estimate is shown first, and the local estimate replaces it once a fee
        // is typed.
        findViewById<TextView>(R.id.tv_manager_money).text =
            "预计管理费${data.enterprisesManageFee}元"
        // Must be set before the user types, because the fee listener reads this rate on every
        // change.
        enterprisesManageFeeRate = data.enterprisesManageFeeRate

        // For "0", the oil field starts disabled and styled as a gradient button that the user can
        // switch into an input. For "1", it shows the server's fixed oil amount. Any other value
        // leaves the field as laid out.
        when (data.oilFlag) {
            "0" -> {
                val v = findViewById<InputViewEditV1>(R.id.input_oil_money)
                v.setTypeNum()
                // Under "0" the oil field is visible only when addOilButton allows it.
                v.setVisible(data.addOilButton)
                v.isEnabled = false
                v.tvTitle.setGradientShape(
                    ContextCompat.getColor(this, R.color.color_87A3FF),
                    ContextCompat.getColor(this, R.color.color_556CF0),
                    null,
                    3f
                )
                v.tvTitle.setTextColor(ContextCompat.getColor(this, R.color.white))

                v.setListener(object : InputViewEditV1.Listener() {
                    override fun onTextChanged(viewId: Int, view: InputViewEditV1, s: String) {

                    }

                    // A tap on the title turns the button into an input. It enables the field,
                    // sets the input title, adds the right-hand clear image and switches to a
                    // white background with dark text.
                    override fun onClickTitle(viewId: Int, view: InputViewEditV1) {
                        super.onClickTitle(viewId, view)
                        v.isEnabled = true
                        v.title = "含油品金额(元)"
                        v.setTitleRightImg(
                            ContextCompat.getDrawable(
                                this@WaybillFreeApplySailAddNewActivity, R.drawable.order_clear_oil
                            )
                        )
                        v.tvTitle.setGradientShape(
                            ContextCompat.getColor(this@WaybillFreeApplySailAddNewActivity, R.color.white),
                            ContextCompat.getColor(this@WaybillFreeApplySailAddNewActivity, R.color.white),
                            null,
                            3f
                        )
                        v.tvHintTextView.text = "请输入"
                        v.tvTitle.setTextColor(
                            ContextCompat.getColor(
                                this@WaybillFreeApplySailAddNewActivity,
                                R.color.text_33
                            )
                        )
                    }

                    // A tap on the right-hand image reverts to the button. It disables the field,
                    // clears the entered amount so commit sends an empty oil value, removes the
                    // image and restores the gradient style.
                    override fun onClickTitleRight(viewId: Int, view: InputViewEditV1) {
                        super.onClickTitleRight(viewId, view)
                        v.isEnabled = false
                        v.title = "申请油品"
                        v.tvHintTextView.text = ""
                        v.findViewById<InputViewEditV1>(R.id.input_oil_money).content = ""
                        v.setTitleRightImg(null)
                        v.tvTitle.setGradientShape(
                            ContextCompat.getColor(this@WaybillFreeApplySailAddNewActivity, R.color.color_87A3FF),
                            ContextCompat.getColor(this@WaybillFreeApplySailAddNewActivity, R.color.color_556CF0),
                            null,
                            3f
                        )
                        v.tvTitle.setTextColor(
                            ContextCompat.getColor(
                                this@WaybillFreeApplySailAddNewActivity,
                                R.color.white
                            )
                        )
                    }
                })
            }
            "1" -> {
                // Under "1" the title and content come from the server. This branch does not
                // change the enabled state.
                findViewById<InputViewEditV1>(R.id.input_oil_money).title = "油品金额(元)"
                findViewById<InputViewEditV1>(R.id.input_oil_money).content = data.oilMoney
                val v = findViewById<InputViewEditV1>(R.id.input_oil_money)
                v.setVisible(true)
            }
        }

    }

    companion object {
        private const val EXTRA_WAYBILL_ORDER_ID = "extra_waybill_order_id"
        private const val EXTRA_WAYBILL_DETAIL_ID = "extra_waybill_detail_id"
        private const val EXTRA_WAYBILL_PAYNODETYPE = "extra_waybill_payNodeType"
        private const val EXTRA_WAYBILL_PAYNO = "extra_waybill_payNo"

        /**
         * With a null context the call returns without starting anything. A null payNo is stored
         * as a null extra and read back as an empty string.
         */
        @JvmStatic
        fun start(
            context: Context?, orderId: String, detailId: String, payNodeType: String,
            payNo: String?
        ) {
            if (context == null) {
                return
            }
            val intent = Intent(context, WaybillFreeApplySailAddNewActivity::class.java)
            intent.putExtra(EXTRA_WAYBILL_ORDER_ID, orderId)
            intent.putExtra(EXTRA_WAYBILL_DETAIL_ID, detailId)
            intent.putExtra(EXTRA_WAYBILL_PAYNODETYPE, payNodeType)
            intent.putExtra(EXTRA_WAYBILL_PAYNO, payNo)
            context.startActivity(intent)
        }
    }
}
