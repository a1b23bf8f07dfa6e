/*
 * Drives the screen where a carrier takes on a waybill: it picks a ship, chooses manual or
 * automatic settlement and, for bulk orders, enters a weight before submitting. The waybill
 * arrives as JSON, is parsed into the view model's mWaybill, and the mWaybill observer fills the
 * views and starts the server queries whose answers come back through the @LiveDataMatch methods.
 * The cached order-detail response, chooseFlag and viewModel.selectData hold the shared settlement
 * state. The popup, the ship-chooser result, the detail response and the bank dialog all rewrite
 * that state. onSingleClick validates the form and hands the pick to viewModel.checkShipOrder, and
 * onPickReturn routes to the success or failure screen.
 */
package com.zalravo.shipping.waybill.module.pick

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.calvidor.lib.AppCacheManager
import com.calvidor.lib.event.RxBusEventManager
import com.calvidor.lib.exception.HandleException
import com.calvidor.lib.mvvm.annotation.LiveDataMatch
import com.calvidor.lib.rx.IResult
import com.calvidor.lib.ui.dialog.DialogBuilder
import com.zalravo.comm.CommServer
import com.zalravo.comm.config.HttpURLConfig
import com.zalravo.comm.data.entity.EUser
import com.zalravo.comm.http.entity.PageList
import com.zalravo.comm.pluginserver.AWisdomServer
import com.zalravo.comm.ui.BaseActivity
import com.zalravo.comm.utils.ex.StringUtil
import com.zalravo.comm.utils.ex.ViewUtil
import com.zalravo.comm.utils.imgloader.ImgUtil
import com.zalravo.comm.utils.json.JsonUtil
import com.zalravo.comm.widget.inputv2.InputViewCheckV2
import com.zalravo.comm.widget.inputv2.InputViewClick
import com.zalravo.comm.widget.inputv2.InputViewEdit
import com.zalravo.shipping.waybill.R
import com.zalravo.shipping.waybill.bean.EWaybill
import com.zalravo.shipping.waybill.bean.calcBigCarrierManageMoney
import com.zalravo.shipping.waybill.event.EventWaybillPickSuccess
import com.zalravo.shipping.waybill.module.operate.MergePayMoneyApplyListActivity
import com.zalravo.shipping.waybill.module.pick.model.QueryShipOrderDetailAndLastPayTypeResp
import com.zalravo.shipping.waybill.module.pick.model.ReqParams
import com.zalravo.shipping.waybill.module.pick.model.RspCheckBorrowLoanOpened
import com.zalravo.shipping.waybill.module.pick.model.RspDataTransportCapacityVoucher
import com.zalravo.shipping.waybill.module.pick.model.RspQueryShipOrderDelistMoney
import com.zalravo.shipping.waybill.module.pick.model.RspVerifyEarenstCanConfig
import com.zalravo.shipping.waybill.module.pick.model.WaybillPickModel
import com.zalravo.shipping.waybill.module.pick.widget.WayBillBankSelectDialog
import com.zalravo.shipping.waybill.module.pick.widget.WaybillPickFreightEstimateView
import com.zalravo.shipping.waybill.module.pick.widget.WaybillPickInfoView
import com.zalravo.shipping.waybill.module.pick.widget.WaybillPickOilView
import com.zalravo.shipping.waybill.req.PayType.PAY_TYPE_BANK
import com.zalravo.shipping.waybill.req.PayType.PAY_TYPE_ZYB
import com.zalravo.shipping.waybill.req.RspBank
import com.zalravo.shipping.waybill.util.LengthFilter

class WaybillPickActivity: BaseActivity<WaybillPickModel>() {
    /**
     * Set only in the risk branch of the ship-chooser result. When it is non-empty and
     * mShipRiskAudit is true, the popup refuses automatic settlement.
     */
    private var mShipName: String = ""
    /**
     * Taken from the chosen ship's shippingId through toString, so a null ship or id becomes the
     * text "null". It is passed to the merge-payment list and to checkShipOrder.
     */
    private var shipId: String = ""
    /**
     * Set to true in initData when the loaded user's isRiskAudit is false. Once it is set, the
     * ship-chooser result returns before any ship-level risk handling, so the pay controls stay
     * locked as initData left them.
     */
    private var mIsRiskAudit = false //船主是否风控
    /**
     * True after choosing a ship whose riskAudit is "1" and false after choosing any other ship.
     * Together with mShipName, it decides whether the popup's automatic option can be selected.
     */
    private var mShipRiskAudit = false //船舶是否风控
    /**
     * Null until queryShipOrderDetailAndLastPayTypeSuccess stores it. The pay-way click listener,
     * the popup, the ship-chooser result and the pick button all read it, so before it arrives
     * those paths fall back to their null-safe defaults.
     */
    private var mQueryShipOrderDetailAndLastPayTypeResp: QueryShipOrderDetailAndLastPayTypeResp? = null
    /**
     * Holds the codes returned by the merge-payment list. Only their joined form is passed on,
     * through viewModel.payNodeTypeOne.
     */
    private var payNodeTypes :List<String> = mutableListOf()

    companion object {

        // The waybill travels as a JSON string under this key and is parsed back in initData.
        private const val EXTRA_WAYBILL_DATA = "extra_waybill_data"

        // These request codes tell onActivityResult which chooser returned.
        private const val REQ_CHOOSE_SHIP = 66
        private const val REQ_CHOOSE_PAYTYPE = 67

        // Does nothing when the context is null. Otherwise it serializes the waybill with JsonUtil
        // so initData can rebuild it from the extra.
        fun start(context: Context?, data: EWaybill) {
            if (context == null) {
                return
            }
            val intent = Intent(context, WaybillPickActivity::class.java)
            intent.putExtra(EXTRA_WAYBILL_DATA, JsonUtil.toJson(data))
            context.startActivity(intent)
        }
    }

    override fun getLayout(): Int {
        return R.layout.waybill_pick_activity
    }

    override fun bindView(savedInstanceState: Bundle?) {
        viewModel.initLocation(this)
        // The pick button is enabled only when the chosen ship has a non-empty shippingId. A null
        // ship disables it and clears the ship label.
        viewModel.chooseShip.observeForever {
            findViewById<TextView>(R.id.btn_pick).isEnabled = it?.shippingId?.isNotEmpty()?:false
            findViewById<InputViewClick>(R.id.input_choose_ship).content = it?.shippingNm?:""
        }
        // Runs for every new waybill value. Because observeForever delivers the current value when
        // it registers, this also fires for a value set before registration. Each run re-applies
        // the defaults below and restarts the queries.
        viewModel.mWaybill.observeForever {
            findViewById<WaybillPickInfoView>(R.id.waybill_pick_info_view).setData(it)

            // A hugeFlag of "1" marks a bulk pick, which shows the batch section with the weight
            // field. The submit checks and the freight estimate depend on that field.
            if (TextUtils.equals("1", it?.hugeFlag)) {
                findViewById<LinearLayout>(R.id.ll_batch).visibility = View.VISIBLE
            } else {
                findViewById<LinearLayout>(R.id.ll_batch).visibility = View.GONE
            }

            findViewById<InputViewEdit>(R.id.input_expect_weight).setTypeNum()
            // For bulk waybills, every edit of the weight re-runs the freight estimate. The check
            // uses the waybill captured when this observer ran.
            findViewById<InputViewEdit>(R.id.input_expect_weight).editText
                .addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                        // 大量摘单时重量变化后重新估算运费
                        if (TextUtils.equals("1", it?.hugeFlag)) {
                            queryPickFreightEstimate()
                        }
                    }
                })
            // Assigning filters replaces any earlier input filters on the weight field with the
            // project's LengthFilter(3).
            findViewById<InputViewEdit>(R.id.input_expect_weight).editText
                .filters = arrayOf<InputFilter>(LengthFilter(3))
            // Category "1" or "3" labels the weight in tonnes (吨), and "2" labels it by volume
            // (方). Any other category leaves the title and unit as they were.
            if (TextUtils.equals("1", it?.cargoCategory) or TextUtils.equals("3", it?.cargoCategory)) {
                findViewById<InputViewEdit>(R.id.input_expect_weight).setTitle("预计承运吨位")
                findViewById<TextView>(R.id.tv_weight_unit).text = "吨"
            } else if (TextUtils.equals("2", it?.cargoCategory)) {
                findViewById<InputViewEdit>(R.id.input_expect_weight).setTitle("预计承运方位")
                findViewById<TextView>(R.id.tv_weight_unit).text = "方"
            }
            // A waybill payType of "3" preselects check option 2, the bank pay type and the
            // automatic label. Any other value selects option 1, hides and clears the pay-type
            // row, and sets the ZYB pay type with the manual label. The detail response can later
            // override these defaults.
            if (it?.payType == "3") {
                ViewUtil.setVisible(findViewById<InputViewClick>(R.id.input_choose_pay_type),true)
                findViewById<InputViewCheckV2>(R.id.input_check_pay_type).setCheck(2)
                findViewById<InputViewClick>(R.id.input_choose_pay_type).isEnabled = true
                findViewById<InputViewClick>(R.id.input_choose_pay_type).setArrowVisible(true)
                viewModel.selectData?.payType = PAY_TYPE_BANK.info()
                findViewById<InputViewClick>(R.id.input_choose_pay_way).content = "自动结算"
            }else{
                ViewUtil.setVisible(findViewById<InputViewClick>(R.id.input_choose_pay_type),false)
                findViewById<InputViewCheckV2>(R.id.input_check_pay_type).setCheck(1)
                findViewById<InputViewClick>(R.id.input_choose_pay_type).isEnabled = false
                findViewById<InputViewClick>(R.id.input_choose_pay_type).content = ""
                findViewById<InputViewClick>(R.id.input_choose_pay_type)
                    .setContentHint("")
                findViewById<InputViewClick>(R.id.input_choose_pay_type).tvTitle.setTextColor(
                    ContextCompat.getColor(this, R.color.text_99))
                findViewById<InputViewClick>(R.id.input_choose_pay_type)
                    .setArrowVisible(false)
                viewModel.selectData?.payType = PAY_TYPE_ZYB.info()
                findViewById<InputViewClick>(R.id.input_choose_pay_way).content = "手动结算"
            }
            // The order-detail and loan-check queries run for every waybill. The capacity voucher
            // and the weightless freight query run only for non-bulk waybills, because bulk
            // freight waits for a valid typed weight.
            viewModel.queryShipOrderDetailAndLastPayType(viewModel?.mWaybill?.value?.orderId, viewModel?.mWaybill?.value?.hugeFlag)

            viewModel.checkBorrowLoanOpened(viewModel?.mWaybill?.value?.orderId, viewModel?.mWaybill?.value?.hugeFlag)
            if (!TextUtils.equals("1", it?.hugeFlag)) {
                viewModel.queryTransportCapacityVoucher(viewModel?.mWaybill?.value?.orderId, viewModel?.mWaybill?.value?.hugeFlag)
                viewModel.queryShipOrderDelistMoney()
            }

            // The same instantPaymentSwitch value "1" also greys out and disables the automatic
            // option inside the popup.
            if (TextUtils.equals("1", it?.instantPaymentSwitch)) {
                ViewUtil.setVisible(findViewById(R.id.tv_warning_jsf), true)
            } else {
                ViewUtil.setVisible(findViewById(R.id.tv_warning_jsf), false)
            }
        }

        // When the detail's readPayType is "1", taps on the settlement row are ignored. This
        // matches the arrow that the detail handler hides for the same value.
        findViewById<InputViewClick>(R.id.input_choose_pay_way).setListener(object :
            InputViewClick.Listener() {
            override fun onClick(viewId: Int, viewIno: InputViewClick, value: String) {
                if (TextUtils.equals("1", mQueryShipOrderDetailAndLastPayTypeResp?.delistBriefDetail?.readPayType)) {
                    return
                }
                initPopWindow(viewIno)
            }
        })

        // Opens the ship chooser under REQ_CHOOSE_SHIP with the waybill's orderId.
        // onActivityResult applies the returned ship.
        findViewById<InputViewClick>(R.id.input_choose_ship).setListener(object : InputViewClick.Listener() {
            override fun onClick(viewId: Int, viewIno: InputViewClick, value: String) {
                WaybillPickChooseShipActivity.start(this@WaybillPickActivity, REQ_CHOOSE_SHIP,
                    null, viewModel?.mWaybill?.value?.orderId,"1")
            }
        })

        // A ship must be chosen first, because its shipId is sent to the merge-payment list. The
        // selection returns under REQ_CHOOSE_PAYTYPE.
        findViewById<InputViewClick>(R.id.input_merge_final_payment).setListener(object : InputViewClick.Listener() {
            override fun onClick(viewId: Int, viewIno: InputViewClick, value: String) {
                if(TextUtils.isEmpty(findViewById<InputViewClick>(R.id.input_choose_ship).content)){
                    showToast("请选择船舶")
                    return
                }
                MergePayMoneyApplyListActivity.start(this@WaybillPickActivity,
                    viewModel.mWaybill.value?.orderId.toString(),shipId, viewModel.mWaybill.value?.hugeFlag.toString(), REQ_CHOOSE_PAYTYPE)
            }
        })

        // Option 1 hides the pay-type row and sets the ZYB pay type. Option 2 shows the row with a
        // "please choose" hint, an arrow and darker title text, and sets the bank pay type. Other
        // values change nothing, and every case returns true.
        findViewById<InputViewCheckV2>(R.id.input_check_pay_type).setListener(object : InputViewCheckV2.Listener(){
            override fun onClickCheck(viewId: Int, viewIno: InputViewCheckV2, checkType: Int, content: String): Boolean {
                when (checkType) {
                    1 ->{
                        ViewUtil.setVisible(findViewById(R.id.input_choose_pay_type), false)
                        findViewById<InputViewClick>(R.id.input_choose_pay_type).isEnabled = false
                        viewModel?.selectData?.payType = PAY_TYPE_ZYB.info()
                    }
                    2 ->{
                        ViewUtil.setVisible(findViewById(R.id.input_choose_pay_type), true)
                        findViewById<InputViewClick>(R.id.input_choose_pay_type).isEnabled = true
                        findViewById<InputViewClick>(R.id.input_choose_pay_type)
                            .setContentHint("请选择")
                        findViewById<InputViewClick>(R.id.input_choose_pay_type)
                            .setArrowVisible(true)
                        findViewById<InputViewClick>(R.id.input_choose_pay_type).tvTitle.setTextColor(
                            ContextCompat.getColor(this@WaybillPickActivity, R.color.text_33))
                        viewModel?.selectData?.payType = PAY_TYPE_BANK.info()
                    }
                    else -> {
                    }
                }
                return true
            }
        })
        // Fetches the bank list, and onQueryBankSuccess then opens the selection dialog anchored
        // to this row.
        findViewById<InputViewClick>(R.id.input_choose_pay_type).setListener(object : InputViewClick.Listener(){
            override fun onClick(viewId: Int, viewIno: InputViewClick, value: String) {
                viewModel.queryBank()
            }
        })

        // Clicks on the pick button arrive in onSingleClick.
        bindClickEvent(findViewById(R.id.btn_pick))
        // The invoice notice is considered only for user types "16" and "5". A missing cache entry
        // defaults to "", so the notice stays visible until onSingleClick stores "true" after the
        // box is ticked.
        val userType = CommServer.getUserServer().login?.userType
        if (TextUtils.equals("16", userType) || TextUtils.equals("5", userType)) {
            val shown = AppCacheManager.getCache(
                "invoice_notice_shown",
                String::class.java,
                ""
            ) as String
            if ("true" == shown) {
                findViewById<LinearLayout>(R.id.ll_invoice_notice).visibility = View.GONE
            } else {
                findViewById<LinearLayout>(R.id.ll_invoice_notice).visibility = View.VISIBLE
            }
        } else {
            findViewById<LinearLayout>(R.id.ll_invoice_notice).visibility = View.GONE
        }
    }

    /**
     * Fills the quota text and makes it visible. Nothing on this screen hides it again.
     */
    @LiveDataMatch
    fun onShowQuota(txt: String) {
        findViewById<TextView>(R.id.tv_quota).text = txt
        ViewUtil.setVisible(findViewById(R.id.tv_quota), true)
    }

    /**
     * Missing or unparsable JSON falls back to an empty EWaybill, so mWaybill never receives null
     * from here. Setting the value triggers the observer chain above.
     */
    override fun initData() {
        viewModel.mWaybill.value = JsonUtil.toJsonObject(intent.getStringExtra(EXTRA_WAYBILL_DATA), EWaybill::class.java) ?: EWaybill()
        putDisposable(CommServer.getUserServer().queryUserInfo(object :
            IResult<EUser> {
            override fun onSuccess(data: EUser?) {
                // Runs only when user info loads and isRiskAudit is false. It forces check option
                // 1, blocks changes and hides the pay-type row. A failed lookup is ignored and
                // leaves the controls as they are.
                if (data != null && !data.isRiskAudit) {
                    mIsRiskAudit = true
                    findViewById<InputViewCheckV2>(R.id.input_check_pay_type).setCheck(1)
                    findViewById<InputViewCheckV2>(R.id.input_check_pay_type).setCanClick(false)
                    ViewUtil.setVisible(findViewById(R.id.input_choose_pay_type),false)
                    findViewById<InputViewClick>(R.id.input_choose_pay_type).isEnabled = false
                }
            }

            override fun onFail(e: HandleException?) {
            }
        }))
    }

    /**
     * These popup views are kept as fields so that a bank picked in onQueryBankSuccess can update
     * the popup's bank row. They stay null until the popup is first built, which is why that
     * method reaches them with safe calls.
     */
    private var viewLine2: View? = null
    private var llChooseBank: LinearLayout? = null
    private var ivBankIcon: ImageView? = null
    private var tvBankInfo: TextView? = null

    /**
     * 0 means nothing chosen, 1 manual and 2 automatic. The popup reads it to highlight the
     * current option, and the popup clicks, the ship result and the detail response write it.
     */
    private var chooseFlag: Int = 0
    /**
     * Builds a new full-screen, focusable popup on each call. It rebinds the bank fields to the
     * new views, then shows, highlights and wires the manual and automatic options.
     */
    fun initPopWindow(inputViewClick: InputViewClick) {
        val contentview = LayoutInflater.from(this).inflate(
            R.layout.waybill_pick_popu, null, false
        )

        val view1 = contentview.findViewById<View>(R.id.view1)
        viewLine2 = contentview.findViewById<View>(R.id.view_line2)
        llChooseBank = contentview.findViewById<LinearLayout>(R.id.ll_choose_bank)
        val tvChooseBank = contentview.findViewById<TextView>(R.id.tv_choose_bank)
        val iv_close = contentview.findViewById<ImageView>(R.id.iv_close)
        ivBankIcon = contentview.findViewById<ImageView>(R.id.iv_bank_icon)
        tvBankInfo = contentview.findViewById<TextView>(R.id.tv_bank_info)
        val tvHandlePay = contentview.findViewById<TextView>(R.id.tv_handle_pay)
        val rlHandlePay = contentview.findViewById<RelativeLayout>(R.id.rl_handle)
        val rlAuto = contentview.findViewById<RelativeLayout>(R.id.rl_auto)
        val ivHandleChoose = contentview.findViewById<ImageView>(R.id.iv_handle_choose)
        val ivAutoChoose = contentview.findViewById<ImageView>(R.id.iv_auto_choose)

        val mPopWindow = PopupWindow(contentview, ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT, true)

        // The saved bank row appears only when the detail has both a bank name and a number and
        // instant payment is off. Its text joins the name and the full number with no separator,
        // so "ABC" and "12345678" show as "ABC12345678".
        if(!TextUtils.isEmpty(mQueryShipOrderDetailAndLastPayTypeResp?.delistBriefDetail?.bankName) &&
            !TextUtils.isEmpty(mQueryShipOrderDetailAndLastPayTypeResp?.delistBriefDetail?.bankNo) ) {
            if (!TextUtils.equals("1", viewModel.mWaybill.value?.instantPaymentSwitch)) {
                llChooseBank!!.visibility = View.VISIBLE
                viewLine2!!.visibility = View.VISIBLE
                val logo = mQueryShipOrderDetailAndLastPayTypeResp?.delistBriefDetail?.logoPic
                // An empty logo falls back to the built-in bank icon. Otherwise the logo is
                // resolved through HttpURLConfig.getUrlImage.
                if (!TextUtils.isEmpty(logo)){
                    ImgUtil.loadUrl(ivBankIcon!!, HttpURLConfig.getUrlImage(logo))
                }else{
                    ivBankIcon!!.setImageResource(R.drawable.waybill_bankpay)
                }
                tvBankInfo!!.text =
                    mQueryShipOrderDetailAndLastPayTypeResp?.delistBriefDetail?.bankName + mQueryShipOrderDetailAndLastPayTypeResp?.delistBriefDetail?.bankNo
            }else{
                llChooseBank!!.visibility = View.GONE
                viewLine2!!.visibility = View.GONE
            }
        } else {
            llChooseBank!!.visibility = View.GONE
            viewLine2!!.visibility = View.GONE
        }
        // A subsidiaryFlag of "1" together with a readPayType of "2" removes the manual option
        // from the popup entirely.
        if(TextUtils.equals("1", mQueryShipOrderDetailAndLastPayTypeResp?.delistBriefDetail?.subsidiaryFlag)) {
            if(TextUtils.equals("2", mQueryShipOrderDetailAndLastPayTypeResp?.delistBriefDetail?.readPayType)) {
                rlHandlePay.visibility = View.GONE
                tvHandlePay.visibility = View.GONE
            }
        }

        mPopWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        mPopWindow.showAtLocation(findViewById<InputViewClick>(R.id.input_choose_pay_way),
            Gravity.CENTER, 0, 0)

        view1.setOnClickListener { mPopWindow.dismiss() }
        iv_close.setOnClickListener { mPopWindow.dismiss() }
        // The manual text opens the plugin's tryItNow flow, while tapping the manual row itself
        // selects manual settlement.
        tvHandlePay.setOnClickListener { AWisdomServer.getPluginServer().tryItNow(this) }
        tvChooseBank.setOnClickListener { viewModel.queryBank() }
        // Restores the highlight from chooseFlag. With 0, the layout's default backgrounds stay as
        // they are.
        when (chooseFlag) {
            1 -> {
                rlHandlePay.setBackgroundResource(R.drawable.waybill_popu_shape_select)
                ivHandleChoose.setBackgroundResource(R.drawable.popu_select)
                //instantPaymentSwitch 为 1 时自动结算置灰
                if(TextUtils.equals("1",viewModel.mWaybill.value?.instantPaymentSwitch)){
                    rlAuto.setBackgroundResource(R.drawable.waybill_popu_gray_shape)
                }else{
                    rlAuto.setBackgroundResource(R.drawable.waybill_popu_shape)
                }
                ivAutoChoose.setBackgroundResource(R.drawable.popu_unselect)
            }
            2 -> {
                //instantPaymentSwitch 为 1 时自动结算置灰
                rlHandlePay.setBackgroundResource(R.drawable.waybill_popu_shape)
                if(TextUtils.equals("1",viewModel.mWaybill.value?.instantPaymentSwitch)){
                    rlAuto.setBackgroundResource(R.drawable.waybill_popu_gray_shape)
                    ivAutoChoose.setBackgroundResource(R.drawable.popu_unselect)
                }else{
                    rlAuto.setBackgroundResource(R.drawable.waybill_popu_shape_select)
                    ivAutoChoose.setBackgroundResource(R.drawable.popu_select)
                }
                ivHandleChoose.setBackgroundResource(R.drawable.popu_unselect)
            }
        }

        // Choosing manual copies the detail's last card into selectData, with missing fields
        // becoming "". It then sets the ZYB pay type and the manual label, records flag 1 and
        // closes the popup.
        rlHandlePay.setOnClickListener {
            rlHandlePay.setBackgroundResource(R.drawable.waybill_popu_shape_select)
            //instantPaymentSwitch 为 1 时自动结算置灰
            if(TextUtils.equals("1",viewModel.mWaybill.value?.instantPaymentSwitch)){
                rlAuto.setBackgroundResource(R.drawable.waybill_popu_gray_shape)
            }else{
                rlAuto.setBackgroundResource(R.drawable.waybill_popu_shape)
            }
            ivHandleChoose.setBackgroundResource(R.drawable.popu_select)
            ivAutoChoose.setBackgroundResource(R.drawable.popu_unselect)
            viewModel.selectData?.bankName = mQueryShipOrderDetailAndLastPayTypeResp?.delistBriefDetail?.bankName ?: ""
            viewModel.selectData?.bankCardNo = mQueryShipOrderDetailAndLastPayTypeResp?.delistBriefDetail?.bankNo ?: ""
            viewModel.selectData?.cardType = mQueryShipOrderDetailAndLastPayTypeResp?.delistBriefDetail?.cardType ?: ""
            viewModel.selectData?.cid = mQueryShipOrderDetailAndLastPayTypeResp?.delistBriefDetail?.cardId ?: ""
            viewModel.selectData?.payType = PAY_TYPE_ZYB.info()
            inputViewClick.content = "手动结算"
            chooseFlag = 1
            mPopWindow.dismiss()

        }
        //instantPaymentSwitch 为 1 时自动结算置灰且不可选
        if(TextUtils.equals("1",viewModel.mWaybill.value?.instantPaymentSwitch)){
            rlAuto.setBackgroundResource(R.drawable.waybill_popu_gray_shape)
            ivAutoChoose.setBackgroundResource(R.drawable.popu_unselect)
        }else{
            // The automatic option gets a click listener only when instant payment is off, so the
            // greyed option ignores taps.
            rlAuto.setOnClickListener {
                // With no bank shown, the tap fetches the bank list instead of selecting and
                // leaves the popup open. Picking a bank fills tvBankInfo, so the next tap goes on
                // to select.
                if (TextUtils.isEmpty(tvBankInfo!!.text)) {
                    viewModel.queryBank()
                } else {
                    // Automatic settlement is allowed unless a risk-audited ship with a name is
                    // chosen. The cid is filled from the detail only when empty, which keeps a
                    // card already picked in the bank dialog.
                    if (TextUtils.isEmpty(mShipName)||!mShipRiskAudit){
                        rlAuto.setBackgroundResource(R.drawable.waybill_popu_shape_select)
                        rlHandlePay.setBackgroundResource(R.drawable.waybill_popu_shape)
                        ivAutoChoose.setBackgroundResource(R.drawable.popu_select)
                        ivHandleChoose.setBackgroundResource(R.drawable.popu_unselect)
                        if (TextUtils.isEmpty(viewModel.selectData?.cid)) {
                            viewModel.selectData?.cid = mQueryShipOrderDetailAndLastPayTypeResp?.delistBriefDetail?.cardId ?: ""
                        }
                        viewModel.selectData?.payType = PAY_TYPE_BANK.info()
                        inputViewClick.content = "自动结算"
                        chooseFlag = 2
                    }else{
                        // For a risk-audited ship, a warning appears and OK resets only the
                        // automatic row's visuals. The label and chooseFlag keep their earlier
                        // values.
                        showDialog(
                            DialogBuilder()
                                .setTitle("提示")
                                .setMessage("个体船东风险状态，不支持自动结算方式，请重新选择！")
                                .setHideCancel(true)
                                .setOKTextColor("确定", R.color.theme_blue)
                                .setOkListener { dialog, _ ->
                                    rlAuto.setBackgroundResource(R.drawable.waybill_popu_shape)
                                    ivAutoChoose.setBackgroundResource(R.drawable.popu_unselect)
                                    dialog.dismiss()
                                }
                        )
                    }
                    // Once bank info is present, the popup closes whether or not automatic was
                    // accepted.
                    mPopWindow.dismiss()
                }
            }
        }
    }

    /**
     * The invoice flag is stored before validation, so ticking the box hides the notice on later
     * visits even if this submit is rejected.
     */
    override fun onSingleClick(v: View) {
        super.onSingleClick(v)
        if (v.id == R.id.btn_pick) {
            //勾选后不再显示开票提示
            var cb = findViewById<CheckBox>(R.id.cb_invoice_know)
            if (cb.isChecked) {
                AppCacheManager.putCache("invoice_notice_shown", "true")
            }
            // Bulk picks must have a weight within the remaining amount and above zero. With
            // remainWeight "50", "60" is rejected as too much and "0" as zero. Text that is not a
            // number skips the comparison, but its value becomes 0.0, so it is rejected as zero.
            if (TextUtils.equals("1", viewModel.mWaybill.value?.hugeFlag)) {
                // 大量摘单
                if (TextUtils.isEmpty(findViewById<InputViewEdit>(R.id.input_expect_weight).content)) {
                    showToast("请输入承运吨位")
                    return
                }
                val expectWeight = findViewById<InputViewEdit>(R.id.input_expect_weight).content.toFloatOrNull()
                val remainWeight = viewModel?.mWaybill?.value?.remainWeight?.toFloatOrNull()
                if (expectWeight != null && remainWeight != null && expectWeight > remainWeight) {
                    showDialogToast("摘单总量超过剩余总量， 请重新填写重量")
                    return
                }
                if (((findViewById<InputViewEdit>(R.id.input_expect_weight).content).toDoubleOrNull() ?: 0.0) <= 0.0){
                    showDialogToast("吨位不能为0")
                    return
                }

            }
            // The ship and settlement labels stand in for the selection state, so both must be
            // non-empty.
            if (TextUtils.isEmpty(findViewById<InputViewClick>(R.id.input_choose_ship).content)) {
                showToast("请选择船舶")
                return
            }
            if (TextUtils.isEmpty(findViewById<InputViewClick>(R.id.input_choose_pay_way).content)) {
                showToast("请选择结算方式")
                return
            }
            // The weight field is copied even for non-bulk picks, where it may be empty.
            viewModel.inputWeight.value = findViewById<InputViewEdit>(R.id.input_expect_weight).content
            // viewModel.req is replaced only when strongMatch is "1" or "0". It pairs that flag
            // with the oil value read from the oil view. Otherwise the previous req stays in
            // place.
            mQueryShipOrderDetailAndLastPayTypeResp?.delistBriefDetail?.strongMatch?.let { if(TextUtils.equals("1", it) || TextUtils.equals("0", it)) {
                viewModel.req = ReqParams(it,findViewById<WaybillPickOilView>(R.id.waybill_pick_oil_view).getOilValue())
            } }
            // A missing orderId is sent as "". The chosen shipId goes along so the view model can
            // check this ship against the order.
            viewModel.checkShipOrder(viewModel?.mWaybill?.value?.orderId ?: "", viewModel?.mWaybill?.value?.hugeFlag, viewModel?.inputWeight?.value, this,shipId)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK results are applied, so a cancelled chooser leaves the current selections
        // untouched.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQ_CHOOSE_SHIP -> {
                    val ship = WaybillPickChooseShipActivity.obtain(data)
                    // shipId and chooseShip are set before the user-level check, so even a locked
                    // user's ship choice updates the ship label and the pick button.
                    shipId = ship?.shippingId.toString()
                    viewModel.chooseShip.value = ship

                    if (mIsRiskAudit) return
                    // A risky ship forces manual settlement, locks the check and settlement rows
                    // and hides the pay type. The warning appears only if automatic had been shown
                    // before the switch.
                    if (TextUtils.equals("1", ship?.riskAudit)) {
                        mShipRiskAudit = true
                        mShipName = ship?.shippingNm.toString()
                        findViewById<TextView>(R.id.tv_pick_sick).visibility = View.VISIBLE
                        findViewById<InputViewCheckV2>(R.id.input_check_pay_type).setCheck(1)
                        findViewById<InputViewCheckV2>(R.id.input_check_pay_type).setCanClick(false)
                        ViewUtil.setVisible(findViewById(R.id.input_choose_pay_type),false)
                        findViewById<InputViewClick>(R.id.input_choose_pay_type).isEnabled = false
                        val wasAuto = findViewById<InputViewClick>(R.id.input_choose_pay_way).content == "自动结算"
                        findViewById<InputViewClick>(R.id.input_choose_pay_way).content = "手动结算"
                        chooseFlag = 1
                        findViewById<InputViewClick>(R.id.input_choose_pay_way).isEnabled = false
                        viewModel.selectData?.payType = PAY_TYPE_ZYB.info()
                        if(wasAuto){
                            showDialog(
                                DialogBuilder()
                                    .setTitle("提示")
                                    .setMessage("个体船东风险状态，不支持自动结算方式，请重新选择！")
                                    .setHideCancel(true)
                                    .setOKTextColor("确定", R.color.theme_blue)
                                    .setOkListener { dialog, _ ->
                                        dialog.dismiss()
                                    }
                            )
                        }

                    } else {
                        // A non-risky ship unlocks the controls and restores settlement from the
                        // detail's payType: "1" means manual and "3" means automatic. Any other
                        // value keeps the current label. The arrow is hidden when readPayType is
                        // "1".
                        mShipRiskAudit = false
                        findViewById<TextView>(R.id.tv_pick_sick).visibility = View.GONE
                        findViewById<InputViewCheckV2>(R.id.input_check_pay_type).setCanClick(true)
                        findViewById<InputViewClick>(R.id.input_choose_pay_type).isEnabled = true
                        if (TextUtils.equals("1", mQueryShipOrderDetailAndLastPayTypeResp?.delistBriefDetail?.payType)){
                            findViewById<InputViewClick>(R.id.input_choose_pay_way).content = "手动结算"
                            chooseFlag = 1
                            viewModel.selectData?.payType = PAY_TYPE_ZYB.info()
                        }else if(TextUtils.equals("3", mQueryShipOrderDetailAndLastPayTypeResp?.delistBriefDetail?.payType)) {
                            findViewById<InputViewClick>(R.id.input_choose_pay_way).content = "自动结算"
                            chooseFlag = 2
                            viewModel?.selectData?.payType = PAY_TYPE_BANK.info()
                        }
                        findViewById<InputViewClick>(R.id.input_choose_pay_way).isEnabled = true
                        findViewById<InputViewClick>(R.id.input_choose_pay_way).setArrowVisible(!TextUtils.equals("1", mQueryShipOrderDetailAndLastPayTypeResp?.delistBriefDetail?.readPayType))

                    }
                }
                REQ_CHOOSE_PAYTYPE -> {
                    // The codes are joined with joinToString's default ", ". So ["1","3"] gives
                    // the title "船舶订金, 卸货费" and the type "1, 3". An unmapped code appears as
                    // "null" in the title, and trim only removes outer whitespace.
                    payNodeTypes= MergePayMoneyApplyListActivity.obtain(data)!!
                    val names = mapOf(
                        "1" to "船舶订金",
                        "2" to "启航费",
                        "3" to "卸货费"
                    )
                    val title=payNodeTypes.joinToString { "${names[it]}" }
                    val type=payNodeTypes.joinToString()
                    findViewById<InputViewClick>(R.id.input_merge_final_payment).content=title
                    viewModel.payNodeTypeOne = type.trim()
                }
            }
        }
    }

    private fun showFaceDialog() {
        // Builds a notice that cannot be cancelled, with a single OK button and centred text.
        val dialogBuilder = DialogBuilder()
        dialogBuilder.setTitle("")
        dialogBuilder.setMessageGravity("应国家税务局要求，需要在个人中心完成人脸识别后可选择银行卡结算，感谢您的支持和理解。\n信息补录：个人中心>继续完善", Gravity.CENTER)
        dialogBuilder.setCancelable(false)
        dialogBuilder.setOKText("确定")
        showDialog(dialogBuilder)
    }

    @LiveDataMatch
    fun onQueryBankSuccess(rspBank: PageList<RspBank>) {
        // The dialog offers three choices. onSelectPay stores the chosen entry and shows the "智运宝"
        // label. onSelectBank stores the bank and also refreshes the popup's bank row. onSelectAdd
        // opens the plugin's add-bank screen.
        var bDialog = WayBillBankSelectDialog(this)
            .setIOnItemClick(object : WayBillBankSelectDialog.IOnItemClick {
                override fun onSelectPay(dialog: WayBillBankSelectDialog, mPayDialogWY: RspBank) {
                    dialog?.dismiss()
                    viewModel.selectData = mPayDialogWY ?: RspBank()
                    findViewById<InputViewClick>(R.id.input_choose_pay_type).content = "智运宝"
                }

                override fun onSelectBank(dialog: WayBillBankSelectDialog, bank: RspBank) {
                    dialog?.dismiss()
                    val str = bank?.bankCardNo
                    viewModel.selectData = bank ?: RspBank()
                    val sb = StringBuffer()
                    sb.append(bank?.bankName)
                    // The label is the bank name followed by the card's last four digits. For
                    // example, "ABC" with "6222001234" becomes "ABC1234".
                    sb.append(str!!.substring(str.length - 4))
                    findViewById<InputViewClick>(R.id.input_choose_pay_type).content = sb.toString()
                    // The popup's bank row follows instant payment, hidden when it is "1", while
                    // the divider is always shown.
                    if (TextUtils.equals("1", viewModel?.mWaybill?.value?.instantPaymentSwitch)) {
                        llChooseBank?.visibility = View.GONE
                    } else {
                        llChooseBank?.visibility = View.VISIBLE
                    }
                    viewLine2?.visibility = View.VISIBLE
                    // 弹窗未打开过时这些视图尚未创建
                    tvBankInfo?.text = sb.toString()
                    if (!TextUtils.isEmpty(bank?.logo)){
                        ivBankIcon?.let {
                            ImgUtil.loadUrl(it,
                                HttpURLConfig.getUrlImage(bank?.logo))
                        }
                    }else{
                        ivBankIcon?.setImageResource(R.drawable.waybill_bankpay)
                    }
                }

                override fun onSelectAdd(dialog: WayBillBankSelectDialog) {
                    dialog?.dismiss()
                    AWisdomServer.getPluginServer()?.openAddBank(this@WaybillPickActivity, "0")
                }
            })

        // The current selectData is passed along so the dialog can reflect the current choice. The
        // dialog is anchored at the pay-type row.
        bDialog.setData(rspBank.rootArray, viewModel?.selectData)
            .show(findViewById<InputViewClick>(R.id.input_choose_pay_type))
    }

    @LiveDataMatch
    fun onVerifyEarenstCanConfigSuccess(baseRsp: RspVerifyEarenstCanConfig) {
        // A type of "1" only shows the exemption message. Any other type opens the plugin's
        // earnest-money purchase with the returned amount.
        if (TextUtils.equals("1", baseRsp.type)) {
            showDialogToast("尊敬的用户，您当前为示例平台免保用户，交易过程中无需支付诚意金。")
        } else {
            AWisdomServer.getPluginServer().wisdomEarnesrBuy(this, baseRsp.earnestMoney)
        }

    }

    @LiveDataMatch
    fun goRecharge() {
        AWisdomServer.getPluginServer().goRecharge(this)
    }

    @LiveDataMatch
    fun onPickReturn(isSuccess: Boolean, errMsg: String) {
        // On success, the event is posted, the success screen opens and this screen finishes. On
        // failure, the fail screen shows errMsg while this screen stays open for another try.
        if (isSuccess) {
            RxBusEventManager.postEvent(EventWaybillPickSuccess())
            WaybillPickSuccessActivity.start(this)
            finish()
        } else {
            WaybillPickFailActivity.start(this, errMsg)
        }
    }

    @LiveDataMatch
    fun queryShipOrderDetailAndLastPayTypeSuccess(data: QueryShipOrderDetailAndLastPayTypeResp) {
        // Caching must come first, because the popup, the listeners and the ship result read this
        // response later. A null mergeIntoTailFlag counts as false and hides the merge row.
        mQueryShipOrderDetailAndLastPayTypeResp = data
        val hasPolicyWordAndDifferentOil = data.delistBriefDetail?.mergeIntoTailFlag ?: false


        findViewById<LinearLayout>(R.id.ll_merge_final_payment).visibility = if(hasPolicyWordAndDifferentOil) View.VISIBLE else View.GONE
        if(!TextUtils.isEmpty(data.delistBriefDetail.showPolicyWordFlag)) findViewById<TextView>(R.id.tv_insurance_tip).visibility = View.VISIBLE
        // These lines change the existing waybill object in place rather than posting a new value,
        // so the mWaybill observer does not re-run. That is why the info view is refreshed
        // explicitly below.
        viewModel.mWaybill.value?.despatchWharf = data.delistBriefDetail.despatchWharf
        viewModel.mWaybill.value?.deliverWharf = data.delistBriefDetail.deliverWharf
        viewModel.mWaybill.value?.money = data.delistBriefDetail.money
        viewModel.mWaybill.value?.freightType = data.delistBriefDetail.freightType
        viewModel.mWaybill.value?.goodsDescription = data.delistBriefDetail.allCargoName
        viewModel.mWaybill.value?.keywordShowFlag = data.delistBriefDetail.keywordShowFlag
        // The weight is overwritten only when the detail supplies a non-empty value, which keeps
        // the original weight otherwise.
        data.delistBriefDetail.weight?.takeIf { it.isNotEmpty() }
            ?.let { viewModel.mWaybill.value?.weight = it }

        findViewById<WaybillPickInfoView>(R.id.waybill_pick_info_view).setData(viewModel.mWaybill.value)
        findViewById<WaybillPickOilView>(R.id.waybill_pick_oil_view).setData(data.delistBriefDetail)

        // The estimate is refreshed now that the waybill's money and weight fields have been
        // updated.
        queryPickFreightEstimate()

        // The bank notice and its message appear only for this exact code. Otherwise the view
        // keeps its current visibility.
        if (TextUtils.equals("SCM0000001", data.delistBriefDetail.hasBingBankCardCode)) {
            findViewById<TextView>(R.id.tv_bank_toast).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_bank_toast).text = data.delistBriefDetail.hasBingBankCardMsg
        }
        // A detail payType of "1" restores manual settlement. "3" restores automatic with the
        // saved card, labelled with the name plus its last four digits, or the whole number when
        // it is four characters or fewer: "12345" gives "2345" and "1234" stays "1234".
        if (TextUtils.equals("1", data.delistBriefDetail.payType)){
            findViewById<InputViewClick>(R.id.input_choose_pay_way).content = "手动结算"
            chooseFlag = 1
            viewModel?.selectData?.payType = PAY_TYPE_ZYB.info()
        }else if(TextUtils.equals("3", data.delistBriefDetail.payType)) {
            val sb = StringBuffer()
            sb.append(data.delistBriefDetail?.bankName)
            data.delistBriefDetail?.bankNo?.let {
                if (it.length > 4) {
                    sb.append(it.substring(it.length - 4))
                } else {
                    sb.append(it)
                }
            }
            findViewById<InputViewClick>(R.id.input_choose_pay_type).content = sb.toString()
            findViewById<InputViewClick>(R.id.input_choose_pay_type).tvTitle.setTextColor(
                ContextCompat.getColor(this, R.color.text_33))
            findViewById<InputViewClick>(R.id.input_choose_pay_way).content = "自动结算"
            chooseFlag = 2
            viewModel.selectData?.bankName = data.delistBriefDetail?.bankName ?: ""
            viewModel.selectData?.bankCardNo = data.delistBriefDetail?.bankNo ?: ""
            viewModel.selectData?.cardType = data.delistBriefDetail?.cardType ?: ""
            viewModel.selectData?.cid = data.delistBriefDetail?.cardId ?: ""
            viewModel?.selectData?.payType = PAY_TYPE_BANK.info()
        }
        // The arrow is hidden when readPayType is "1", matching the click listener, which ignores
        // taps in that case.
        findViewById<InputViewClick>(R.id.input_choose_pay_way).setArrowVisible(!TextUtils.equals("1", data.delistBriefDetail.readPayType))
    }

    @LiveDataMatch
    fun checkBorrowLoanOpenedSuccess(data: RspCheckBorrowLoanOpened) {
        // Only the checkType "pass" shows this notice, which cannot be cancelled. Any other value
        // shows nothing.
        if (TextUtils.equals("pass", data.checkType)) {
            val dialogBuilder = DialogBuilder()
            dialogBuilder.setTitle("提示")
            dialogBuilder.setGravity(Gravity.LEFT)
            dialogBuilder.setMessage("尊敬的承运人：\n     鉴于您所摘单的托运人已申请使用我司货主运费贷产品，现将相关风险提示如下：船东摘单后若发生目的地地址变更，烦请配合按照变更后的指定地址卸货，如仍按照原地点卸货将造成此运单收货环节轨迹异常，货物卸货地址异常。平台将不予结算运费，望您严格按照平台指令承运与操作。谢谢！")
            dialogBuilder.setOKText("同意")
            dialogBuilder.setHideCancel(true)
            dialogBuilder.setCancelable(false)
            dialogBuilder.setOkListener { dialog, which -> dialog.dismiss() }
            showDialog(dialogBuilder)
        }
    }

    @LiveDataMatch
    fun onQueryTransportCapacityVoucherSuccess(data: RspDataTransportCapacityVoucher) {
        findViewById<WaybillPickInfoView>(R.id.waybill_pick_info_view).setTransportCapacityVoucher(data)
    }

    @LiveDataMatch
    fun onQueryShipOrderDelistMoneySuccess(data: RspQueryShipOrderDelistMoney?, freight: String?) {
        // The weight depends on the bulk flag, checked through StringUtil.isTrue. A bulk pick uses
        // the typed weight, and any other pick uses the waybill weight, or "" when it is missing.
        // A null response passes a null difference to the estimate view.
        val manageMoney = if (StringUtil.isTrue(viewModel.mWaybill.value?.hugeFlag)) {
            viewModel.mWaybill.value.calcBigCarrierManageMoney(findViewById<InputViewEdit>(R.id.input_expect_weight).content)
        } else {
            viewModel.mWaybill.value.calcBigCarrierManageMoney(viewModel.mWaybill.value?.weight ?: "")
        }
        findViewById<WaybillPickFreightEstimateView>(R.id.waybill_pick_freight_estimate_view)
            .setEstimate(freight, data?.transportMoneyDifference, manageMoney)
    }

    /**
     * Called from the weight watcher and after the detail response. A bulk pick queries only with
     * a parsable weight above zero, so "", "abc" and "0" hide the estimate while "12.5" is queried
     * as "12.5". A non-bulk pick always queries without a weight.
     */
    private fun queryPickFreightEstimate() {
        if (TextUtils.equals("1", viewModel.mWaybill.value?.hugeFlag)) {
            val expectWeight = findViewById<InputViewEdit>(R.id.input_expect_weight).content

            if (!expectWeight.isBlank() && expectWeight.toDoubleOrNull() != null && expectWeight.toDouble() > 0.0) {
                // 大量摘单: 输入有效重量后才查询
                viewModel.queryShipOrderDelistMoney(expectWeight)
            } else {
                // 未输入有效重量时隐藏估算
                viewModel.hideFreightEstimate()
            }
        } else {
            viewModel.queryShipOrderDelistMoney()
        }
    }
}
