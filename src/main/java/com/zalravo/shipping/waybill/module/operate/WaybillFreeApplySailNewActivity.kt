/*
 * Shows and submits a fee application for one waybill payment node. start() packs the order id,
 * detail id, node type and payNo into the intent, and lazy properties read them back, using "" for
 * any missing extra. initData asks the view model for the payment detail, which the annotated
 * onCarrierPayApplyMoneyDetail uses to fill the form, store detail and the fee rate, and enable
 * commit. Clicking commit checks the fee, builds ReqCarrierPayApplyMoney from the form and detail,
 * and passes it to the view model. onCommitFreeApplySuccess then posts a success event and closes
 * the screen.
 */
package com.zalravo.shipping.waybill.module.operate

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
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
import com.zalravo.shipping.waybill.R
import com.zalravo.shipping.waybill.event.EventWaybillPayApplySuccess
import com.zalravo.shipping.waybill.module.operate.model.WaybillFreeApplyModel
import com.zalravo.shipping.waybill.req.ReqCarrierPayApplyMoney
import com.zalravo.shipping.waybill.req.RspCarrierPayApplyMoneyDetail
import kotlinx.android.synthetic.main.waybill_free_apply_activity.*

import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * 功能描述：费用申请
 */
class WaybillFreeApplySailNewActivity : BaseActivity<WaybillFreeApplyModel>() {

    companion object {
        private const val EXTRA_WAYBILL_ORDER_ID = "extra_waybill_order_id"
        private const val EXTRA_WAYBILL_DETAIL_ID = "extra_waybill_detail_id"
        private const val EXTRA_WAYBILL_PAYNODETYPE = "extra_waybill_payNodeType"
        private const val EXTRA_WAYBILL_PAYNO = "extra_waybill_payNo"

        @JvmStatic
        fun start(context: Context?, orderId: String, detailId: String, payNodeType: String, payNo: String?) {
            // A null context returns without starting anything. payNo may be null; the lazy payNo
            // property then reads it back as "".
            if (context == null) {
                return
            }
            val intent = Intent(context, WaybillFreeApplySailNewActivity::class.java)
            intent.putExtra(EXTRA_WAYBILL_ORDER_ID, orderId)
            intent.putExtra(EXTRA_WAYBILL_DETAIL_ID, detailId)
            intent.putExtra(EXTRA_WAYBILL_PAYNODETYPE, payNodeType)
            intent.putExtra(EXTRA_WAYBILL_PAYNO, payNo)
            context.startActivity(intent)
        }
    }

    /**
     * Being lazy, each extra is read from the intent on first access rather than at construction.
     */
    private val orderId: String by lazy { intent.getStringExtra(EXTRA_WAYBILL_ORDER_ID) ?: "" }

    private val detailId: String by lazy { intent.getStringExtra(EXTRA_WAYBILL_DETAIL_ID) ?: "" }

    private val payNodeType: String by lazy { intent.getStringExtra(EXTRA_WAYBILL_PAYNODETYPE) ?: "" }

    private val payNo: String by lazy { intent.getStringExtra(EXTRA_WAYBILL_PAYNO) ?: "" }

    /**
     * Stays null until the detail arrives, so commit's oil check and payNo lookup depend on that
     * callback having run.
     */
    private var detail: RspCarrierPayApplyMoneyDetail? = null
    /**
     * Percentage string written by onCarrierPayApplyMoneyDetail and read by the fee text listener:
     * "5" means 5%.
     */
    var enterprisesManageFeeRate = ""
    override fun getLayout(): Int {
        return R.layout.waybill_free_apply_activity
    }

    override fun bindView(savedInstanceState: Bundle?) {
        bindClickEvent(btn_commit)
        // Re-enabled only in onCarrierPayApplyMoneyDetail, so commit cannot run before detail is
        // set.
        btn_commit.isEnabled = false
        input_free_price.setContentHint("请输入")
        input_free_price.setTypeNum()
        input_free_price.setTitle(R.drawable.ship_money_icon)
    }

    override fun initData() {
        val loginBean = CommServer.getUserServer().login
        // 管理费只对用户类型 16 和 5 显示
        if (!TextUtils.equals("16", loginBean.userType)
                && !TextUtils.equals("5", loginBean.userType)) {
            // For any other user type the estimate text is still updated below, but stays hidden.
            ViewUtil.setVisible(tv_manager_money, false)
        }

        input_order_id.setContent(orderId)
        // The detail returned here is the one handled by onCarrierPayApplyMoneyDetail.
        viewModel?.carrierPayApplyMoneyDetail(detailId, payNodeType, payNo, "0")
        input_free_price.setListener(object : InputViewEditV2.Listener() {
            override fun onTextChanged(vid: Int, view: InputViewEditV2, value: String) {
                val txt = input_free_price.content
                // Clearing the input leaves the last estimate on screen unchanged.
                if (TextUtils.isEmpty(txt)) return
                // The entered amount is treated as what remains after the fee. For rate "5" and
                // fee 95, factoring is 0.95, require is 95 / 0.95 = 100, and manageFee is 100 × 5
                // × 0.01 = 5.
                val factoring = 1 - StringUtil.toDoubleRoundDown(enterprisesManageFeeRate, 4) * 0.01
                // A rate of 100 makes factoring 0, and this return keeps the division below from
                // running.
                if (factoring == 0.0) return
                val require = NumUtil.div(StringUtil.toDoubleRoundDown(txt, 4), factoring, 4)
                val manageFee = require * StringUtil.toDoubleRoundDown(enterprisesManageFeeRate, 4) * 0.01
                // "0.##" with HALF_UP keeps at most two decimals and drops trailing zeros, so 5.0
                // prints as "5".
                val df = DecimalFormat("0.##")
                df.roundingMode = RoundingMode.HALF_UP
                tv_manager_money.text = "预计管理费${df.format(manageFee)}元"
            }
        })
    }

    override fun onSingleClick(v: View) {
        super.onSingleClick(v)
        if (v.id == R.id.btn_commit) {
            // The fee is taken as typed, and only empty or null input is rejected here.
            val fee = input_free_price.content
            if (fee.isNullOrEmpty()) {
                showDialogToast("费用金额不能为空！")
                return
            }
            if (TextUtils.equals("1", detail?.oilFlag)) {
                // With oilFlag "1" the fee may not fall below the detail's oil amount. A missing
                // or empty oilMoney counts as 0.
                if (fee.toDouble() < (detail?.oilMoney?.toDoubleOrNull() ?: 0.0)) {
                    showDialogToast("费用金额不得低于油品金额！")
                    return
                }
            }
            val remark = view_remark.getRemarkText()
            // This is empty when the oil field was never opened or was cleared with its right-side
            // image.
            val oilMoney = input_oil_money.content
            // Arguments are positional. The fee, oil amount and remark come from the form, and
            // payNo comes from the loaded detail, not from the intent extra.
            val req = ReqCarrierPayApplyMoney(
                    detailId,
                    payNodeType,
                    remark,
                    null,
                    null,
                    fee,
                    oilMoney,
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
            viewModel?.commitFreeApply(req)
        }
    }

    @LiveDataMatch
    fun onCommitFreeApplySuccess() {
        // Listeners for EventWaybillPayApplySuccess are notified before the toast shows and the
        // screen finishes.
        RxBusEventManager.postEvent(EventWaybillPayApplySuccess())
        Toast.makeText(this, "申请成功", Toast.LENGTH_LONG).show()
        finish()
    }

    @LiveDataMatch
    fun onCarrierPayApplyMoneyDetail(data: RspCarrierPayApplyMoneyDetail) {
        // Commit becomes usable only once the detail is loaded.
        btn_commit.isEnabled = true
        detail = data
        toolbar_free_apply.setTitle("${data.payNodeTypeName}申请")
        input_free_type.setContent(data.payNodeTypeName)
        input_free_price.content = StringUtil.toDoubleRoundDownString(data.payMoney)
        // The rate is stored only after the amount is prefilled. The estimate shown here comes
        // from the server's enterprisesManageFee, not from the listener's formula.
        tv_manager_money.text = "预计管理费${StringUtil.toDoubleRoundDownString(data.enterprisesManageFee)}元"
        enterprisesManageFeeRate = data.enterprisesManageFeeRate
        // A non-empty handleContent is shown as the rejection reason. Otherwise the line is hidden
        // and its text cleared so no old reason remains.
        if (data.handleContent.isNotEmpty()) {
            tv_no_pass.visibility = View.VISIBLE
            tv_no_pass.text = "打回原因：${data.handleContent}"
        } else {
            tv_no_pass.visibility = View.GONE
            tv_no_pass.text = ""
        }
        input_amount_paid.setContent(data.settleAllMoney)
        // A maximum amount takes priority for the hint. The oil hint shows only when there is no
        // maximum and oilFlag is "1".
        if (data.maxApplyMoney.isNotEmpty()) {
            input_free_price.setTvHintContent("(最多可申请${data.maxApplyMoney}元)")
        } else {
            if (TextUtils.equals("1", detail?.oilFlag)) {
                input_free_price.setTvHintContent("不得低于油品金额")
            } else {
                input_free_price.setTvHintContent("")
            }
        }
        // With "0" the oil field acts as an optional add-on button, and with "1" it shows a given
        // oil amount. Any other value leaves the field as the layout defines it.
        when (data.oilFlag) {
            "0" -> {
                input_oil_money.setTypeNum()
                // The field is shown only when addOilButton is true, and it starts disabled so
                // nothing can be typed until the title is tapped.
                ViewUtil.setVisible(input_oil_money, data.addOilButton)
                input_oil_money.isEnabled = false
                ViewUtil.setGradientShape(input_oil_money.tvTitle, ContextCompat.getColor(this, R.color.color_87A3FF), ContextCompat.getColor(this, R.color.color_556CF0), null, 3f)
                input_oil_money.tvTitle.setTextColor(ContextCompat.getColor(this, R.color.white))

                input_oil_money.setListener(object : InputViewEditV1.Listener() {
                    // Tapping the title turns the button into an editable amount field and shows a
                    // clear image on the right.
                    override fun onClickTitle(vid: Int, view: InputViewEditV1) {
                        super.onClickTitle(vid, view)
                        input_oil_money.isEnabled = true
                        input_oil_money.setTitle("含油品金额(元)")
                        input_oil_money.setTitleRightImg(ContextCompat.getDrawable(this@WaybillFreeApplySailNewActivity, R.drawable.order_clear_oil))
                        ViewUtil.setGradientShape(input_oil_money.tvTitle, ContextCompat.getColor(this@WaybillFreeApplySailNewActivity, R.color.white), ContextCompat.getColor(this@WaybillFreeApplySailNewActivity, R.color.white), null, 3f)
                        input_oil_money.tvHintTextView.text = "请输入"
                        input_oil_money.tvTitle.setTextColor(ContextCompat.getColor(this@WaybillFreeApplySailNewActivity, R.color.text_33))
                    }

                    // The clear image restores the button look and empties the content, so commit
                    // then sends an empty oil amount.
                    override fun onClickTitleRight(vid: Int, view: InputViewEditV1) {
                        super.onClickTitleRight(vid, view)
                        input_oil_money.isEnabled = false
                        input_oil_money.setTitle("申请油品")
                        input_oil_money.tvHintTextView.text = ""
                        input_oil_money.content = ""
                        input_oil_money.setTitleRightImg(null)
                        ViewUtil.setGradientShape(input_oil_money.tvTitle, ContextCompat.getColor(this@WaybillFreeApplySailNewActivity, R.color.color_87A3FF), ContextCompat.getColor(this@WaybillFreeApplySailNewActivity, R.color.color_556CF0), null, 3f)
                        input_oil_money.tvTitle.setTextColor(ContextCompat.getColor(this@WaybillFreeApplySailNewActivity, R.color.white))
                    }

                    override fun onTextChanged(vid: Int, view: InputViewEditV1, value: String) {

                    }
                })
            }
            "1" -> {
                // The detail's oilMoney becomes the field's content, which commit sends as
                // oilMoney. With this flag, commit also rejects any fee below it.
                input_oil_money.setTitle("油品金额(元)")
                input_oil_money.content = data.oilMoney
                ViewUtil.setVisible(input_oil_money, true)
            }
        }
    }
}
