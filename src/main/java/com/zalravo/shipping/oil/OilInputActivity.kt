/*
 * Runs an oil-payment screen opened with a scanned code and station identifiers: the user picks a
 * ship and an oil type, enters an amount or a quantity, and pays with a password. Start-up loads
 * oil types and the user's ships. For diesel (oilType "2") the screen also loads energy accounts
 * for the chosen ship, then subsidiaries for the chosen account; each list is auto-selected when
 * it holds exactly one entry. Any change of amount or subsidiary asks the view model for the real
 * payable amount. Paying runs validation, a repeat-payment check, an optional confirmation, the
 * password dialog and then oilPayAction.
 */
package com.zalravo.shipping.oil

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationListener
import com.calvidor.lib.mvvm.annotation.LiveDataMatch
import com.calvidor.lib.rx.ui.UtilRxView
import com.calvidor.lib.ui.AbstractLifecycleActivity
import com.calvidor.lib.ui.dialog.DialogBuilder
import com.calvidor.lib.utils.UtilMd5
import com.calvidor.lib.utils.UtilSoftKeyboard
import com.calvidor.lib.utils.UtilTool
import com.zalravo.comm.http.entity.ResultData
import com.zalravo.comm.permission.PermissionCallBack
import com.zalravo.comm.permission.PermissionUtil
import com.zalravo.comm.pluginserver.AWisdomServer
import com.zalravo.comm.ui.UtilStatus
import com.zalravo.comm.util.MoneyInputFilter
import com.zalravo.comm.utils.LocationUtil
import com.zalravo.comm.utils.NumUtil
import com.zalravo.comm.utils.ex.StringUtil
import com.zalravo.comm.utils.ex.ViewUtil
import com.zalravo.comm.widget.EditTextCloseView
import com.zalravo.comm.widget.inputv2.InputViewClick
import com.zalravo.comm.widget.inputv2.InputViewEdit
import com.zalravo.shipping.R
import com.zalravo.shipping.oil.dialog.ChooseDialogV3
import com.zalravo.shipping.oil.entity.EOilsType
import com.zalravo.shipping.oil.entity.EPaySuccess
import com.zalravo.shipping.oil.model.OilEncodeModel
import com.zalravo.shipping.oil.model.OilScanModel
import com.zalravo.shipping.oil.model.request.ReqOilType
import com.zalravo.shipping.oil.model.request.ReqPayOrders
import com.zalravo.shipping.oil.model.request.ReqQueryUserShipInfoNoCondition
import com.zalravo.shipping.oil.model.request.RspCalculateRealMoneyNew
import com.zalravo.shipping.oil.model.request.RspPaymentBook
import com.zalravo.shipping.oil.model.request.RspPaymentBookSubsidiary
import com.zalravo.shipping.oil.model.request.RspQueryOrderBizMobile
import com.zalravo.shipping.oil.model.request.RspQueryShipNameOilBalance
import com.zalravo.shipping.oil.model.request.RspQueryUserShipInfoNoCondition

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class OilInputActivity : AbstractLifecycleActivity<OilScanModel>(), View.OnClickListener {

    companion object {
        /**
         * Puts the four extras read in onCreate; null ids become empty strings, so later reads get
         * "" rather than null.
         */
        fun startContentUI(context: Context, code: String, stationId: String?, merchantId: String?, station: String?) {
            val intent = Intent(context, OilInputActivity::class.java)
            intent.putExtra("code", code)
            intent.putExtra("stationId", stationId ?: "")
            intent.putExtra("merchantId", merchantId ?: "")
            intent.putExtra("station", station ?: "")
            context.startActivity(intent)
        }

        /**
         * @param stationMarkPlan 是否是加油计划 1是
         */
        fun startContentUI(context: Context, code: String, stationId: String?, merchantId: String?, station: String?, stationMarkPlan: String? = null) {
            val intent = Intent(context, OilInputActivity::class.java)
            intent.putExtra("code", code)
            intent.putExtra("stationId", stationId ?: "")
            intent.putExtra("merchantId", merchantId ?: "")
            intent.putExtra("station", station ?: "")
            intent.putExtra("stationMarkPlan", stationMarkPlan ?: "")
            context.startActivity(intent)
        }
    }

    private var etMoney: EditTextCloseView? = null
    private var btOK: Button? = null
    private var oilMoney: TextView? = null

    private var tvShipOilBalance: TextView? = null
    private var llShipOilBalance: View? = null

    /**
     * Written in onCalculateRealMoneySuccess and not read elsewhere in this class.
     */
    private var selectCouponMontyDouble = 0.0
    /**
     * Total the user entered, set from etMoney after each non-empty edit and used as the base that
     * the discounts are subtracted from.
     */
    private var allMontyDouble = 0.0 //加油总金额

    private var couponMontyDouble = 0.0
    private var discountMonty1Double = 0.0 //优惠加油金额
    private var discountMonty2Double = 0.0 //活动优惠金额
    private var allDiscountMontyDouble = 0.0 //总优惠金额
    private var payMontyDouble = 0.0 //实际支付金额
    private var stationId: String? = null
    private var merchantId: String? = null

    private var ll_discount: View? = null
    private var tvDiscountMoney1: TextView? = null
    private var tvDiscountMoney2: TextView? = null
    private var tvDiscountMoney3: TextView? = null
    private var tvDiscountMoney4: TextView? = null
    private var llCoupon: LinearLayout? = null
    private var inputViewName: InputViewClick? = null
    private var inputViewType: InputViewClick? = null
    private var inputViewEnergyAccount: InputViewClick? = null
    private var inputViewSubsidiary: InputViewClick? = null
    private var llSubsidiaryMoney: View? = null
    private var tvSubsidiaryMoney: TextView? = null
    private var tvSubsidiaryBalanceHint: TextView? = null
    private var couponMoney = ""
    private var couponType = ""//券码类型
    private var discountType = ""
    private var couponRecordCodes = "";//优惠券编码组
    private var tvOilMode: TextView? = null
    private var tvFinMoney: TextView? = null
    private var geoLat: String? = null
    private var geoLng: String? = null

    private var code: String? = null
    /**
     * Currently chosen oil type; its oilType decides the diesel flow and its oilPrice drives the
     * quantity-to-money conversion.
     */
    private var mRoilsType = EOilsType()
    /**
     * Starts as an empty object, so shippingNm is empty until a ship is chosen or auto-selected.
     */
    private var mSelectedShip = RspQueryUserShipInfoNoCondition()
    private var mShipList = mutableListOf<RspQueryUserShipInfoNoCondition>()
    private var selectedPaymentBook: RspPaymentBook? = null
    private var selectedSubsidiary: RspPaymentBookSubsidiary? = null
    /**
     * Cached accounts for the current ship; a non-empty list stops queryPaymentBookIfReady from
     * querying again, so it must be cleared whenever the ship or oil type changes.
     */
    private var paymentBookList = mutableListOf<RspPaymentBook>()
    private var subsidiaryList = mutableListOf<RspPaymentBookSubsidiary>()
    /**
     * Set when the user taps a picker before its list has loaded, so the matching result handler
     * opens the dialog once the data arrives.
     */
    private var pendingShowEnergyAccount = false
    private var pendingShowSubsidiary = false
    /**
     * Holds qrcode and money between checkRepeatPaymentBeforePay and the password dialog, because
     * the repeat check answers asynchronously.
     */
    private var pendingPayOrder: ReqPayOrders? = null
    /**
     * String forms of the two discounts from the last calculation, defaulting to "0.00" when
     * empty.
     */
    private var discountMoney = ""
    private var activeDiscountMoney = ""
    private var stationMarkPlan: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.driver_oil_input_activity)
        UtilStatus.initStatus(this, ContextCompat.getColor(this, R.color.comm_title_bg))
        location(this)
        initView()
        code = intent.getStringExtra("code")
        merchantId = intent.getStringExtra("merchantId")
        stationId = intent.getStringExtra("stationId")
        stationMarkPlan = intent.getStringExtra("stationMarkPlan")
        // The plan tip is shown only when stationMarkPlan is exactly "1"; a missing extra hides
        // it.
        ViewUtil.setVisible(findViewById<TextView>(R.id.tv_plan_tips), "1" == stationMarkPlan)
        // Takes the first returned oil type as the default; an unsuccessful or empty response
        // leaves mRoilsType as the blank instance, which is not diesel.
        viewModel?.execute(ReqOilType(stationId, merchantId)) {
            if (!it.success()) {
                return@execute
            }
            val list = it.getData()?.rootArray ?: return@execute
            if (list.size > 0) {
                mRoilsType = list[0]
                inputViewType?.content = mRoilsType.oilModel
                tvOilMode?.text = mRoilsType.oilModel
                findViewById<InputViewClick>(R.id.tv_unit_money)?.setContent("￥${mRoilsType.oilPrice}")
                // Visibility must be refreshed before the account query, because
                // queryPaymentBookIfReady returns early for non-diesel types.
                refreshEnergyAccountVisible()
                queryPaymentBookIfReady()
            }
        }
    }

    /**
     * Binds the views, wires the pickers and both input modes, and starts the ship-list query; it
     * runs before the intent extras are read in onCreate.
     */
    private fun initView() {
        ll_discount = findViewById(R.id.ll_discount)
        inputViewName = findViewById(R.id.inputViewName)
        inputViewType = findViewById(R.id.inputViewType)
        inputViewName?.setListener(object : InputViewClick.Listener() {
            override fun onClick(viewId: Int, view: InputViewClick, content: String) {
                onOilTypeSuccessV1()
            }
        })
        inputViewType?.setListener(object : InputViewClick.Listener() {
            override fun onClick(viewId: Int, view: InputViewClick, content: String) {
                viewModel?.queryOilsTypeList(stationId, merchantId)
            }
        })
        inputViewEnergyAccount = findViewById(R.id.inputViewEnergyAccount)
        inputViewSubsidiary = findViewById(R.id.inputViewSubsidiary)
        llSubsidiaryMoney = findViewById(R.id.ll_subsidiary_money)
        tvSubsidiaryMoney = findViewById(R.id.tv_subsidiary_money)
        tvSubsidiaryBalanceHint = findViewById(R.id.tv_subsidiary_balance_hint)
        // The subsidiary balance rows stay hidden until onSubsidiarySelected finds a
        // subsidiaryMoney value.
        llSubsidiaryMoney?.let { ViewUtil.setVisible(it, false) }
        tvSubsidiaryBalanceHint?.let { ViewUtil.setVisible(it, false) }
        refreshEnergyAccountVisible()
        inputViewEnergyAccount?.setListener(object : InputViewClick.Listener() {
            override fun onClick(viewId: Int, view: InputViewClick, content: String) {
                showEnergyAccountDialog()
            }
        })
        inputViewSubsidiary?.setListener(object : InputViewClick.Listener() {
            override fun onClick(viewId: Int, view: InputViewClick, content: String) {
                showSubsidiaryDialog()
            }
        })
        etMoney = findViewById(R.id.etMoney)
        btOK = findViewById(R.id.btOK)

        oilMoney = findViewById(R.id.oil_money)
        llCoupon = findViewById(R.id.ll_coupon)
        llShipOilBalance = findViewById(R.id.ll_ship_oil_balance)
        tvShipOilBalance = findViewById(R.id.tv_ship_oil_balance)
        llShipOilBalance?.let { ViewUtil.setVisible(it, false) }

        llCoupon?.setOnClickListener(this)
        btOK?.setOnClickListener(this)
        tvDiscountMoney1 = findViewById(R.id.tv_discount_money1)
        tvDiscountMoney2 = findViewById(R.id.tv_discount_money2)
        tvDiscountMoney3 = findViewById(R.id.tv_discount_money3)
        tvDiscountMoney4 = findViewById(R.id.tv_discount_money4)
        tvOilMode = findViewById(R.id.tv_oil_mode)
        tvFinMoney = findViewById(R.id.tv_fin_money)
        // MoneyInputFilter(2) limits the amount field, and setEditTextInputSize does the same for
        // the quantity field, to two decimal places.
        etMoney?.filters = arrayOf(MoneyInputFilter(2))
        UtilTool.setEditTextInputSize(findViewById<InputViewEdit>(R.id.et_unit_size).editText, 2)
        // Amount edits reach this subscriber through UtilRxView with a 1000 argument; the
        // subscription is handed to putDisposable.
        putDisposable(
            UtilRxView.afterTextChangeEvents(etMoney as EditTextCloseView, 1000)
                .map {
                    return@map !TextUtils.isEmpty(it)
                }.subscribe {
                    // A non-empty amount starts a server calculation. allMontyDouble is then set
                    // from the text, rounded down to two places, and onCalculateRealMoneySuccess
                    // subtracts the discounts from it.
                    if (it) {
                        calculateRealMoneyIfNeeded()
                        allMontyDouble = StringUtil.toDoubleRoundDown(
                            etMoney?.text.toString(),
                            2
                        )
                    } else {
                        // An empty amount makes no server call and only puts every price label
                        // back to zero.
                        oilMoney?.text = ""
                        tvDiscountMoney1?.text = "优惠加油-￥0.00"
                        tvDiscountMoney2?.text = "活动优惠-￥0.00"
                        tvDiscountMoney4?.text = "-￥0.00"
                        tvFinMoney?.text = "￥0.00"
                        tvDiscountMoney3?.text = "抵扣-¥0.00"
                    }
                })


        val tvOnClickAll = findViewById<TextView>(R.id.tv_onclick_all)
        val tvOnClickSize = findViewById<TextView>(R.id.tv_onclick_size)
        val etUnitSize = findViewById<InputViewEdit>(R.id.et_unit_size)
        // Amount mode: the amount field is editable, and the quantity field and unit price are
        // hidden and cleared.
        tvOnClickAll.setOnClickListener {
            tvOnClickAll.setTextColor(Color.parseColor("#5086fc"))
            tvOnClickAll.setBackgroundResource(R.drawable.file_oil_5086fc_circle)
            tvOnClickSize.setTextColor(Color.parseColor("#333333"))
            tvOnClickSize.setBackgroundResource(R.drawable.base_btn_e3gray_6radius_shape)
            etMoney?.isEnabled = true
            etUnitSize.content = ""
            etMoney?.setText("")
            findViewById<InputViewClick>(R.id.tv_unit_money)?.visibility = View.GONE
            etUnitSize.visibility = View.GONE
        }
        // Quantity mode: the amount field is disabled and is filled only by the quantity watcher
        // below, from quantity times unit price.
        tvOnClickSize.setOnClickListener {
            tvOnClickAll.setTextColor(Color.parseColor("#333333"))
            tvOnClickAll.setBackgroundResource(R.drawable.base_btn_e3gray_6radius_shape)
            tvOnClickSize.setTextColor(Color.parseColor("#5086fc"))
            tvOnClickSize.setBackgroundResource(R.drawable.file_oil_5086fc_circle)
            etMoney?.isEnabled = false
            etUnitSize.content = ""
            etMoney?.setText("")
            findViewById<InputViewClick>(R.id.tv_unit_money)?.visibility = View.VISIBLE
            etUnitSize.visibility = View.VISIBLE
        }
        // Quantity edits (argument 500) write the computed money into etMoney, which in turn fires
        // the amount subscriber above and its calculation.
        UtilRxView.afterTextChangeEvents(etUnitSize.editText, 500) { sequence ->
            if (TextUtils.isEmpty(sequence)) {
                etMoney?.setText("")
            } else {
                // Quantity times oilPrice, with a null price treated as "0" and rounded by
                // NumUtil.halfup; for example 10 at price 7.85 gives 78.5.
                val multiply = NumUtil.halfup(
                    NumUtil.mulEgnorNull(sequence.toString().toDouble(), (mRoilsType.oilPrice ?: "0").toDouble())
                )
                etMoney?.setText("" + multiply)
            }
        }

        // Ships come from a separate OilEncodeModel. Exactly one ship is auto-selected and its
        // balance and accounts are queried; with several, the user must pick from mShipList.
        getViewModel(OilEncodeModel::class.java).execute(ReqQueryUserShipInfoNoCondition()) {
            if (!it.success()) {
                return@execute
            }
            val list = it.getData()?.rootArray
                ?: mutableListOf()
            if (list.isNotEmpty() && list.size == 1) {
                mSelectedShip = list[0]
                inputViewName?.content = mSelectedShip.shippingNm ?: ""
                queryShipOilBalance(mSelectedShip.shippingNm)
                queryPaymentBookIfReady()
            }
            mShipList = list
        }


    }

    /**
     * Asks for location permission. With GPS off it shows a toast and calls openGPS, and no fix is
     * taken in that call.
     */
    fun location(context: Context) {
        PermissionUtil.location(this, object : PermissionCallBack() {
            override fun onHasPermission() {
                if (LocationUtil.isOpenGPS(context)) {
                    locations(this@OilInputActivity)
                } else {
                    Toast.makeText(
                        this@OilInputActivity,
                        "请打开手机定位服务，并选择高准确度模式，不要选择低耗电模式",
                        Toast.LENGTH_LONG
                    ).show()
                    LocationUtil.openGPS(this@OilInputActivity)
                }
            }
        })
    }

    /**
     * Requests one location from the AMap client; only a fix with errorCode 0 updates geoLat and
     * geoLng, which are sent with the order and stay null otherwise.
     */
    internal fun locations(context: Context) {
        LocationUtil.getSingleLocationClient(
            context,
            object : AMapLocationListener {
                override fun onLocationChanged(aMapLocation: AMapLocation?) {
                    if (null == aMapLocation) {
                        return
                    }
                    if (aMapLocation.errorCode == 0) {
                        geoLat = aMapLocation.latitude.toString()
                        geoLng = aMapLocation.longitude.toString()
                    }
                }
            })
    }

    /**
     * Only btOK is handled, although llCoupon is also registered with this listener.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btOK -> {
                if (TextUtils.isEmpty(inputViewName?.content)) {
                    showToast("请选择船舶名称")
                    return
                }
                if (TextUtils.isEmpty(inputViewType?.content)) {
                    showToast("油品型号不能为空")
                    return
                }
                // Diesel orders need both an energy account and a subsidiary; other oil types skip
                // these checks.
                if (isDiesel()) {
                    if (selectedPaymentBook == null) {
                        showToast("请选择能源账户")
                        return
                    }
                    if (selectedSubsidiary == null) {
                        showToast("请选择运单主体")
                        return
                    }
                }
                val money = etMoney?.text.toString()
                if (TextUtils.isEmpty(money)) {
                    showToast("请输入金额")
                    return
                }
                if (isDiesel()) {
                    selectedSubsidiary?.subsidiaryMoney?.let {
                        // Compares the entered amount with the subsidiary balance; for example 600
                        // against a balance of 500 is refused. A null balance skips the check, and
                        // unparsable text parses as 0.0.
                        if (parseOilMoney(money) > it) {
                            showToast("加油不可超过该余额")
                            return
                        }
                    }
                }
                UtilSoftKeyboard.hide(v)
                // The order is not sent here; this only starts the repeat-payment check, which
                // ends in onCheckRepeatPaymentSuccess.
                checkRepeatPaymentBeforePay(money)
            }
        }
    }

    /**
     * Repeats the type and amount checks, stores qrcode and money in pendingPayOrder, and asks the
     * server whether a payment with the same money was already made at this station.
     */
    private fun checkRepeatPaymentBeforePay(money: String) {
        if (TextUtils.isEmpty(inputViewType?.content)) {
            showToast("油品型号不能为空")
            return
        }
        if (TextUtils.isEmpty(money)) {
            showToast("请输入金额")
            return
        }
        pendingPayOrder = ReqPayOrders().also {
            it.qrcode = code.toString()
            it.money = money
        }
        viewModel?.checkRepeatPayment(money, stationId)
    }

    /**
     * Non-cancelable confirmation; continuing opens the password dialog, and cancelling just
     * closes it and keeps pendingPayOrder.
     */
    private fun showRepeatPaymentConfirmDialog() {
        var dialog = DialogBuilder()
        dialog.title = "温馨提示"
        dialog.message = "你已在当前站点支付过一笔相同金额的订单，请确认是否继续支付？"
        dialog.okText = "继续支付"
        dialog.setOkListener { alertDialog, view ->
            showPassWordDialog()
            alertDialog.dismiss()
        }
        dialog.cancelText = "取消支付"
        dialog.setCancelListener { alertDialog, which ->
            alertDialog.dismiss()
        }
        dialog.isCancelable = false
        showDialog(dialog)
    }

    /**
     * Builds the final order from the current screen state once a password is entered, so changes
     * made after the repeat check still end up in the order.
     */
    private fun showPassWordDialog() {
        PassWordDialog(this, object : PassWordDialog.OnPopWindowClickListener {
            override fun onForgetListener(passWordDialog: PassWordDialog) {
                passWordDialog.dismiss()
                AWisdomServer.getPluginServer()?.forgetPwd(this@OilInputActivity, "2")
            }

            override fun onPopWindowClickListener(passWordDialog: PassWordDialog?, psw: String) {
                // The dialog is dismissed after a delay posted on btOK, while the payment request
                // below is sent at once.
                btOK?.postDelayed({
                    passWordDialog?.dismiss()
                }, 270)
                // Without a pending order a fresh ReqPayOrders is used, which lacks the qrcode and
                // money set in checkRepeatPaymentBeforePay.
                val orders = pendingPayOrder ?: ReqPayOrders()
                // Only the UtilMd5.mmd5 digest of the password goes into the order.
                orders.userPwd = UtilMd5.mmd5(psw)
                orders.oilModel = mRoilsType.oilModel
                orders.couponType = couponType
                orders.couponNo = couponRecordCodes
                orders.stationId = stationId
                val uniteType = findViewById<InputViewEdit>(R.id.et_unit_size)
                // calculateType is "2" when the quantity field is visible (quantity mode) and "1"
                // in amount mode.
                orders.calculateType =
                    if (uniteType != null && uniteType.visibility == View.VISIBLE) "2" else "1"
                // In amount mode this field was cleared on switching, so oilNumber is normally
                // empty there.
                orders.oilNumber = findViewById<InputViewEdit>(R.id.et_unit_size).content
                orders.oilPrice = mRoilsType.oilPrice
                orders.shipName = mSelectedShip.shippingNm
                orders.bookType = selectedPaymentBook?.bookTypeStr()
                orders.bookNo = selectedPaymentBook?.bookNo
                orders.subsidiaryId = selectedSubsidiary?.subsidiaryIdStr()
                orders.mobileLat = geoLat
                orders.mobileLng = geoLng
                viewModel?.oilPayAction(orders)
            }

        }).show(this)
    }

    /**
     * Opens the oil-type picker with the list returned for queryOilsTypeList, started from the
     * type field.
     */
    @LiveDataMatch(tag = "油品类型")
    fun onOilTypeSuccess(data: List<EOilsType>) {
        OilSelectTypeDialog(this, data) { adapter, _, i ->
            mRoilsType = adapter.data[i] as EOilsType
            inputViewType?.content = mRoilsType.oilModel
            tvOilMode?.text = mRoilsType.oilModel
            findViewById<InputViewClick>(R.id.tv_unit_money)?.setContent("￥${mRoilsType.oilPrice}")
            // Changing the type clears the amount and quantity, because the unit price and the
            // diesel account flow may both change.
            etMoney?.setText("")
            findViewById<InputViewEdit>(R.id.et_unit_size)?.setContent("")
            refreshEnergyAccountVisible()
            queryPaymentBookIfReady()
        }.show(this)
    }

    /**
     * Ship picker; choosing a ship drops the account and subsidiary state tied to the previous
     * ship before reloading its balance and accounts.
     */
    private fun onOilTypeSuccessV1() {
        ChooseDialogV3.instance(mShipList).setChoose(mSelectedShip).setFlatMap { ship: RspQueryUserShipInfoNoCondition ->
            ship.shippingNm ?: ""
        }.setClick { ship: RspQueryUserShipInfoNoCondition, _: Int ->
            mSelectedShip = ship
            inputViewName?.content = mSelectedShip.shippingNm ?: ""
            resetAccountAndSubsidiary()
            queryShipOilBalance(mSelectedShip.shippingNm)
            queryPaymentBookIfReady()
        }.show(this)

    }

    /**
     * The balance row is hidden first and shown again only when the response arrives; an empty
     * ship name makes no request.
     */
    private fun queryShipOilBalance(plateNumber: String?) {
        if (TextUtils.isEmpty(plateNumber)) {
            llShipOilBalance?.let { ViewUtil.setVisible(it, false) }
            return
        }
        llShipOilBalance?.let { ViewUtil.setVisible(it, false) }
        viewModel?.queryShipNameOilBalance(plateNumber)
    }

    @LiveDataMatch
    fun onQueryShipNameOilBalanceSuccess(data: RspQueryShipNameOilBalance?) {
        llShipOilBalance?.let { ViewUtil.setVisible(it, true) }
        val balance = data?.leftMoney?.trim()
        // Adds the unit suffix when missing; for example "120.5" shows as "120.5元", a value
        // already ending in 元 is kept, and null or empty shows "0元".
        tvShipOilBalance?.text = when {
            TextUtils.isEmpty(balance) -> "0元"
            balance!!.endsWith("元") -> balance
            else -> "${balance}元"
        }
    }

    /**
     * Result of the account query: one account is selected at once; otherwise the picker or an
     * empty-list toast appears only when the user had asked for it.
     */
    @LiveDataMatch
    fun onQueryPaymentBookSuccess(data: List<RspPaymentBook>?) {
        paymentBookList = data?.toMutableList() ?: mutableListOf()
        if (paymentBookList.size == 1) {
            pendingShowEnergyAccount = false
            onEnergyAccountSelected(paymentBookList[0])
            return
        }
        if (pendingShowEnergyAccount) {
            pendingShowEnergyAccount = false
            if (paymentBookList.isEmpty()) {
                showToast("暂无能源账户")
            } else {
                showEnergyAccountDialog()
            }
        }
    }

    /**
     * Result of the subsidiary query, handled the same way as accounts: one entry is
     * auto-selected, otherwise the dialog opens only if it was requested.
     */
    @LiveDataMatch
    fun onQueryPaymentBookSubsidiarySuccess(data: List<RspPaymentBookSubsidiary>?) {
        subsidiaryList = data?.toMutableList() ?: mutableListOf()
        if (subsidiaryList.size == 1) {
            pendingShowSubsidiary = false
            onSubsidiarySelected(subsidiaryList[0])
            return
        }
        if (pendingShowSubsidiary) {
            pendingShowSubsidiary = false
            if (subsidiaryList.isEmpty()) {
                showToast("暂无运单主体")
            } else {
                showSubsidiaryDialog()
            }
        }
    }

    /**
     * Payment result dialog. For a plan station ("1") it offers closing or contacting the person
     * in charge by the order's tradeId; otherwise its only button closes the screen.
     */
    @LiveDataMatch(tag = "支付成功")
    fun onPageSuccess(msg: EPaySuccess) {
        val dialog = DialogBuilder()
        dialog.message = msg.showToast()
        dialog.isCancelable = false
        if ("1" == stationMarkPlan) {
            dialog.isHideCancel = false
            dialog.cancelText = "知道了"
            dialog.setCancelListener { alertDialog, i ->
                finish()
            }
            dialog.okText = "联系负责人，报加油计划"
            dialog.setOkListener { alertDialog, i ->
                viewModel?.queryOrderBizMobile(msg.tradeId)
            }
        } else {
            dialog.isHideCancel = true
            dialog.setOkListener { alertDialog, i ->
                finish()
            }
        }

        showDialog(dialog)
    }

    /**
     * Opens the dialer with the returned mobile and closes the screen; a blank mobile shows a
     * message and keeps the screen open.
     */
    @LiveDataMatch
    fun onQueryOrderBizMobileSuccess(data: RspQueryOrderBizMobile?) {
        val mobile = data?.mobile?.trim()
        if (TextUtils.isEmpty(mobile)) {
            showDialogToast("未获取到手机号")
            return
        }
        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$mobile")))
        finish()
    }

    @LiveDataMatch(tag = "计算实际付款金额失败")
    fun onCalculateRealMoneyfail(msg: String) {
        showDialogToast(msg)
    }

    /**
     * The confirmation dialog appears only when resultCode is "1013"; any other result, including
     * null data, goes straight to the password dialog.
     */
    @LiveDataMatch
    fun onCheckRepeatPaymentSuccess(data: ResultData?) {
        if (data?.resultCode == "1013") {
            showRepeatPaymentConfirmDialog()
        } else {
            showPassWordDialog()
        }
    }

    /**
     * Shows the discount breakdown for the current amount. For example, 100.00 entered with
     * discounts 3.50 and 1.25 gives a total discount of 4.75 and a payable of ¥95.25.
     */
    @LiveDataMatch(tag = "计算实际付款金额成功")
    fun onCalculateRealMoneySuccess(data: RspCalculateRealMoneyNew) {
        ll_discount?.let { ViewUtil.setVisible(it, true) }
        discountMoney = data.discountMoney.toString()
        activeDiscountMoney = data.activeDiscountMoney.toString()
        // toString of a null value gives "null", not empty, so these defaults only replace values
        // that are already empty strings.
        if (discountMoney.isEmpty()) discountMoney = "0.00"
        if (activeDiscountMoney.isEmpty()) activeDiscountMoney = "0.00"

        discountMonty1Double = StringUtil.toDoubleRoundDown(discountMoney, 4)
        discountMonty2Double = StringUtil.toDoubleRoundDown(activeDiscountMoney, 4)
        allDiscountMontyDouble = StringUtil.toDoubleRoundDown(
            NumUtil.sum(discountMonty1Double, discountMonty2Double).toString(), 2
        )

        // Payable equals the entered total minus both discounts, rounded down to two places; a
        // zero or negative result is shown as ¥0.00.
        payMontyDouble =
            StringUtil.toDoubleRoundDown(NumUtil.sub(allMontyDouble, allDiscountMontyDouble).toString(), 2)
        selectCouponMontyDouble = payMontyDouble

        tvDiscountMoney1?.text = "优惠加油-￥" + discountMoney
        tvDiscountMoney2?.text = "活动优惠-￥" + activeDiscountMoney
        tvDiscountMoney4?.text = "-￥" + allDiscountMontyDouble

        if (payMontyDouble > 0) {
            tvFinMoney?.text = "￥" + payMontyDouble
        } else {
            tvFinMoney?.text = "￥0.00"
        }
    }

    /**
     * Diesel is recognised only by oilType "2"; this gates the account and subsidiary pickers,
     * their validation and their queries.
     */
    private fun isDiesel(): Boolean {
        return TextUtils.equals("2", mRoilsType.oilType)
    }

    /**
     * Leaving diesel clears all account and subsidiary state, so values chosen for one type never
     * carry over to a non-diesel order.
     */
    private fun refreshEnergyAccountVisible() {
        val diesel = isDiesel()
        inputViewEnergyAccount?.let { ViewUtil.setVisible(it, diesel) }
        inputViewSubsidiary?.let { ViewUtil.setVisible(it, diesel) }
        if (!diesel) {
            resetAccountAndSubsidiary()
        }
    }

    /**
     * Queries accounts only for diesel with a ship and an oil model chosen, and only while the
     * cached list is empty.
     */
    private fun queryPaymentBookIfReady() {
        if (!isDiesel()) return
        val plateNumber = mSelectedShip.shippingNm
        val oilModel = inputViewType?.content
        if (TextUtils.isEmpty(plateNumber) || TextUtils.isEmpty(oilModel) || paymentBookList.isNotEmpty()) {
            return
        }
        viewModel?.queryPaymentBook(stationId, merchantId, plateNumber)
    }

    /**
     * Pending dialog flags are cleared as well, so a late response for the old ship cannot pop a
     * picker.
     */
    private fun resetAccountAndSubsidiary() {
        pendingShowEnergyAccount = false
        pendingShowSubsidiary = false
        paymentBookList.clear()
        resetSubsidiary()
        selectedPaymentBook = null
        inputViewEnergyAccount?.setContent("")
    }

    /**
     * Used when the account changes, so a subsidiary of the previous account is never kept.
     */
    private fun resetSubsidiary() {
        subsidiaryList.clear()
        selectedSubsidiary = null
        inputViewSubsidiary?.setContent("")
        llSubsidiaryMoney?.let { ViewUtil.setVisible(it, false) }
        tvSubsidiaryBalanceHint?.let { ViewUtil.setVisible(it, false) }
    }

    /**
     * Opens the account picker, or, when nothing is loaded yet, marks the request as pending and
     * starts the query, so the dialog opens from onQueryPaymentBookSuccess.
     */
    private fun showEnergyAccountDialog() {
        if (TextUtils.isEmpty(mSelectedShip.shippingNm)) {
            showToast("请选择船舶名称")
            return
        }
        if (TextUtils.isEmpty(inputViewType?.content)) {
            showToast("请选择油品型号")
            return
        }
        if (paymentBookList.isEmpty()) {
            pendingShowEnergyAccount = true
            queryPaymentBookIfReady()
            return
        }
        // Accounts are matched by bookNo and bookType together, so the current selection is
        // pre-checked when the dialog opens.
        val dialog = ChooseDialogV3.instance(paymentBookList)
            .setTitle("请选择能源账户")
            .setFlatMap { book: RspPaymentBook ->
                book.bookName ?: ""
            }
            .setFlatMapExtra { rspPaymentBook: RspPaymentBook ->
                "余额¥${formatOilMoney(rspPaymentBook.oilMoney)}"
            }
            .setFlatEquals { rspPaymentBook: RspPaymentBook, t1: RspPaymentBook ->
                rspPaymentBook.bookNo == t1.bookNo && rspPaymentBook.bookType == t1.bookType
            }
            .setClick { rspPaymentBook: RspPaymentBook, _: Int ->
                onEnergyAccountSelected(rspPaymentBook)
            }
        selectedPaymentBook?.let { dialog.setChoose(it) }
        dialog.show(this)
    }


    /**
     * Picking the same account again (same bookNo and bookType) changes nothing, which keeps the
     * chosen subsidiary.
     */
    private fun onEnergyAccountSelected(paymentBook: RspPaymentBook) {
        if (selectedPaymentBook?.bookNo == paymentBook.bookNo &&
            selectedPaymentBook?.bookType == paymentBook.bookType
        ) {
            return
        }
        selectedPaymentBook = paymentBook
        inputViewEnergyAccount?.setContent(paymentBook.bookName ?: "")
        // The subsidiary list is cleared before the query, so the picker shows nothing stale while
        // the new list loads.
        resetSubsidiary()
        viewModel?.queryPaymentBookSubsidiary(
            paymentBook.bookTypeStr(),
            paymentBook.bookNo,
            merchantId,
            mSelectedShip.shippingNm
        )
    }


    /**
     * Needs an account first. An empty list marks the request as pending and reloads it for the
     * selected account and current ship.
     */
    private fun showSubsidiaryDialog() {
        if (selectedPaymentBook == null) {
            showToast("请选择能源账户")
            return
        }
        if (subsidiaryList.isEmpty()) {
            pendingShowSubsidiary = true
            selectedPaymentBook?.let {
                viewModel?.queryPaymentBookSubsidiary(
                    it.bookTypeStr(),
                    it.bookNo,
                    merchantId,
                    mSelectedShip.shippingNm
                )
            }
            return
        }
        // Subsidiaries are matched by subsidiaryId; the extra line shows the balance only when
        // subsidiaryMoney is present.
        val dialog = ChooseDialogV3.instance(subsidiaryList)
            .setTitle("请选择运单主体")
            .setFlatMap { subsidiary: RspPaymentBookSubsidiary ->
                subsidiary.subsidiaryName ?: ""
            }
            .setFlatMapExtra { rspPaymentBookSubsidiary: RspPaymentBookSubsidiary ->
                rspPaymentBookSubsidiary.subsidiaryMoney?.let {
                    "余额¥${formatOilMoney(it)}"
                } ?: ""
            }
            .setFlatEquals { rspPaymentBookSubsidiary: RspPaymentBookSubsidiary, t1: RspPaymentBookSubsidiary ->
                rspPaymentBookSubsidiary.subsidiaryId == t1.subsidiaryId
            }
            .setClick { rspPaymentBookSubsidiary: RspPaymentBookSubsidiary, _: Int ->
                onSubsidiarySelected(rspPaymentBookSubsidiary)
            }
        selectedSubsidiary?.let { dialog.setChoose(it) }
        dialog.show(this)
    }


    /**
     * Shows the subsidiary name and its balance when one exists, then recalculates, because the
     * payable depends on the subsidiary and the account.
     */
    private fun onSubsidiarySelected(subsidiary: RspPaymentBookSubsidiary) {
        selectedSubsidiary = subsidiary
        inputViewSubsidiary?.setContent(subsidiary.subsidiaryName ?: "")
        if (subsidiary.subsidiaryMoney == null) {
            llSubsidiaryMoney?.let { ViewUtil.setVisible(it, false) }
            tvSubsidiaryBalanceHint?.let { ViewUtil.setVisible(it, false) }
        } else {
            val balanceText = "¥${formatOilMoney(subsidiary.subsidiaryMoney)}"
            tvSubsidiaryMoney?.text = balanceText
            llSubsidiaryMoney?.let { ViewUtil.setVisible(it, true) }
            tvSubsidiaryBalanceHint?.text = "当前主体可用余额 $balanceText，加油不可超过该余额"
            tvSubsidiaryBalanceHint?.let { ViewUtil.setVisible(it, true) }
        }
        // Has no effect while the amount field is empty.
        calculateRealMoneyIfNeeded()
    }


    /**
     * Sends the current amount, oil model, subsidiary and account to the server; null account and
     * subsidiary values are passed as they are for non-diesel types.
     */
    private fun calculateRealMoneyIfNeeded() {
        val money = etMoney?.text.toString()
        if (TextUtils.isEmpty(money)) return
        viewModel?.calculateRealMoney(
            merchantId,
            stationId,
            money,
            inputViewType?.content ?: "",
            selectedSubsidiary?.subsidiaryIdStr(),
            selectedPaymentBook?.bookNo,
            selectedPaymentBook?.bookTypeStr()
        )
    }

    /**
     * Formats a balance with two decimals and comma grouping: 12 gives "12.00" and "¥1234.5" gives
     * "1,234.50". Null gives "0.00", an empty string after cleaning gives "0.00", and other
     * unparsable text is returned unchanged.
     */
    private fun formatOilMoney(raw: Any?): String {
        if (raw == null) return "0.00"
        val value = when (raw) {
            is Number -> raw.toDouble()
            is String -> {
                val cleaned = raw.replace("¥", "")
                    .replace("￥", "")
                    .replace(",", "")
                    .trim()
                cleaned.toDoubleOrNull() ?: return cleaned.ifEmpty { "0.00" }
            }
            else -> raw.toString().toDoubleOrNull() ?: return raw.toString()
        }
        // Locale.US fixes "." as the decimal mark and "," as the grouping mark whatever the device
        // locale is.
        return DecimalFormat("#,##0.00", DecimalFormatSymbols(Locale.US)).format(value)
    }

    /**
     * Strips both yuan signs and commas before parsing; "￥1,000.00" gives 1000.0, while null or
     * unparsable text gives 0.0.
     */
    private fun parseOilMoney(raw: String?): Double {
        return (raw ?: "")
            .replace("¥", "")
            .replace("￥", "")
            .replace(",", "")
            .trim()
            .toDoubleOrNull() ?: 0.0
    }
}
