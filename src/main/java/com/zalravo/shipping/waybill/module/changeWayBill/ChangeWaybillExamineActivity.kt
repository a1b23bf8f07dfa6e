/*
 * Review screen for a carrier-change request on one waybill, where the user accepts or rejects it.
 * The user picks a settlement method in a full-screen popup: manual (chooseFlag 1), or automatic
 * (chooseFlag 3), which needs a bank card stored in the view model's selectData. Accepting first
 * sends an amount-control check. Its @LiveDataMatch result handlers may ask for confirmation and
 * then call agree(), which asks for the contract-signing state and hands the model a block that
 * builds and sends the accept request. Rejecting needs a remark and sends its request at once.
 * Once the model reports success, the screen returns RESULT_OK to its caller and closes.
 */
package com.zalravo.shipping.waybill.module.changeWayBill

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.jaeger.library.StatusBarUtil
import com.calvidor.lib.event.RxBusEvent
import com.calvidor.lib.mvvm.annotation.LiveDataMatch
import com.calvidor.lib.ui.AbstractLifecycleActivity
import com.calvidor.lib.ui.dialog.DialogBuilder
import com.zalravo.comm.config.HttpURLConfig
import com.zalravo.comm.http.entity.PageList
import com.zalravo.comm.pluginserver.AWisdomServer
import com.zalravo.comm.ui.UtilStatus
import com.zalravo.comm.utils.imgloader.ImgUtil
import com.zalravo.comm.widget.inputv2.InputViewClick
import com.zalravo.shipping.waybill.R
import com.zalravo.shipping.waybill.module.changeWayBill.model.ChangeWayBillModel
import com.zalravo.shipping.waybill.module.changeWayBill.model.RxChangeSignEvent
import com.zalravo.shipping.waybill.module.changeWayBill.model.req.ReqCarrierOtherChangeHandle
import com.zalravo.shipping.waybill.module.changeWayBill.model.req.ReqCheckAmountControl
import com.zalravo.shipping.waybill.module.list.req.ReqCheckSignContractState
import com.zalravo.shipping.waybill.module.list.req.RspCheckSignContractState
import com.zalravo.shipping.waybill.module.pick.widget.WayBillBankSelectDialog
import com.zalravo.shipping.waybill.req.PayType
import com.zalravo.shipping.waybill.req.RspBank

/**
 * 变更承运 审核 页面
 */
class ChangeWaybillExamineActivity : AbstractLifecycleActivity<ChangeWayBillModel>() {

    /**
     * Read lazily from the launching intent. A missing extra becomes an empty string, so every
     * request below sends "" rather than null.
     */
    private val recordId by lazy {
        intent.getStringExtra("recordId") ?: ""
    }
    private val orderId by lazy {
        intent.getStringExtra("orderId") ?: ""
    }
    /**
     * This field and the three below point into the popup layout. They are replaced each time
     * initPopWindow inflates a new popup and stay null until it first opens, which is why the bank
     * callbacks reach them through safe calls.
     */
    private var llChooseBank: LinearLayout? = null
    private var tvBankInfo: TextView? = null

    private var ivBankIcon: ImageView? = null
    private var viewLine2: View? = null
    /**
     * Settlement choice sent as payType by both agree() and reject(): 0 means nothing picked yet,
     * 1 means manual and 3 means automatic. A reject sent before any pick therefore carries 0.
     */
    private var chooseFlag = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_examine_waybill)
        // Status bar colour and light mode are applied after setContentView, so they act on the
        // window that now holds the layout.
        UtilStatus.initStatus(this, ContextCompat.getColor(this, R.color.comm_title_bg))
        StatusBarUtil.setLightMode(this)

        initView()


    }

    private fun initView() {
        findViewById<TextView>(R.id.tv_tips).text =
            "确定接受，运单【$orderId】变更承运申请："

        findViewById<InputViewClick>(R.id.input_choose_pay_way).setListener(object : InputViewClick.Listener() {
            override fun onClick(viewId: Int, view: InputViewClick, content: String) {
                initPopWindow(view)
            }
        })

        // Caps remarks at 30 characters. The setText call fires this watcher again, but the text
        // is then exactly 30 characters long, so the check does not loop. For example, pasting 35
        // characters keeps the first 30 and shows the toast.
        findViewById<EditText>(R.id.edt_remarks).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                val string: String = s.toString()
                if (string.length > 30) {
                    findViewById<EditText>(R.id.edt_remarks).setText(s.subSequence(0, 30))
                    showToast("备注信息最多30个字")
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        findViewById<TextView>(R.id.tv_reject).setOnClickListener {
            reject()
        }

        // Accept does not submit directly. Once a settlement method is present, it asks the model
        // for an amount-control check with operation "4", and the outcome comes back through
        // checkAmountControlSuccess or checkAmountControlError.
        findViewById<TextView>(R.id.tv_agree).setOnClickListener {

            if (TextUtils.isEmpty(findViewById<InputViewClick>(R.id.input_choose_pay_way).content)) {
                showToast("请选择结算方式")
                return@setOnClickListener
            }
            val reqCheckAmountControl = ReqCheckAmountControl()
            reqCheckAmountControl.orderId = orderId
            reqCheckAmountControl.operation = "4"
            reqCheckAmountControl.recordId = recordId
            viewModel.checkAmountControl(reqCheckAmountControl)

        }

    }

    private fun agree() {

        // The settlement check is repeated here because the dialog buttons in the amount-control
        // handlers also reach this method.
        if (TextUtils.isEmpty(findViewById<InputViewClick>(R.id.input_choose_pay_way).content)) {
            showToast("请选择结算方式")
            return
        }

        var reqCheckSignContractState = ReqCheckSignContractState()
        reqCheckSignContractState.orderId = orderId
        // "3" is the query type that onCheckSignContractStateError and onCheckSignContractState
        // compare against; both react only to "3". The trailing block is handed to the model and
        // holds the actual accept submission.
        getViewModel(ChangeWayBillModel::class.java).checkSignContractState(
            reqCheckSignContractState,
            "3"
        ) {
            var carrierOtherChangeHandle = ReqCarrierOtherChangeHandle()
            carrierOtherChangeHandle.recordId = recordId
            // handleType 1 means accept and 2 means reject. cardId comes from selectData and is
            // null when no bank was ever chosen, for example with manual settlement.
            carrierOtherChangeHandle.handleType = 1
            carrierOtherChangeHandle.reason = findViewById<EditText>(R.id.edt_remarks).text.toString()
            carrierOtherChangeHandle.payType = chooseFlag
            carrierOtherChangeHandle.cardId = viewModel?.selectData?.cid
            viewModel?.carrierOtherChangeHandle(carrierOtherChangeHandle, this)
        }



    }

    private fun reject() {

        // A reject must carry a reason, so an empty remark stops the request here.
        if (TextUtils.isEmpty(findViewById<EditText>(R.id.edt_remarks).text.toString())) {
            showToast("请输入备注")
            return
        }

        var carrierOtherChangeHandle = ReqCarrierOtherChangeHandle()
        carrierOtherChangeHandle.recordId = recordId
        carrierOtherChangeHandle.handleType = 2
        carrierOtherChangeHandle.reason = findViewById<EditText>(R.id.edt_remarks).text.toString()
        carrierOtherChangeHandle.payType = chooseFlag
        viewModel?.carrierOtherChangeHandle(carrierOtherChangeHandle, this)
    }

    /**
     * Builds a fresh popup on every tap, so the bank views from any earlier popup are discarded
     * and the fields point into this one.
     */
    fun initPopWindow(inputViewClick: InputViewClick) {
        val contentView =
            LayoutInflater.from(this).inflate(R.layout.waybill_pick_popu, null, false)
        val view1 = contentView.findViewById<View>(R.id.view1)
        viewLine2 = contentView.findViewById<View>(R.id.view_line2)

        llChooseBank = contentView.findViewById(R.id.ll_choose_bank)
        var tvChooseBank = contentView.findViewById<TextView>(R.id.tv_choose_bank)
        var ivClose = contentView.findViewById<ImageView>(R.id.iv_close)
        ivBankIcon = contentView.findViewById(R.id.iv_bank_icon)
        tvBankInfo = contentView.findViewById(R.id.tv_bank_info)
        var tvHandlePay = contentView.findViewById<TextView>(R.id.tv_handle_pay)
        var rlHandle = contentView.findViewById<RelativeLayout>(R.id.rl_handle)
        var rlAuto = contentView.findViewById<RelativeLayout>(R.id.rl_auto)
        var ivHandleChoose = contentView.findViewById<ImageView>(R.id.iv_handle_choose)
        var ivAutoChoose = contentView.findViewById<ImageView>(R.id.iv_auto_choose)

        val popupWindow = PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true)


        // The bank row starts hidden in each new popup. It is shown only when a bank is picked in
        // onQueryBankSuccess.
        llChooseBank?.visibility = View.GONE
        viewLine2?.visibility = View.GONE

        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popupWindow.showAtLocation(
            findViewById<View>(R.id.input_choose_pay_way),
            Gravity.CENTER,
            0, 0
        )
        view1.setOnClickListener {
            popupWindow.dismiss()
        }
        ivClose.setOnClickListener {
            popupWindow.dismiss()
        }

        tvHandlePay.setOnClickListener {
            AWisdomServer.getPluginServer().tryItNow(this)
        }
        tvChooseBank.setOnClickListener {

            viewModel?.queryBank()

        }

        // Restores the highlight from the last choice. With chooseFlag 0, the layout's default
        // look is kept.
        if (chooseFlag == 1) {
            rlHandle.setBackgroundResource(R.drawable.waybill_popu_shape_select)
            ivHandleChoose.setBackgroundResource(R.drawable.popu_select)

            rlAuto.setBackgroundResource(R.drawable.waybill_popu_shape)
            ivAutoChoose.setBackgroundResource(R.drawable.popu_unselect)
        } else if (chooseFlag == 3) {
            rlAuto.setBackgroundResource(R.drawable.waybill_popu_shape_select)
            ivAutoChoose.setBackgroundResource(R.drawable.popu_select)

            ivHandleChoose.setBackgroundResource(R.drawable.popu_unselect)
        }


        rlHandle.setOnClickListener {
            rlHandle.setBackgroundResource(R.drawable.waybill_popu_shape_select)
            rlAuto.setBackgroundResource(R.drawable.waybill_popu_shape)

            ivHandleChoose.setBackgroundResource(R.drawable.popu_select)
            ivAutoChoose.setBackgroundResource(R.drawable.popu_unselect)

            inputViewClick.setContent("手动结算")
            chooseFlag = 1
            popupWindow.dismiss()
        }

        rlAuto.setOnClickListener {

            // Automatic settlement needs a bank. While the bank label is empty, the first tap only
            // starts a bank query, whose result fills the label through onQueryBankSuccess. A
            // later tap then confirms the automatic choice.
            if (TextUtils.isEmpty(tvBankInfo?.text)) {
                viewModel?.queryBank()
                return@setOnClickListener
            }

            rlAuto.setBackgroundResource(R.drawable.waybill_popu_shape_select)
            rlHandle.setBackgroundResource(R.drawable.waybill_popu_shape)

            ivAutoChoose.setBackgroundResource(R.drawable.popu_select)
            ivHandleChoose.setBackgroundResource(R.drawable.popu_unselect)
            // Marks the selected bank entry with the bank pay type before the choice is recorded.
            viewModel?.selectData?.payType = PayType.PAY_TYPE_BANK.info()
            inputViewClick.setContent("自动结算")
            chooseFlag = 3
            popupWindow.dismiss()
        }
    }


    @LiveDataMatch
    fun checkAmountControlSuccess(notice: String?) {
        // A non-empty notice is shown with the option to cancel or continue. An empty or null
        // notice goes straight to agree().
        if (!TextUtils.isEmpty(notice)) {
            val builder = DialogBuilder()
            builder.setTitle("提示")
            builder.setMessage(notice)
            builder.setCancelText("取消变更")
            builder.setOKTextListener("继续变更") { di, i ->
                di.dismiss()
                agree()
            }
            showDialog(builder)
        } else {
            agree()
        }

    }

    /**
     * An error from the amount check does not block acceptance. It shows the message and still
     * lets the user continue to agree().
     */
    @LiveDataMatch
    fun checkAmountControlError(msg: String?) {

        val builder = DialogBuilder()
        builder.setTitle("提示")
        builder.setMessage(msg)
        builder.setCancelText("取消变更")
        builder.setOKTextListener("继续变更") { di, i ->
            di.dismiss()
            agree()
        }
        showDialog(builder)
    }

    @LiveDataMatch
    fun onQueryBankSuccess(data: PageList<RspBank>) {
        // Lists the queried banks with the current selectData preselected. It is anchored on the
        // settlement input, so it shows up over the open popup.
        WayBillBankSelectDialog(this)
            .setIOnItemClick(object : WayBillBankSelectDialog.IOnItemClick {
                override fun onSelectPay(dialog: WayBillBankSelectDialog, data: RspBank) {
                    dialog?.dismiss()
                    // Stores the choice without filling the bank row. The label therefore stays
                    // empty, and tapping automatic settlement queries banks again.
                    viewModel?.selectData = data ?: RspBank()
                }

                override fun onSelectBank(dialog: WayBillBankSelectDialog, data: RspBank) {
                    dialog?.dismiss()
                    val bankCardNo = data?.bankCardNo

                    viewModel?.selectData = data ?: RspBank()
                    // The label is the bank name followed by the card's last four digits. For
                    // example, a card ending in 6789 shows the name followed by "6789".
                    val sb = StringBuffer().append(data?.bankName).append(bankCardNo?.substring(bankCardNo.length - 4))
                    llChooseBank?.visibility = View.VISIBLE
                    viewLine2?.visibility = View.VISIBLE
                    tvBankInfo?.text = sb.toString()
                    // With no logo, a bundled bank icon is shown. Otherwise the logo path is
                    // turned into a full image URL and loaded.
                    if (TextUtils.isEmpty(data?.logo)) {
                        ivBankIcon?.setImageResource(R.drawable.waybill_bankpay)
                    } else {
                        ivBankIcon!!.let {
                            ImgUtil.loadUrl(
                                it,
                                HttpURLConfig.getUrlImage(data?.logo)
                            )
                        }
                    }
                }

                override fun onSelectAdd(dialog: WayBillBankSelectDialog) {
                    dialog?.dismiss()
                    // Leaves to an add-bank screen. The new card appears only after a later bank
                    // query.
                    AWisdomServer.getPluginServer()?.openAddBank(this@ChangeWaybillExamineActivity, "0")
                }

            })
            .setData(data.rootArray, viewModel?.selectData)
            .show(findViewById<View>(R.id.input_choose_pay_way))
    }


    @LiveDataMatch
    fun carrierOtherChangeHandleSuccess(msg: String) {
        showToast(msg)
        // RESULT_OK tells the screen that launched this one through start(...) that the request
        // was handled.
        setResult(Activity.RESULT_OK)
        finish()
    }

    @LiveDataMatch(tag = "查询合同状态")
    fun onCheckSignContractStateError(
        data: RspCheckSignContractState,
        orderQueryType: String?
    ) {
        // Reacts only to the accept flow's query type "3".
        if (TextUtils.equals("3", orderQueryType)) {
            // The result code only picks the button label. Either label just dismisses the dialog,
            // and nothing is submitted.
            var cancel = if (TextUtils.equals(
                    "SCM0000012",
                    data.resultCode
                )
            ) "去认证" else "去签署"


            var builder = DialogBuilder()
            builder.setTitle("提示").setMessage(data.resultMsg)
                .setOKTextListener(cancel) { dialog, which ->
                    dialog.dismiss()
                }
            showDialog(builder)
        }
    }

    /**
     * Repeats agree()'s contract check and submission when the bus event carries type "3". Unlike
     * agree(), it does not check the settlement input first, so it sends whatever chooseFlag and
     * selectData hold at that moment.
     */
    @RxBusEvent(from = "onCheckSignContractState")
    fun onCheckSignContractState(event: RxChangeSignEvent) {
        if (TextUtils.equals("3", event.orderQueryType)) {
            var reqCheckSignContractState = ReqCheckSignContractState()
            reqCheckSignContractState.orderId = orderId
            getViewModel(ChangeWayBillModel::class.java).checkSignContractState(
                reqCheckSignContractState,
                "3"
            ) {
                var carrierOtherChangeHandle = ReqCarrierOtherChangeHandle()
                carrierOtherChangeHandle.recordId = recordId
                carrierOtherChangeHandle.handleType = 1
                carrierOtherChangeHandle.reason = findViewById<EditText>(R.id.edt_remarks).text.toString()
                carrierOtherChangeHandle.payType = chooseFlag
                carrierOtherChangeHandle.cardId = viewModel?.selectData?.cid
                viewModel?.carrierOtherChangeHandle(carrierOtherChangeHandle, this)
            }
        }
    }


    companion object {
        /**
         * 变更承运 审核 界面
         */
        @JvmStatic
        fun start(context: Activity, recordId: String?, orderId: String?, requestCode: Int) {
            // Started for a result, so the caller's requestCode receives the RESULT_OK set in
            // carrierOtherChangeHandleSuccess.
            val intent = Intent(context, ChangeWaybillExamineActivity::class.java)
            intent.putExtra("recordId", recordId)
            intent.putExtra("orderId", orderId)
            context.startActivityForResult(intent, requestCode)
        }

        @JvmStatic
        fun start(fragment: Fragment, recordId: String?, orderId: String?, requestCode: Int) {
            // Fragment variant: the result is delivered to the fragment's own result callback
            // rather than only to its host activity.
            val intent = Intent(fragment.requireContext(), ChangeWaybillExamineActivity::class.java)
            intent.putExtra("recordId", recordId)
            intent.putExtra("orderId", orderId)
            fragment.startActivityForResult(intent, requestCode)
        }
    }


}
