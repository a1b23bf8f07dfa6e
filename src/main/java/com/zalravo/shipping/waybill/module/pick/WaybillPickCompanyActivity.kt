/*
 * Lets a company carrier take a waybill order: it gathers the expected weight, ship, shipowner and
 * merged payment items, then submits them. initData reads the waybill from intent extras and
 * stores it in the view model's mWaybill. Observers on mWaybill then build the form and start the
 * detail, loan-notice and freight-estimate queries. View-model results come back through the
 * @LiveDataMatch methods, which fill views and store the detail response. Ship, shipowner and
 * payment-item pickers return through onActivityResult into view-model fields. The two submit
 * buttons validate those fields and call queryEarnestMoneyAndBondMoney. Each launch also checks
 * the electronic contract, which can lead on to a signing dialog, a temporary token and a web
 * page.
 */
package com.zalravo.shipping.waybill.module.pick

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import com.calvidor.lib.AppCacheManager
import com.calvidor.lib.event.RxBusEventManager
import com.calvidor.lib.mvvm.annotation.LiveDataMatch
import com.calvidor.lib.ui.dialog.DialogBuilder
import com.zalravo.comm.CommServer
import com.zalravo.comm.pluginserver.AWisdomServer
import com.zalravo.comm.ui.BaseActivity
import com.zalravo.comm.utils.ReflectUtils
import com.zalravo.comm.utils.ex.StringUtil
import com.zalravo.comm.utils.json.JsonUtil
import com.zalravo.comm.widget.AppToolber
import com.zalravo.comm.widget.inputv2.InputViewCheckV2
import com.zalravo.comm.widget.inputv2.InputViewClick
import com.zalravo.comm.widget.inputv2.InputViewEdit
import com.zalravo.shipping.waybill.R
import com.zalravo.shipping.waybill.bean.EWaybill
import com.zalravo.shipping.waybill.bean.calcBigCarrierManageMoney
import com.zalravo.shipping.waybill.event.EventWaybillPickSuccess
import com.zalravo.shipping.waybill.module.list.ui.X5WebNoToolBarActivity
import com.zalravo.shipping.waybill.module.operate.MergePayMoneyApplyListActivity
import com.zalravo.shipping.waybill.module.pick.model.EShipowner
import com.zalravo.shipping.waybill.module.pick.model.QueryShipOrderDetailAndLastPayTypeResp
import com.zalravo.shipping.waybill.module.pick.model.ReqParams
import com.zalravo.shipping.waybill.module.pick.model.RspCheckBorrowLoanOpened
import com.zalravo.shipping.waybill.module.pick.model.RspDataCheckEletcSignContract
import com.zalravo.shipping.waybill.module.pick.model.RspEletcSignContract
import com.zalravo.shipping.waybill.module.pick.model.RspGetTempToken
import com.zalravo.shipping.waybill.module.pick.model.RspQueryShipOrderDelistMoney
import com.zalravo.shipping.waybill.module.pick.model.WaybillPickModel
import com.zalravo.shipping.waybill.module.pick.widget.ElectSignContractDialog
import com.zalravo.shipping.waybill.module.pick.widget.WaybillPickFreightEstimateView
import com.zalravo.shipping.waybill.module.pick.widget.WaybillPickInfoView
import com.zalravo.shipping.waybill.module.pick.widget.WaybillPickOilView
import com.zalravo.shipping.waybill.req.PayType
import com.zalravo.shipping.waybill.util.LengthFilter

class WaybillPickCompanyActivity : BaseActivity<WaybillPickModel>() {
    /**
     * Holds the last order-detail response; it stays null until
     * queryShipOrderDetailAndLastPayTypeSuccess runs, and onSingleClick reads strongMatch from it.
     */
    private var mQueryShipOrderDetailAndLastPayTypeResp: QueryShipOrderDetailAndLastPayTypeResp? = null
    /**
     * The contract dialog is kept here so the later signing callbacks can dismiss it.
     */
    private var dialog: ElectSignContractDialog? = null

    companion object {
        private const val EXTRA_WAYBILL_DATA = "extra_waybill_data"

        // 是否派单成交
        private const val IS_ASSIGN = "is_assign"

        private const val ORDER_ID = "orderId"
        private const val HUGE_FLAG = "hugeFlag"

        /**
         * Sends the whole waybill as JSON; with a null context nothing is started.
         */
        fun start(context: Context?, data: EWaybill) {
            context ?: return
            val intent = Intent(context, WaybillPickCompanyActivity::class.java)
            intent.putExtra(EXTRA_WAYBILL_DATA, JsonUtil.toJson(data))
            context.startActivity(intent)
        }

        // 派单成交跳过来的
        fun start(context: Context?, data: EWaybill, isAssign: Boolean) {
            context ?: return
            val intent = Intent(context, WaybillPickCompanyActivity::class.java)
            intent.putExtra(EXTRA_WAYBILL_DATA, JsonUtil.toJson(data))
            intent.putExtra(IS_ASSIGN, isAssign)
            context.startActivity(intent)
        }

        // 派单成交查询所需要的orderId hugeFlag
        fun start(context: Context?, orderId: String, hugeFlag: String, isAssign: Boolean) {
            context ?: return
            val intent = Intent(context, WaybillPickCompanyActivity::class.java)
            intent.putExtra(ORDER_ID, orderId)
            intent.putExtra(HUGE_FLAG, hugeFlag)
            intent.putExtra(IS_ASSIGN, isAssign)
            context.startActivity(intent)
        }
    }

    override fun getLayout(): Int {
        return R.layout.waybill_pick_company_activity
    }

    override fun bindView(savedInstanceState: Bundle?) {
        viewModel.initLocation(this)
        viewModel?.apply {
            // Both submit buttons are enabled only while the chosen ship has a non-empty
            // shippingId; a null ship disables them and clears the field text.
            chooseShip.observeForever {
                findViewById<TextView>(R.id.btn_pick).isEnabled = it?.shippingId?.isNotEmpty() == true
                findViewById<TextView>(R.id.btn_commit).isEnabled = it?.shippingId?.isNotEmpty() == true
                findViewById<InputViewClick>(R.id.input_choose_ship).setContent(it?.shippingNm ?: "")
            }
            // Runs for every waybill value and rebuilds the weight input, the pay type and the
            // first estimate query from it.
            mWaybill.observeForever {
                findViewById<WaybillPickInfoView>(R.id.waybill_pick_info_view).setData(it)
                // A hugeFlag of "1" shows the batch block where the carried weight is typed; other
                // values hide it.
                if (TextUtils.equals("1", it?.hugeFlag)){
                    findViewById<LinearLayout>(R.id.ll_batch).visibility = View.VISIBLE
                } else {
                    findViewById<LinearLayout>(R.id.ll_batch).visibility = View.GONE
                }
                findViewById<InputViewEdit>(R.id.input_expect_weight).setTypeNum()
                findViewById<InputViewEdit>(R.id.input_expect_weight).editText.filters = arrayOf<InputFilter>(LengthFilter(3))
                // Categories "1" and "3" are weighed in tons, "2" in cubic units; any other
                // category keeps the layout's default title and unit.
                when (it?.cargoCategory) {
                    "1", "3" -> {
                        findViewById<InputViewEdit>(R.id.input_expect_weight).setTitle("预计承运吨位")
                        findViewById<TextView>(R.id.tv_weight_unit).setText("吨")
                    }

                    "2" -> {
                        findViewById<InputViewEdit>(R.id.input_expect_weight).setTitle("预计承运方位")
                        findViewById<TextView>(R.id.tv_weight_unit).setText("方")
                    }
                }
                findViewById<InputViewEdit>(R.id.input_expect_weight).editText.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

                    }

                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                    }

                    // Text that does not parse counts as zero, so "abc" and "0.00" both show the
                    // red warning, while "12" clears it. For hugeFlag "1" orders a zero or empty
                    // entry hides the estimate and a valid one re-queries with that weight.
                    override fun afterTextChanged(s: Editable) {
                        val weight = s.toString()
                        if (!TextUtils.isEmpty(weight)) {
                            if ((weight.toDoubleOrNull() ?: 0.0) == 0.0) {
                                try {
                                    // The warning line is reached through the private tvTitle2
                                    // field so it can be recoloured; if reflection fails, the
                                    // second title is just cleared.
                                    val field = ReflectUtils.readField(findViewById<InputViewEdit>(R.id.input_expect_weight), "tvTitle2")
                                    val textView = field as TextView
                                    textView.visibility = View.VISIBLE
                                    textView.text = "吨位不能为0"
                                    textView.setTextColor(Color.parseColor("#d9676b"))
                                } catch (e: Exception) {
                                    findViewById<InputViewEdit>(R.id.input_expect_weight).setTitle2("")
                                }
                                // 吨位为0
                                if (TextUtils.equals("1", it?.hugeFlag)){
                                    viewModel?.hideFreightEstimate()
                                }
                            } else {
                                findViewById<InputViewEdit>(R.id.input_expect_weight).setTitle2("")
                                if (TextUtils.equals("1", it?.hugeFlag)){
                                    viewModel?.queryShipOrderDelistMoney(weight)
                                }
                            }
                        } else {
                            findViewById<InputViewEdit>(R.id.input_expect_weight).setTitle2("")
                            // 吨位为空
                            if (TextUtils.equals("1", it?.hugeFlag)){
                                viewModel?.hideFreightEstimate()
                            }
                        }
                    }
                })
                // The pay type is fixed: the first option is checked and cannot be changed, and
                // selectData.payType is set to match it.
                findViewById<InputViewCheckV2>(R.id.input_check_pay_type).getImgLeft().visibility = View.GONE
                findViewById<InputViewCheckV2>(R.id.input_check_pay_type).getImgRight().visibility = View.GONE
                findViewById<InputViewCheckV2>(R.id.input_check_pay_type).getTvRight().visibility = View.GONE
                findViewById<InputViewCheckV2>(R.id.input_check_pay_type).setCheck(1)
                findViewById<InputViewCheckV2>(R.id.input_check_pay_type).setCanClick(false)
                viewModel?.selectData?.payType = PayType.PAY_TYPE_ZYB.info()
                // Orders without hugeFlag "1" get their estimate at once with no weight; hugeFlag
                // orders wait for a typed weight.
                if (!TextUtils.equals("1",it?.hugeFlag)){
                    viewModel?.queryShipOrderDelistMoney()
                }
            }
        }

        findViewById<InputViewClick>(R.id.input_choose_shipowner).visibility = View.VISIBLE
        // Opens the shipowner picker for this order; the choice comes back under
        // REQ_CHOOSE_SHIPOWNER.
        findViewById<InputViewClick>(R.id.input_choose_shipowner).setListener(object : InputViewClick.Listener() {
            override fun onClick(viewId: Int, view: InputViewClick, content: String) {
                val orderId =viewModel.mWaybill?.value?.orderId
                WaybillChooseShipownerActivity.start(this@WaybillPickCompanyActivity, REQ_CHOOSE_SHIPOWNER,orderId)
            }
        })
        // Opens the company ship picker; the result sets chooseShip and shipId under
        // REQ_CHOOSE_SHIP.
        findViewById<InputViewClick>(R.id.input_choose_ship).setListener(object : InputViewClick.Listener() {
            override fun onClick(viewId: Int, view: InputViewClick, content: String) {
                val orderId =viewModel.mWaybill?.value?.orderId
                WaybillPickChooseCompanyShipActivity.start(this@WaybillPickCompanyActivity, REQ_CHOOSE_SHIP,orderId)
            }
        })
        // Clicks on these buttons are routed to onSingleClick.
        bindClickEvent(findViewById(R.id.btn_pick))
        bindClickEvent(findViewById(R.id.btn_close))
        bindClickEvent(findViewById(R.id.btn_commit))

        // 处理发票规则提示
        val login = CommServer.getUserServer().login
        // The invoice notice applies only to userType "16" or "5". It stays hidden once the cache
        // holds "true", a value onSingleClick writes when the checkbox is ticked at submit.
        if (TextUtils.equals("16", login?.userType) || TextUtils.equals("5", login?.userType)) {
            val hasShown = AppCacheManager.getCache("invoice_notice_shown", String::class.java, "") as String
            if ("true" == hasShown) {
                findViewById<LinearLayout>(R.id.ll_invoice_notice).visibility = View.GONE
            } else {
                // 首次显示，不自动设置缓存，等用户勾选后再设置
                findViewById<LinearLayout>(R.id.ll_invoice_notice).visibility = View.VISIBLE
            }
        } else {
            findViewById<LinearLayout>(R.id.ll_invoice_notice).visibility = View.GONE
        }
    }

    /**
     * 获取缺省数据
     */
    override fun initData() {
        val isAssign = intent.getBooleanExtra(IS_ASSIGN, false)
        // A dispatched deal changes the title, shows the assign block and hides btn_pick, so
        // btn_commit becomes the submit button.
        if (isAssign) {
            findViewById<AppToolber>(R.id.appToolber).setTitle("派单成交")
            findViewById<LinearLayout>(R.id.ll_isAssign).visibility = View.VISIBLE
            findViewById<android.widget.TextView>(R.id.btn_pick).visibility = View.GONE
        }
        viewModel?.apply {
            // A missing or unparsable JSON extra gives an empty EWaybill, so mWaybill always holds
            // a value after this.
            val waybill = JsonUtil.toJsonObject(intent.getStringExtra(EXTRA_WAYBILL_DATA), EWaybill::class.java)
            mWaybill.value = waybill ?: EWaybill()
            val orderId = intent.getStringExtra(ORDER_ID) ?: ""
            val hugeFlag = intent.getStringExtra(HUGE_FLAG) ?: ""
            // These writes change the held object in place; observers added afterwards still see
            // the new ids, because observeForever delivers the current value on registration.
            if (!TextUtils.isEmpty(orderId)){
                mWaybill?.value?.orderId = orderId
            }
            if (!TextUtils.isEmpty(hugeFlag)){
                mWaybill?.value?.hugeFlag = hugeFlag
            }
            // On each waybill value this reloads the order detail and the loan-notice check by
            // orderId and hugeFlag. It also sets the merged-payment picker, which needs a chosen
            // ship.
            mWaybill.observeForever {
                viewModel?.queryShipOrderDetailAndLastPayType(viewModel?.mWaybill?.value?.orderId, viewModel?.mWaybill?.value?.hugeFlag)
                viewModel?.checkBorrowLoanOpened(viewModel?.mWaybill?.value?.orderId, viewModel?.mWaybill?.value?.hugeFlag)
                findViewById<InputViewClick>(R.id.input_merge_final_payment).setListener(object : InputViewClick.Listener() {
                    override fun onClick(viewId: Int, view: InputViewClick, content: String) {
                        if (TextUtils.isEmpty(findViewById<InputViewClick>(R.id.input_choose_ship).content)) {
                            this@apply.showToast("请选择船舶")
                            return
                        }
                        // shipId comes from the ship picker result; the picked items return under
                        // REQ_CHOOSE_PAYTYPE.
                        MergePayMoneyApplyListActivity.start(this@WaybillPickCompanyActivity,viewModel?.mWaybill?.value?.orderId.toString(),shipId,viewModel?.mWaybill?.value?.hugeFlag.toString(),
                            REQ_CHOOSE_PAYTYPE)
                    }
                })
            }

        }
        // The contract check runs on every launch; onCheckEletcSignContractSuccess handles its
        // result.
        getViewModel().checkEletcSignContract()
    }
    var shipId = ""

    @LiveDataMatch
    fun queryShipOrderDetailAndLastPayTypeSuccess(data: QueryShipOrderDetailAndLastPayTypeResp) {
        mQueryShipOrderDetailAndLastPayTypeResp = data
        if (data.delistBriefDetail?.mergeIntoTailFlag == true){
            findViewById<LinearLayout>(R.id.ll_merge_final_payment).visibility = View.VISIBLE
        } else {
            findViewById<LinearLayout>(R.id.ll_merge_final_payment).visibility = View.GONE
        }
        // The insurance tip is shown for any non-empty flag; this method never hides it again.
        if (!TextUtils.isEmpty(data.delistBriefDetail.showPolicyWordFlag)){
            findViewById<TextView>(R.id.tv_insurance_tip).visibility = View.VISIBLE
        }
        viewModel?.mWaybill?.value?.despatchWharf = data.delistBriefDetail.despatchWharf
        viewModel?.mWaybill?.value?.deliverWharf = data.delistBriefDetail.deliverWharf
        viewModel?.mWaybill?.value?.money = data.delistBriefDetail.money
        viewModel?.mWaybill?.value?.freightType = data.delistBriefDetail.freightType
        viewModel?.mWaybill?.value?.goodsDescription = data.delistBriefDetail.allCargoName
        viewModel?.mWaybill?.value?.keywordShowFlag = data.delistBriefDetail.keywordShowFlag
        data.delistBriefDetail.weight?.takeIf(String::isNotEmpty)?.let {
            viewModel?.mWaybill?.value?.weight = it
        }
        findViewById<WaybillPickInfoView>(R.id.waybill_pick_info_view).setData(viewModel?.mWaybill?.value)
        findViewById<WaybillPickOilView>(R.id.waybill_pick_oil_view).setData(data.delistBriefDetail)
        queryPickFreightEstimate()
    }

    /**
     * For hugeFlag "1" the checks run in this order: empty weight, more than remainWeight, then
     * zero or less. With remainWeight "500", "600" stops at the second check; "0" passes it and
     * stops at the third.
     */
    override fun onSingleClick(v: View) {
        super.onSingleClick(v)
        when (v.id) {
            R.id.btn_pick,
            R.id.btn_commit -> {
                // The cache is written before validation, so a ticked notice stays dismissed even
                // if this submission is rejected.
                if (findViewById<CheckBox>(R.id.cb_invoice_know).isChecked) {
                    AppCacheManager.putCache("invoice_notice_shown", "true")
                }
                if (TextUtils.equals("1", viewModel?.mWaybill?.value?.hugeFlag)){
                    val expectWeight = findViewById<InputViewEdit>(R.id.input_expect_weight).content
                    if (TextUtils.isEmpty(expectWeight)){
                        showToast("请输入承运吨位")
                        return
                    }
                    val weight =  findViewById<InputViewEdit>(R.id.input_expect_weight).content.toFloatOrNull() ?: 0f
                    val remainWeight = viewModel?.mWaybill?.value?.remainWeight?.toFloatOrNull()
                    if (remainWeight != null && weight > remainWeight){
                        showDialogToast("摘单总量超过剩余总量， 请重新填写重量")
                        return
                    }
                    if ((findViewById<InputViewEdit>(R.id.input_expect_weight).content.toDoubleOrNull() ?: 0.0) <= 0.0){
                        showDialogToast("吨位不能为0")
                        return
                    }
                }
                // Every order type needs a shipowner; an empty EShipowner returned by the picker
                // also fails here.
                val shipownerId = viewModel?.shipowner?.shipOwnerId
                if (TextUtils.isEmpty(shipownerId)) {
                    showToast("请选择船东！")
                    return
                }
                // The typed weight is stored for all orders, so it is empty when the weight block
                // is hidden.
                viewModel?.inputWeight?.value = findViewById<InputViewEdit>(R.id.input_expect_weight).content
                val strongMatch = mQueryShipOrderDetailAndLastPayTypeResp?.delistBriefDetail?.strongMatch
                // The request params are rebuilt only for strongMatch "1" or "0"; any other value
                // leaves viewModel.req as it was.
                if (TextUtils.equals("1",strongMatch)||TextUtils.equals("0",strongMatch)) {
                    viewModel.req = ReqParams(strongMatch?:"", findViewById<WaybillPickOilView>(R.id.waybill_pick_oil_view).getOilValue())
                }
                viewModel?.queryEarnestMoneyAndBondMoney(viewModel?.mWaybill?.value?.orderId?:"", viewModel?.mWaybill?.value?.hugeFlag,this)
            }

            R.id.btn_close -> {
                finish()
            }
        }
    }

    /**
     * These request codes match the picker results in onActivityResult.
     */
    private val REQ_CHOOSE_SHIP = 66
    private val REQ_CHOOSE_SHIPOWNER = 67
    private val REQ_CHOOSE_PAYTYPE = 69
    /**
     * Raw payment-node codes from the merge picker; onActivityResult turns them into labels and
     * the comma-joined payNodeTypeOne.
     */
    var payNodeTypes: List<String> = ArrayList()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                REQ_CHOOSE_SHIP -> {
                    // A riskAudit of "1" on the chosen ship shows the risk notice; any other value
                    // hides it.
                    val shipping = WaybillPickChooseCompanyShipActivity.obtain(data)
                    shipId = shipping?.shippingId.toString()
                    viewModel?.chooseShip?.value = shipping
                    if (TextUtils.equals("1",shipping?.riskAudit)) {
                        findViewById<TextView>(R.id.tv_pick_sick).visibility = View.VISIBLE
                    } else {
                        findViewById<TextView>(R.id.tv_pick_sick).visibility = View.GONE
                    }
                }
                REQ_CHOOSE_SHIPOWNER -> {
                    // A result without a "Shipowner" extra becomes an empty EShipowner, so the
                    // submit check later rejects it.
                    val shipowner = data!!.getParcelableExtra<EShipowner>("Shipowner") ?: EShipowner()
                    viewModel?.shipowner = shipowner
                    findViewById<InputViewClick>(R.id.input_choose_shipowner).setContent(shipowner.name)
                }
                REQ_CHOOSE_PAYTYPE -> {
                    payNodeTypes = MergePayMoneyApplyListActivity.obtain(data)!!
                    val payNodeTypeMap = mapOf(
                        "1" to "船舶订金",
                        "2" to "启航费",
                        "3" to "卸货费"
                    )
                    // Codes map to labels and unknown codes become empty strings. For example
                    // ["1","3"] shows "船舶订金, 卸货费" and stores "1, 3" as the id list.
                    val payNodeType = payNodeTypes.joinToString(transform = { payNodeTypeMap[it] ?: "" })
                    val payNodeTypeId = payNodeTypes.joinToString()
                    findViewById<InputViewClick>(R.id.input_merge_final_payment).setContent(payNodeType)
                    viewModel?.payNodeTypeOne = payNodeTypeId.trim()
                }
            }
        }
    }

    @LiveDataMatch
    fun onPickReturn(isSuccess: Boolean, msg: String) {
        if (isSuccess) {
            RxBusEventManager.postEvent(EventWaybillPickSuccess())
            WaybillPickSuccessActivity.start(this)
            finish()
        } else {
            WaybillPickFailActivity.start(this, msg)
        }
    }

    @LiveDataMatch
    fun goRecharge() {
        // Recharging is delegated to the plugin server with this activity as context.
        AWisdomServer.getPluginServer().goRecharge(this)
    }

    @LiveDataMatch
    fun checkBorrowLoanOpenedSuccess(data: RspCheckBorrowLoanOpened) {
        if (TextUtils.equals("pass", data.checkType)) {
            val builder = DialogBuilder()
            builder.setTitle("提示")
            builder.setGravity(Gravity.LEFT)
            builder.message = "尊敬的承运人：\n" +
                    "     鉴于您所摘单的托运人已申请使用我司货主运费贷产品，现将相关风险提示如下：船东摘单后若发生目的地地址变更，烦请配合按照变更后的指定地址卸货，如仍按照原地点卸货将造成此运单收货环节轨迹异常，货物卸货地址异常。平台将不予结算运费，望您严格按照平台指令承运与操作。谢谢！"
            builder.setOKText("同意")
            builder.setHideCancel(true)
            builder.setCancelable(false)
            builder.setOkListener { dialog, which -> dialog.dismiss() }
            showDialog(builder)
        }
    }

    @LiveDataMatch("电签检查")
    fun onCheckEletcSignContractSuccess(data: RspDataCheckEletcSignContract?) {
        // An unsigned contract ("0") opens the dialog. Its first callback starts signing, and its
        // second closes this screen, so the order cannot be taken without signing.
        if (data != null && TextUtils.equals("0", data.contractSignState)) {
            dialog = ElectSignContractDialog(data, true, viewModel, {
                viewModel.eletcSignContract(it)
            }, {
                finish()
            })
            dialog?.show(this)
        }
    }

    @LiveDataMatch("发起签署")
    fun onEletcSignContract(data: RspEletcSignContract?) {
        if (data != null) {
            if (TextUtils.isEmpty(data.redirectUrl)) {
                dialog?.dismiss()
                showToast("发起签署成功，短信链接已发送到该手机号")
                finish()
            } else {
                viewModel.getTempToken(data.redirectUrl)
            }
        } else {
            showToast("操作失败")
        }
    }

    @LiveDataMatch("获取临时token")
    fun onGetTempToken(data: RspGetTempToken?, url: String) {
        if (data != null) {
            dialog?.dismiss()
            X5WebNoToolBarActivity.startContentUI(this, url + data.token + "&originFrom=app_android")
        } else {
            showToast("操作失败")
        }
    }

    @LiveDataMatch
    fun onQueryShipOrderDelistMoneySuccess(data: RspQueryShipOrderDelistMoney?, freightAmount: String?) {
        val manageMoney = if (StringUtil.isTrue(viewModel?.mWaybill?.value?.hugeFlag)){
            viewModel?.mWaybill?.value.calcBigCarrierManageMoney(findViewById<InputViewEdit>(R.id.input_expect_weight).content)
        }else{
            viewModel?.mWaybill?.value.calcBigCarrierManageMoney(viewModel?.mWaybill?.value?.weight?:"")
        }
        findViewById<WaybillPickFreightEstimateView>(R.id.waybill_pick_freight_estimate_view)
            .setEstimate(freightAmount, data?.transportMoneyDifference, manageMoney)
    }

    /**
     * Refreshes the estimate after detail loads. For hugeFlag "1" a blank, non-numeric or
     * non-positive weight hides it: "0" hides it, "25.5" queries with "25.5". Other orders query
     * with no weight.
     */
    private fun queryPickFreightEstimate() {
        if (TextUtils.equals("1", viewModel?.mWaybill?.value?.hugeFlag)) {
            val weightText = findViewById<InputViewEdit>(R.id.input_expect_weight).content
            if (weightText.isBlank() ||
                weightText.toDoubleOrNull() == null ||
                weightText.toDouble() <= 0.0) {
                viewModel?.hideFreightEstimate()
                return
            }
            viewModel?.queryShipOrderDelistMoney(weightText)
        } else {
            viewModel?.queryShipOrderDelistMoney()
        }
    }
}
