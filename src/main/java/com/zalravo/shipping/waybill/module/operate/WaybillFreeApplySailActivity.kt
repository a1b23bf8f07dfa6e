/*
 * Runs the fee application form for one waybill payment node: it loads the node's payment detail,
 * lets the user enter an amount and optional oil, delivery time and settlement choices, and
 * submits them as a ReqCarrierPayApplyMoney. start() packs the ids into the Intent, and the lazy
 * fields read them back. initData() asks the view model for the detail, and
 * onCarrierPayApplyMoneyDetail then fills the form and enables the commit button. The settlement
 * popup, the bank list from onQueryBankSuccess and the commit handler share several fields:
 * detail, chooseFlag, selectDeliveryData, readPayType, enterprisesManageFeeRate and the popup's
 * bank-row views. A successful commit posts EventWaybillPayApplySuccess and closes the screen.
 */
package com.zalravo.shipping.waybill.module.operate

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.calvidor.lib.event.RxBusEventManager
import com.calvidor.lib.mvvm.annotation.LiveDataMatch
import com.calvidor.lib.ui.dialog.DialogBuilder
import com.zalravo.comm.CommServer
import com.zalravo.comm.config.HttpURLConfig
import com.zalravo.comm.http.entity.PageList
import com.zalravo.comm.pluginserver.AWisdomServer
import com.zalravo.comm.ui.BaseActivity
import com.zalravo.comm.ui.widget.InputViewEditV1
import com.zalravo.comm.ui.widget.InputViewEditV2
import com.zalravo.comm.util.TimePickerUtilV1
import com.zalravo.comm.utils.NumUtil
import com.zalravo.comm.utils.ex.setGradientShape
import com.zalravo.comm.utils.ex.setVisible
import com.zalravo.comm.utils.ex.toDoubleRoundDown
import com.zalravo.comm.utils.ex.toDoubleRoundDownString
import com.zalravo.comm.utils.imgloader.ImgUtil
import com.zalravo.comm.widget.inputv2.InputViewClick
import com.zalravo.shipping.waybill.R
import com.zalravo.shipping.waybill.event.EventWaybillPayApplySuccess
import com.zalravo.shipping.waybill.module.operate.model.WaybillFreeApplyModel
import com.zalravo.shipping.waybill.module.operate.widget.WaybillRemarkView
import com.zalravo.shipping.waybill.module.pick.widget.WayBillBankSelectDialog
import com.zalravo.shipping.waybill.req.PayType
import com.zalravo.shipping.waybill.req.ReqCarrierPayApplyMoney
import com.zalravo.shipping.waybill.req.RspBank
import com.zalravo.shipping.waybill.req.RspCarrierPayApplyMoneyDetail

import kotlinx.android.synthetic.main.waybill_free_apply_activity.*

import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// 费用申请
class WaybillFreeApplySailActivity: BaseActivity<WaybillFreeApplyModel>() {

    /**
     * Extra keys shared by start() and the lazy getters below, so both sides must use the same
     * constants.
     */
    companion object {
        private const val EXTRA_WAYBILL_ORDER_ID = "extra_waybill_order_id"

        private const val EXTRA_WAYBILL_DETAIL_ID = "extra_waybill_detail_id"

        private const val EXTRA_WAYBILL_PAYNODETYPE = "extra_waybill_payNodeType"

        private const val EXTRA_WAYBILL_NAME = "extra_waybill_payNodeTypeName"

        private const val EXTRA_WAYBILL_PAYNO = "extra_waybill_payNo"

        @JvmStatic
        fun start(context: Context?, orderId: String, detailId: String, payNodeType: String, payNodeTypeName: String,payNo : String?) {
            // With a null context nothing is started and no error is raised.
            context?: return
            val intent = Intent(context, WaybillFreeApplySailActivity::class.java)
            intent.putExtra(EXTRA_WAYBILL_ORDER_ID, orderId)
            intent.putExtra(EXTRA_WAYBILL_DETAIL_ID, detailId)
            intent.putExtra(EXTRA_WAYBILL_PAYNODETYPE, payNodeType)
            intent.putExtra(EXTRA_WAYBILL_NAME,payNodeTypeName)
            // A null payNo still goes through putExtra, and the payNo getter then reads it back as
            // an empty string.
            intent.putExtra(EXTRA_WAYBILL_PAYNO,payNo)
            context.startActivity(intent)
        }
    }

    /**
     * Each id is read once on first access, and a missing extra becomes an empty string rather
     * than null.
     */
    private val  mOrderId by lazy { intent.getStringExtra(EXTRA_WAYBILL_ORDER_ID)?:"" }
    private val  mDetailId by lazy{ intent.getStringExtra(EXTRA_WAYBILL_DETAIL_ID)?:"" }
    private val payNodeType by lazy { intent.getStringExtra(EXTRA_WAYBILL_PAYNODETYPE)?: "" } // 缴费节点类型
    private val payNodeTypeName by lazy { intent.getStringExtra(EXTRA_WAYBILL_NAME)?: "" } // 缴费节点类型名称
    private val payNo by lazy { intent.getStringExtra(EXTRA_WAYBILL_PAYNO) ?:"" }
    /**
     * Copied from the detail response. A value of "1" blocks the settlement popup and hides the
     * arrow on the pay-way field.
     */
    private var readPayType = "" //可支付类型
    var money = ""
    var detail : RspCarrierPayApplyMoneyDetail ?= null
    /**
     * 0 means nothing chosen yet, 1 means manual settlement and 3 means automatic settlement. It
     * is sent as the string payTypeFlag on commit.
     */
    private var chooseFlag : Int = 0

    /**
     * These are the bank-row views of the latest popup, kept as fields so the bank-list callback
     * can fill them in. They stay null until initPopWindow has run once.
     */
    private var llChooseBank: LinearLayout? = null
    private var viewLine2: View? = null
    private var tvBankInfo: TextView? = null
    private var ivBankIcon: ImageView? = null
    /**
     * Stays null unless the user picks a delivery time, and then reqTime is sent empty.
     */
    var selectDeliveryData : Date ?= null
    /**
     * A percentage string from the detail response, used by the live management-fee estimate.
     */
    var enterprisesManageFeeRate = ""

    override fun getLayout(): Int = R.layout.waybill_free_apply_activity

    override fun bindView(bundle: Bundle?) {
        bindClickEvent(btn_commit)
        // Commit stays disabled until onCarrierPayApplyMoneyDetail enables it, so detail is
        // normally set before a submit.
        btn_commit.isEnabled = false
        input_free_price.setTypeNum()
        input_free_price.setTitle(R.drawable.ship_money_icon)
    }

    override fun initData() {

        // The management-fee label stays visible only for user types "16" and "5".
        if(!TextUtils.equals("16", CommServer.getUserServer().login.userType) && !TextUtils.equals("5", CommServer.getUserServer().login.userType)){
            tv_manager_money.setVisible(false)
        }

       input_order_id.setContent(mOrderId)
       // Requests the payment detail for this node. The form is filled only when that detail
       // arrives.
       viewModel?.carrierPayApplyMoneyDetail(mDetailId, payNodeType, payNo, "0")
       // 管理费显示
        input_free_price.setListener(object : InputViewEditV2.Listener() {
            override fun onTextChanged(viewId: Int, view: InputViewEditV2, s: String) {
                // Reads the field's current content instead of the callback argument s.
                var content = findViewById<InputViewEditV2>(R.id.input_free_price).content
                // An empty amount returns early, so the label keeps its previous text.
                if(TextUtils.isEmpty(content)){
                    return
                }
                // Grosses the entered net amount up to a total and takes the fee as that total
                // times the rate. With rate 6 and amount 94: denominator 0.94, total 100, fee 6.
                val one = 1L
                val percentage = enterprisesManageFeeRate.toDoubleRoundDown(4)
                val denominator = one - percentage*0.01

                // A rate of exactly 100 would divide by zero, so the label is then left unchanged.
                if(denominator == 0.0){
                    return
                }

                val amount = content.toDoubleRoundDown(4)
                val total = NumUtil.div(amount,denominator,4)

                val resultDouble = total * percentage * 0.01
                // The fee is rounded half-up to at most two decimals: 6.125 shows as "6.13" and
                // 6.0 shows as "6".
                val df = DecimalFormat("0.##")
                df.roundingMode = RoundingMode.HALF_UP

                val result = df.format(resultDouble)
                findViewById<TextView>(R.id.tv_manager_money).text = "预计管理费"+result+"元"
            }
        })

        // This one node name is used as the title as is, and every other name gets "申请" appended.
        if(TextUtils.equals("新增船舶订金",payNodeTypeName)){
            toolbar_free_apply.setTitle(payNodeTypeName)
        }else{
            toolbar_free_apply.setTitle(payNodeTypeName + "申请")
        }
        input_choose_pay_way.setListener(object : InputViewClick.Listener() {
            override fun onClick(viewId: Int, view: InputViewClick, content: String) {
                // A read-only pay type ignores taps, so the popup never opens.
                if(TextUtils.equals("1",readPayType)){
                    return
                }
                initPopWindow(view)
            }
        })


        // The delivery-time picker is shown and wired only for payNodeType "1".
        if(payNodeType == "1"){
            choose_fahuo_time.setVisible(true)
            choose_fahuo_time.setListener(object : InputViewClick.Listener() {
                override fun onClick(viewId: Int, view: InputViewClick, content: String) {
                    TimePickerUtilV1.showComm(
                        this@WaybillFreeApplySailActivity,
                        "选择发货时间",
                        selectedDate = null,
                        mType = 15
                    ) {
                        if (it != null) {
                            // The chosen time is shown to the hour. The full Date is kept for the
                            // comparison at commit.
                            var str = SimpleDateFormat("yyyy-MM-dd HH时", Locale.getDefault()).format(it)
                            findViewById<InputViewClick>(R.id.choose_fahuo_time).setContent(str)

                            selectDeliveryData = it

                            val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                            // A missing delistTime falls back to a fixed early constant, so any
                            // picked time counts as later and no warning appears.
                            val date = format.parse(detail?.delistTime?:"1991-01-01 00:00:00")
                            // A delivery time before the deal time only triggers a warning here.
                            // The blocking confirmation happens again on commit.
                            if(date.after(it)){
                                val dialog = DialogBuilder()
                                dialog.setTitle("温馨提示")
                                dialog.setMessage("发货早于运单成交为补单，不符合监管要求，待运营审核。")
                                dialog.setOKText("继续提交")
                                dialog.setCancelText("取消")
                                showDialog(dialog)
                            }
                        }
                    }
                }
            })
        }
    }

    override fun onSingleClick(v: View) {
        super.onSingleClick(v)
        when (v.id) {
            R.id.btn_commit -> {
                // The amount is re-read at submit time, replacing the value set from the detail
                // response.
                money = findViewById<InputViewEditV2>(R.id.input_free_price).content
                if (TextUtils.isEmpty(money)) {
                    showDialogToast("费用金额不能为空！")
                    return
                }

                // Parses delistTime with an hour-only pattern. Text after the hour is not used, so
                // the deal time is compared at hour precision.
                val sdf = SimpleDateFormat("yyyy-MM-dd HH", Locale.getDefault())
                val formatDate = sdf.parse(detail?.delistTime?:"1991-01-01 00:00:00")
                var reqTime = ""
                if(selectDeliveryData != null){
                   // Sends the picked time in the same hour-only form, or an empty string when no
                   // time was chosen.
                   reqTime = sdf.format(selectDeliveryData!!)
                }
                // A delivery time earlier than the deal hour needs confirmation. OK submits the
                // request built inside the listener, and Cancel closes the whole screen without
                // submitting.
                if(selectDeliveryData != null && formatDate.after(selectDeliveryData)){
                    val dialog = DialogBuilder()
                    dialog.setTitle("温馨提示")
                    dialog.setMessage("发货早于运单成交为补单，不符合监管要求，待运营审核。")
                    dialog.setOKText("继续提交")
                    dialog.setOkListener { dialog, which ->
                        dialog.dismiss()
                        val data = ReqCarrierPayApplyMoney(
                            waybillId = mDetailId,
                            payNodeType = payNodeType,
                            remark = findViewById<WaybillRemarkView>(R.id.view_remark).getRemarkText(),
                            payMoney = money,
                            oilFlag = findViewById<InputViewEditV1>(R.id.input_oil_money).content,
                            payTypeFlag = "${chooseFlag}",
                            payId = "${viewModel?.selectData?.cid}",
                            shipownerDeliveryTime = reqTime,
                            payNo = detail?.payNo)
                        viewModel?.commitFreeApply(data)
                    }
                    dialog.setCancelText("取消")
                    dialog.setCancelListener { dialog, which ->
                        dialog.dismiss()
                        finish()
                    }
                    showDialog(dialog)
                    // Returns so the unconfirmed path below does not submit as well.
                    return
                }
                // The normal path submits at once, with subsidiaryFlag fixed to "0".
                val data = ReqCarrierPayApplyMoney(
                    waybillId = mDetailId,
                    payNodeType = payNodeType,
                    remark = findViewById<WaybillRemarkView>(R.id.view_remark).getRemarkText(),
                    payMoney = money,
                    oilFlag = findViewById<InputViewEditV1>(R.id.input_oil_money).content,
                    payTypeFlag = "${chooseFlag}",
                    payId = "${viewModel?.selectData?.cid}",
                    shipownerDeliveryTime = reqTime,
                    subsidiaryFlag =  "0",
                    payNo = detail?.payNo)
                viewModel?.commitFreeApply(data)
            }
        }
    }

    // 初始化支付方式选择弹窗
    @SuppressLint("ResourceAsColor")
    fun initPopWindow(inputViewClick:InputViewClick) {

        // A new popup and new views are inflated on each call, and the fields above are re-pointed
        // at them.
        val dialogView = LayoutInflater.from(this).inflate(R.layout.waybill_pick_popu, null, false)
        val view: View = dialogView.findViewById(R.id.view1)
        viewLine2 = dialogView.findViewById(R.id.view_line2)
        llChooseBank = dialogView.findViewById(R.id.ll_choose_bank)
        val tvChooseBank = dialogView.findViewById<TextView>(R.id.tv_choose_bank)

        val ivClose = dialogView.findViewById<ImageView>(R.id.iv_close)
        ivBankIcon = dialogView.findViewById(R.id.iv_bank_icon)
        tvBankInfo = dialogView.findViewById(R.id.tv_bank_info)

        val tvHandlePay = dialogView.findViewById<TextView>(R.id.tv_handle_pay)
        val rlHand = dialogView.findViewById<RelativeLayout>(R.id.rl_handle)
        val rlAuto = dialogView.findViewById<RelativeLayout>(R.id.rl_auto)

        val handIv = dialogView.findViewById<ImageView>(R.id.iv_handle_choose)
        val autoIv = dialogView.findViewById<ImageView>(R.id.iv_auto_choose)

        val pop = PopupWindow(
            dialogView,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
            true
        )
        // The bank row starts hidden in every new popup. It is shown only after a bank is chosen
        // in onQueryBankSuccess.
        llChooseBank?.visibility = View.GONE
        viewLine2?.visibility = View.GONE
        pop.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Opens full screen with a transparent background, centred on the pay-way field.
        pop.showAtLocation(input_choose_pay_way, Gravity.CENTER, 0, 0)

        // Tapping view1 or the close icon dismisses the popup without changing chooseFlag.
        view.setOnClickListener { pop.dismiss() }
        ivClose.setOnClickListener { pop.dismiss() }

        tvHandlePay.setOnClickListener({
            AWisdomServer.getPluginServer().tryItNow(this)
        })
        tvChooseBank.setOnClickListener {
            viewModel?.queryBank()
        }
        // When subsidiaryFlag is "1" and readPayType is "2", the manual-settlement option is
        // removed.
        if(TextUtils.equals("1",detail?.subsidiaryFlag)){
            if(TextUtils.equals("2",detail?.readPayType)){
                rlHand.visibility = View.GONE
                tvHandlePay.visibility = View.GONE
            }
        }
        // Re-highlights the earlier choice. With chooseFlag 0 the layout's own defaults stay.
        if(chooseFlag == 1){
            rlHand.setBackgroundResource(R.drawable.waybill_popu_shape_select)
            handIv.setBackgroundResource(R.drawable.popu_select)
            rlAuto.setBackgroundResource(R.drawable.waybill_popu_shape)
            autoIv.setBackgroundResource(R.drawable.popu_unselect)
        }else if(chooseFlag == 3){
            rlAuto.setBackgroundResource(R.drawable.waybill_popu_shape_select)
            autoIv.setBackgroundResource(R.drawable.popu_select)
            handIv.setBackgroundResource(R.drawable.popu_unselect)
        }
        // Manual settlement needs no bank. It sets chooseFlag 1 and closes the popup.
        rlHand.setOnClickListener {
            rlHand.setBackgroundResource(R.drawable.waybill_popu_shape_select)
            rlAuto.setBackgroundResource(R.drawable.waybill_popu_shape)
            handIv.setBackgroundResource(R.drawable.popu_select)
            autoIv.setBackgroundResource(R.drawable.popu_unselect)
            inputViewClick.setContent("手动结算")
            chooseFlag = 1
            pop.dismiss()
        }

        // Automatic settlement needs the bank row filled first. In a fresh popup the text is
        // empty, so the first tap loads the bank list, and a tap after picking a bank confirms
        // choice 3.
        rlAuto.setOnClickListener {
            if(TextUtils.isEmpty(tvBankInfo?.text)){
                viewModel?.queryBank()
            }else{
                rlAuto.setBackgroundResource(R.drawable.waybill_popu_shape_select)
                rlHand.setBackgroundResource(R.drawable.waybill_popu_shape)
                autoIv.setBackgroundResource(R.drawable.popu_select)
                handIv.setBackgroundResource(R.drawable.popu_unselect)
                // Marks the currently selected RspBank as a bank payment, and its cid becomes
                // payId on commit.
                viewModel?.selectData ?.payType = PayType.PAY_TYPE_BANK.info()
                inputViewClick.setContent("自动结算")
                chooseFlag = 3
                pop.dismiss()
            }

        }
    }

    @LiveDataMatch
    fun onCommitFreeApplySuccess(){
        RxBusEventManager.postEvent(EventWaybillPayApplySuccess())
        Toast.makeText(this, "申请成功", Toast.LENGTH_LONG).show()
        finish()
    }

    @LiveDataMatch
    fun onCarrierPayApplyMoneyDetail(data: RspCarrierPayApplyMoneyDetail) {
        btn_commit.isEnabled = true
        this.detail = data
        this.money = data.payMoney.let {
            it.toDoubleRoundDownString()
        }
        input_free_type.setContent(data.payNodeTypeName)
        // An empty payMoney leaves the amount blank. Otherwise the amount is rounded down for
        // display.
        if(data.payMoney.isEmpty()){
            findViewById<InputViewEditV2>(R.id.input_free_price).setContent("")
        }else{
            findViewById<InputViewEditV2>(R.id.input_free_price).setContent(data.payMoney.toDoubleRoundDownString())
        }
        // Shows the server's fee first. Edits to the amount later replace it with the local
        // estimate based on enterprisesManageFeeRate.
        findViewById<TextView>(R.id.tv_manager_money).text = "预计管理费"+data.enterprisesManageFee.toDoubleRoundDownString()+"元"
        enterprisesManageFeeRate = data.enterprisesManageFeeRate
        // Shows the rejection reason only when handleContent is non-empty, and clears it
        // otherwise.
        if (data.handleContent.length > 0) {
            findViewById<TextView>(R.id.tv_no_pass).setVisible(true)
            findViewById<TextView>(R.id.tv_no_pass).setText("打回原因：" + data.handleContent)
        } else {
            findViewById<TextView>(R.id.tv_no_pass).setVisible(false)
            findViewById<TextView>(R.id.tv_no_pass).setText("")
        }
        findViewById<InputViewClick>(R.id.input_amount_paid).setContent(data.settleAllMoney)
        // Hint precedence: the maximum amount if present, else the oil warning when oilFlag is
        // "1", else no hint.
        if(data.maxApplyMoney.length > 0){
            findViewById<InputViewEditV2>(R.id.input_free_price).setTvHintContent("(最多可申请"+data.maxApplyMoney+"元)")
        }else{
            if(TextUtils.equals("1",detail?.oilFlag)){
                findViewById<InputViewEditV2>(R.id.input_free_price).setTvHintContent("不得低于油品金额")
            }else{
                findViewById<InputViewEditV2>(R.id.input_free_price).setTvHintContent("")
            }
        }


        val oilFlag = data.oilFlag
        // With oilFlag "0" the oil field starts disabled and is shown only if addOilButton is set.
        // Tapping the title enables entry, and the right icon clears the value and disables it
        // again.
        if(oilFlag == "0"){
            val v = findViewById<InputViewEditV1>(R.id.input_oil_money)
            v.setTypeNum()
            v.setVisible(data.addOilButton)
            v.isEnabled = false
            v.tvTitle.setGradientShape(ContextCompat.getColor(this, R.color.color_87A3FF), ContextCompat.getColor(this, R.color.color_556CF0), radius = 3F)
            v.tvTitle.setTextColor(ContextCompat.getColor(this, R.color.white))
            v.setListener(object : InputViewEditV1.Listener(){
                override fun onTextChanged(
                    viewId: Int,
                    view: InputViewEditV1,
                    s: String
                ) {
                }
                override fun onClickTitle(viewId: Int, view: InputViewEditV1) {
                    super.onClickTitle(viewId, view)
                    v.isEnabled = true
                    v.setTitle("含油品金额(元)")
                    v.setTitleRightImg(ContextCompat.getDrawable(this@WaybillFreeApplySailActivity,R.drawable.order_clear_oil))
                    v.tvTitle.setGradientShape(ContextCompat.getColor(this@WaybillFreeApplySailActivity, R.color.white), ContextCompat.getColor(this@WaybillFreeApplySailActivity, R.color.white), radius = 3F)
                    v.tvHintTextView.text = "请输入"
                    v.tvTitle.setTextColor(ContextCompat.getColor(this@WaybillFreeApplySailActivity, R.color.text_33))
                }

                override fun onClickTitleRight(viewId: Int, view: InputViewEditV1) {
                    super.onClickTitleRight(viewId, view)
                    v.isEnabled = false
                    v.setTitle("申请油品")
                    v.tvHintTextView.text = ""
                    findViewById<InputViewEditV1>(R.id.input_oil_money).setContent("")
                    v.setTitleRightImg(null)
                    v.tvTitle.setGradientShape(ContextCompat.getColor(this@WaybillFreeApplySailActivity, R.color.color_87A3FF), ContextCompat.getColor(this@WaybillFreeApplySailActivity, R.color.color_556CF0), radius = 3F)
                    v.tvTitle.setTextColor(ContextCompat.getColor(this@WaybillFreeApplySailActivity, R.color.white))
                }
            })
        }else if(oilFlag == "1"){
            findViewById<InputViewEditV1>(R.id.input_oil_money).setTitle("油品金额(元)")
            findViewById<InputViewEditV1>(R.id.input_oil_money).setContent(data.oilMoney)
            findViewById<InputViewEditV1>(R.id.input_oil_money).isEnabled = true
            val v = findViewById<InputViewEditV1>(R.id.input_oil_money)
            v.setVisible(true)
        }

        // Kept for the click guard in initData. The arrow is hidden when the type is read-only.
        readPayType = data.readPayType
        input_choose_pay_way.setVisible("1" == data.showPayType)

        // Pay type "1" or "3" presets chooseFlag and the label. Any other value leaves chooseFlag
        // as it was.
        if(TextUtils.equals("1",data.payType)){
            findViewById<InputViewClick>(R.id.input_choose_pay_way).setContent("手动结算")
            chooseFlag = 1
        }else if(TextUtils.equals("3",data.payType)){
            findViewById<InputViewClick>(R.id.input_choose_pay_way).setContent("自动结算")
            chooseFlag = 3
        }
        findViewById<InputViewClick>(R.id.input_choose_pay_way).setArrowVisible(!TextUtils.equals("1",data.readPayType))
    }

    @LiveDataMatch
    fun onQueryBankSuccess(data: PageList<RspBank>) {

        val wayBillBankSelectDialog = WayBillBankSelectDialog(this)
            .setIOnItemClick(object : WayBillBankSelectDialog.IOnItemClick {
                // Stores the choice but leaves the popup's bank row empty, so a later tap on
                // automatic settlement queries banks again.
                override fun onSelectPay(dialog: WayBillBankSelectDialog, data: RspBank) {
                    dialog?.dismiss()
                    viewModel?.selectData = data ?: RspBank()
                }

                override fun onSelectBank(dialog: WayBillBankSelectDialog, data: RspBank) {
                    dialog?.dismiss()
                    // The bank label is the bank name followed by the last four card digits, for
                    // example a name plus "…6789" gives the name followed by "6789".
                    val bankNo = data?.bankCardNo
                    viewModel?.selectData = data ?: RspBank()
                    val bankInfo =
                        StringBuffer().append(data?.bankName)
                            .append(bankNo?.substring(bankNo.length - 4))
                    llChooseBank?.setVisibility(View.VISIBLE)
                    viewLine2?.setVisibility(View.VISIBLE)
                    tvBankInfo?.setText(bankInfo.toString())
                    // Loads the bank logo by URL when present, otherwise a bundled default icon.
                    if (!TextUtils.isEmpty(data?.logo)) {
                        ImgUtil.loadUrl(ivBankIcon!!, HttpURLConfig.getUrlImage(data?.logo))
                    } else {
                        ivBankIcon?.setImageResource(R.drawable.waybill_bankpay)
                    }
                }

                override fun onSelectAdd(dialog: WayBillBankSelectDialog) {
                    dialog?.dismiss()
                    // Adding a bank is handed to the plugin server, and no list refresh happens
                    // here.
                    val pluginServer = AWisdomServer.getPluginServer()
                    pluginServer?.openAddBank(this@WaybillFreeApplySailActivity, "0")
                }
            })
        // Passes the current selection along with the list and anchors the dialog to the pay-way
        // field.
        wayBillBankSelectDialog.setData(data.rootArray, viewModel?.selectData)
            .show(findViewById<InputViewClick>(R.id.input_choose_pay_way))
    }
}
