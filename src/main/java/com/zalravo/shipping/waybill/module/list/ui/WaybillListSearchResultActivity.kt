/*
 * Shows the waybill list filtered by search criteria from the launch intent, and turns each row's
 * actions into view model requests, dialogs and follow-up screens. start packs the criteria as
 * string extras. bindView reads them back, defaulting to empty strings, and feeds them into every
 * page request the SwipeRefreshMoreLayout makes; loaded pages come back through
 * onQueryListSuccess. Row buttons reach mCallBack and the discharge block, which call
 * WaybillListModel; its results come back to the @LiveDataMatch methods, and RxBus events trigger
 * refreshes or repeat the contract check. The fields waybill and currectBtn carry the tapped row
 * and button label across these asynchronous steps, and the two dialog fields stay set only while
 * their dialog is open.
 */
package com.zalravo.shipping.waybill.module.list.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.Toast

import com.calvidor.lib.AppCacheManager
import com.calvidor.lib.event.RxBusEvent
import com.calvidor.lib.mvvm.annotation.LiveDataMatch
import com.calvidor.lib.ui.dialog.DialogBuilder
import com.zalravo.comm.CommServer
import com.zalravo.comm.http.entity.PageList
import com.zalravo.comm.http.entity.PageListUtil
import com.zalravo.comm.permission.PermissionCallBack
import com.zalravo.comm.permission.PermissionUtil
import com.zalravo.comm.ui.BaseActivity
import com.zalravo.comm.util.toCommaString
import com.zalravo.comm.utils.LocationUtil
import com.zalravo.comm.utils.ResUtil
import com.zalravo.comm.utils.ex.AnyUtil
import com.zalravo.comm.utils.ex.ViewUtil
import com.zalravo.comm.widget.popupwindow.CustomPopWindow
import com.zalravo.comm.widget.pulltorefresh.SwipeRefreshMoreLayout
import com.zalravo.shipping.waybill.R
import com.zalravo.shipping.waybill.bean.EWaybill
import com.zalravo.shipping.waybill.event.EventWaybillPayApplySuccess
import com.zalravo.shipping.waybill.event.EventWaybillPickSuccess
import com.zalravo.shipping.waybill.module.changeWayBill.ChangeWaybillActivity
import com.zalravo.shipping.waybill.module.changeWayBill.InitiateChangeNewActivity
import com.zalravo.shipping.waybill.module.changeWayBill.model.req.RspConsignorApplyToCaptain
import com.zalravo.shipping.waybill.module.detail.WaybillDetailStatusActivity
import com.zalravo.shipping.waybill.module.list.adapter.WaybillListAdapter
import com.zalravo.shipping.waybill.module.list.adapter.WaybillListListener
import com.zalravo.shipping.waybill.module.list.model.RxApplyEvent
import com.zalravo.shipping.waybill.module.list.model.RxShipmentEvent
import com.zalravo.shipping.waybill.module.list.model.WaybillListModel
import com.zalravo.shipping.waybill.module.list.req.ReqCarrierPayMoneyList
import com.zalravo.shipping.waybill.module.list.req.ReqCheckSignContractState
import com.zalravo.shipping.waybill.module.list.req.RespCarrierPayMoneyList
import com.zalravo.shipping.waybill.module.list.req.RspCheckSignContractState
import com.zalravo.shipping.waybill.module.list.widget.BargainMoneyDialog
import com.zalravo.shipping.waybill.module.list.widget.ConsignorApplyToCaptainHandleDialog
import com.zalravo.shipping.waybill.module.list.widget.ConsignorApplyToCaptainHandleDialogV1
import com.zalravo.shipping.waybill.module.list.widget.PayMoneyListDialog
import com.zalravo.shipping.waybill.module.list.widget.WayBillDialogV1
import com.zalravo.shipping.waybill.module.operate.WaybillAppleySelectListActivity
import com.zalravo.shipping.waybill.module.payrecord.WaybillPayRecordActivity
import com.zalravo.shipping.waybill.module.shipment.WaybillShipmentActivity
import com.zalravo.shipping.waybill.module.unload.WaybillUnloadActivity
import com.zalravo.shipping.waybill.module.unload.model.ReqCarrierRetundOil
import com.zalravo.shipping.waybill.module.unload.model.ReqCheckNegotiatedPrice
import com.zalravo.shipping.waybill.module.unload.model.ReqDecidePayMoney
import com.zalravo.shipping.waybill.module.unload.model.RspCheckNegotiatedPrice
import com.zalravo.shipping.waybill.module.unload.model.RxBusWayBillBargain
import com.zalravo.shipping.waybill.module.unload.widget.FeeConfirmationDialog
import com.zalravo.shipping.waybill.module.violate.WaybillViolateAddActivity
import com.zalravo.shipping.waybill.req.EPayApply
import com.zalravo.shipping.waybill.req.ReqCaptainHandleApply
import com.zalravo.shipping.waybill.req.ReqCheckReceiveAddressScope
import com.zalravo.shipping.waybill.req.ReqQueryMoneyFive
import com.zalravo.shipping.waybill.req.ReqQueryShipOrderDisplayList
import com.zalravo.shipping.waybill.req.ReqUpdateShipAttention
import com.zalravo.shipping.waybill.req.RspCheckReceiveAddressScope
import com.zalravo.shipping.waybill.req.WaybillExpectedPriceData

class WaybillListSearchResultActivity : BaseActivity<WaybillListModel>() {
    companion object {
        private const val WAYBILL_LIST_SEARCH_HISTORY = "waybill_list_search_history"

        /**
         * Does nothing when context is null. Nullable criteria are put as extras unchanged, so a
         * null criterion reads back as null and becomes an empty string in bindView.
         */
        fun start(
            context: Context?, queryType: String?,
            shipName: String?,
            orderId: String?,
            startAddress: String?,
            endAddress: String?,
            cargoName: String?,
            startTimeReq: String?,
            endTimeReq: String?,
            carrierCustomerName: String?
        ) {
            if (context == null) {
                return
            }
            val intent = Intent(context, WaybillListSearchResultActivity::class.java)
            intent.putExtra("queryType", queryType)
            intent.putExtra("shipName", shipName)
            intent.putExtra("orderId", orderId)
            intent.putExtra("startAddress", startAddress)
            intent.putExtra("endAddress", endAddress)
            intent.putExtra("cargoName", cargoName)
            intent.putExtra("startTimeReq", startTimeReq)
            intent.putExtra("endTimeReq", endTimeReq)
            intent.putExtra("carrierCustomerName", carrierCustomerName)
            context.startActivity(intent)
        }
    }

    override fun getLayout(): Int = R.layout.waybill_list_search_result_activity

    private var mSearchKey = ""

    private val mSearchData = mutableListOf<String>()

    /**
     * Set just before the bargaining dialog is shown and cleared inside its answer callback, so
     * onQueryMoneyFive fills in amounts only while this dialog is open.
     */
    private var bargainMoneyDialog: BargainMoneyDialog? = null
    /**
     * Same lifecycle as bargainMoneyDialog, but for the consignor handle dialog opened by
     * showApplyToCaptain; the extra-fee variant is never stored here, so onQueryMoneyFive does not
     * reach it.
     */
    private var consignorApplyToCaptainHandleDialog: ConsignorApplyToCaptainHandleDialog? = null
    private var customPopWindow: CustomPopWindow? = null

    /**
     * True when the logged-in user type is "16" or "5". It is evaluated once, when the activity
     * instance is built. It picks carrierUserType "5" rather than "4" in both money-five queries,
     * and the direct shipment path in onCheckSignContractState.
     */
    val company = TextUtils.equals("16", CommServer.getUserServer().login.userType)
            || TextUtils.equals("5", CommServer.getUserServer().login.userType)
    /**
     * Adjustment text taken from the row callback before the captain handle info query. It is read
     * later, when that info arrives, as the first argument to BargainMoneyDialog in
     * onqueryCaptainHandleInfoSuccess.
     */
    var adjustcontents = ""

    /**
     * Row-action handler given to WaybillListListener in bindView. Each method records what it
     * needs and starts a view model request; the visible reaction happens in the matching result
     * handler further down.
     */
    private val mCallBack = object : CallwkBack {
        override fun callwkback(adjustmentContent: String, orderId: String) {
            this@WaybillListSearchResultActivity.adjustcontents = adjustmentContent
            viewModel?.queryCaptainHandleInfoS(orderId)
        }

        // Starts the consignor-apply path. The fee node list for this order comes back in
        // onCarrierPayMoneyList, which picks a node and then queries its handle info.
        override fun callbackConsignorApplyToCarrier(data: EWaybill) {
            viewModel?.queryCarrierPayMoneyList(
                ReqCarrierPayMoneyList(
                    data.orderId
                )
            )
        }

        // waybill is set first so the later asynchronous handlers know the row. For the
        // confirm-shipment label, the contract signature is checked first, and only its success
        // lambda records the button and queries the ship examine status. Other labels skip the
        // contract check. For example, "费用进度" sets currectBtn, the status query runs, and
        // onGetShippingExamineStatusSuccess opens WaybillPayRecordActivity.
        override fun callbackLimit(item: EWaybill, btn: String) {
            waybill = item
            if (TextUtils.equals(btn, "确认发货")) {
                viewModel?.checkSignContractState(
                    ReqCheckSignContractState(item.orderId),
                    mOrderQueryType,
                    "确认发货"
                ) {
                    currectBtn = btn
                    // A row without a shipId is queried with an empty string.
                    viewModel?.getShippingExamineStatus(item.shipId ?: "")
                }
            } else {
                currectBtn = btn
                viewModel?.getShippingExamineStatus(item.shipId ?: "")
            }
        }

        // Confirms before changing the follow flag. attentionFlag "1" titles the dialog as
        // following the consignor; any other value titles it as unfollowing. The message shows the
        // consignor company.
        override fun updateShipAttention(item: EWaybill, attentionFlag: String) {
            val dialogBuilder = DialogBuilder()
            dialogBuilder.setTitle(if (TextUtils.equals("1", attentionFlag)) "关注货主" else "取消关注货主")
            dialogBuilder.setMessage(item.consignorCompany)
            dialogBuilder.setOkListener { dialog, _ ->
                dialog.dismiss()
                // The reply message is toasted whether or not the request succeeded; only a
                // successful reply triggers a refresh of the result list.
                viewModel?.execute(true, ReqUpdateShipAttention(item.orderId, "", attentionFlag)) {
                    this@WaybillListSearchResultActivity.showToast(it.msg)
                    if (it.success()) {
                        this@WaybillListSearchResultActivity
                            .findViewById<SwipeRefreshMoreLayout>(R.id.refresh_waybill_list_search_result)
                            .onAutoRefresh()
                    }
                }
            }
            showDialog(dialogBuilder)
        }

        // Checks the contract for the given button label and refreshes the list when the check
        // passes. mOrderQueryType goes along so that contract results tagged for another screen
        // are ignored by onCheckSignContractStateError.
        override fun callbackCheckSignState(item: EWaybill, btn: String) {
            viewModel?.checkSignContractState(
                ReqCheckSignContractState(item.orderId),
                mOrderQueryType,
                btn
            ) {
                this@WaybillListSearchResultActivity
                    .findViewById<SwipeRefreshMoreLayout>(R.id.refresh_waybill_list_search_result)
                    .onAutoRefresh()
            }
        }
    }

    /**
     * Search criteria read from the launch intent in bindView; each is an empty string when the
     * extra was absent or null.
     */
    private var queryType = ""
    private var shipName = ""
    private var orderId = ""
    private var startAddress = ""
    private var endAddress = ""
    private var cargoName = ""
    private var startTimeReq = ""
    private var endTimeReq = ""
    private var carrierCustomerName = ""
    /**
     * Fixed tag for this screen. onCheckSignContractStateError and both onCheckSignContractState
     * handlers compare it with the tag carried by a result or event, so anything tagged with
     * another query type is ignored here.
     */
    private var mOrderQueryType = "result"


    /**
     * The criteria are read before the list is wired up, because the load listener reads these
     * fields each time it requests a page.
     */
    override fun bindView(bundle: Bundle?) {
        queryType = intent.getStringExtra("queryType") ?: ""
        shipName = intent.getStringExtra("shipName") ?: ""
        orderId = intent.getStringExtra("orderId") ?: ""
        startAddress = intent.getStringExtra("startAddress") ?: ""
        endAddress = intent.getStringExtra("endAddress") ?: ""
        cargoName = intent.getStringExtra("cargoName") ?: ""
        startTimeReq = intent.getStringExtra("startTimeReq") ?: ""
        endTimeReq = intent.getStringExtra("endTimeReq") ?: ""
        carrierCustomerName = intent.getStringExtra("carrierCustomerName") ?: ""
        // 7dp converted to pixels for the current density is passed as the item decoration size,
        // and waybill_list_empty_view is shown when no row matches.
        findViewById<SwipeRefreshMoreLayout>(R.id.refresh_waybill_list_search_result).let {
            it.addItemDecorationSize(ResUtil.dp2px(7f))
            it.setEmptyView(R.layout.waybill_list_empty_view)
            // p is the value the layout supplies for the page being loaded. The same criteria go
            // into every page request, with the date range sent as the delist start and end times,
            // and the reply arrives in onQueryListSuccess.
            it.setOnLoadListener2 { p ->
                viewModel?.queryWaybillList(
                    ReqQueryShipOrderDisplayList(
                        p, queryType = queryType, orderId = orderId, startAddress = startAddress,
                        endAddress = endAddress, cargoName = cargoName, shipName = shipName, carrierCustomerName = carrierCustomerName,
                        delistStartTime = startTimeReq, delistEndTime = endTimeReq
                    )
                )

            }

            val listener = WaybillListListener()
            listener.setMCallwkBack(mCallBack)
            // Unloading from a row first checks the receiving address scope, and the answer is
            // handled in checkReceiveAddressScopeSuccess. The lambda's orderId parameter shadows
            // the search criterion field of the same name.
            listener.dischargeBlock = { orderId, orderAddress ->
                viewModel?.checkReceiveAddressScope(
                    ReqCheckReceiveAddressScope(
                        orderId,
                        orderAddress
                    )
                )
            }

            it.addOnItemListener(listener)
        }

        findViewById<SwipeRefreshMoreLayout>(R.id.refresh_waybill_list_search_result).also {
            ViewUtil.setVisible(it, true)
        }.setAdapter(WaybillListAdapter(),true)
        // Triggers the first load once the adapter and listeners are in place.
        findViewById<SwipeRefreshMoreLayout>(R.id.refresh_waybill_list_search_result).onAutoRefresh()
    }


    override fun initData() {

    }

    override fun onSingleClick(v: View) {
        super.onSingleClick(v)
    }

    /**
     * Refreshes the list when this result arrives. doCaptainHandleApply is sent from the
     * bargaining dialog in onqueryCaptainHandleInfoSuccess.
     */
    @LiveDataMatch
    fun onDoCaptainHandleApplySuccess() {
        findViewById<SwipeRefreshMoreLayout>(R.id.refresh_waybill_list_search_result)?.also {
            it.onAutoRefresh()
        }
    }

    /**
     * Row last acted on. It is set by callbackLimit and read by the status, contract and RxBus
     * handlers. Before any row is tapped it is null, and ids then fall back to empty strings or
     * null.
     */
    var waybill: EWaybill? = null
    /**
     * Button label held until the ship examine status returns; it selects the screen opened in
     * onGetShippingExamineStatusSuccess and is not cleared afterwards.
     */
    var currectBtn: String? = null


    /**
     * Dispatches on the remembered label. Confirm shipment needs location permission and GPS
     * before WaybillShipmentActivity opens. The fee progress, waybill change, waybill status and
     * violation labels open their screens directly. Any other label, or a null currectBtn, does
     * nothing.
     */
    @LiveDataMatch
    fun onGetShippingExamineStatusSuccess() {
        currectBtn?.also {
            when (it) {
                "确认发货" -> {
                    PermissionUtil.location(this, object : PermissionCallBack() {
                        override fun onHasPermission() {
                            // With GPS off, a long toast asks the user to turn on high-accuracy
                            // location and LocationUtil.openGPS is called. The shipment screen is
                            // not opened in that case, so the user has to tap the button again.
                            if (LocationUtil.isOpenGPS(this@WaybillListSearchResultActivity)) {
                                WaybillShipmentActivity.start(
                                    0,
                                    this@WaybillListSearchResultActivity,
                                    waybill?.orderId ?: "", waybill?.detailId ?: ""
                                )
                            } else {
                                //如果GPS未开
                                (this@WaybillListSearchResultActivity as? Activity)?.let {
                                    Toast.makeText(
                                        it,
                                        "请打开手机定位服务，并选择高准确度模式，不要选择低耗电模式",
                                        Toast.LENGTH_LONG
                                    )
                                        .show()
                                    LocationUtil.openGPS(it)
                                }
                            }
                        }
                    })
                }
                "费用进度" -> {
                    WaybillPayRecordActivity.start(
                        this@WaybillListSearchResultActivity,
                        waybill?.orderId ?: "",
                        waybill?.detailId ?: ""
                    )
                }
                "运单变更" -> {
                    InitiateChangeNewActivity.start(this@WaybillListSearchResultActivity,waybill?.orderId)
                }
                "运单状态" -> {
                    WaybillDetailStatusActivity.start(
                        this@WaybillListSearchResultActivity,
                        waybill?.orderId ?: ""
                    )
                }
                "违约申请" -> {
                    WaybillViolateAddActivity.startContentUI(
                        this@WaybillListSearchResultActivity,
                        waybill?.orderId
                    )
                }
            }
        }
    }

    /**
     * A true checkFlag goes straight to unloading. When it is false, checkType picks a dialog: "1"
     * warns that an address change is under review and asks whether to unload anyway; "2" says the
     * current address differs from the waybill's and offers to change it; "3" requires handling
     * the change first. Any other checkType falls through to unloading.
     */
    @LiveDataMatch
    fun checkReceiveAddressScopeSuccess(data: RspCheckReceiveAddressScope) {
        if (!data.checkFlag) {
            when (data.checkType) {
                "1" -> {
                    WayBillDialogV1(
                        "是",
                        "否",
                        " 地址已发起变更，审核中，是否确定卸货？"
                    ) {
                        // Only "是" (yes) opens the unload screen; "否" (no) just closes the dialog.
                        if (it == "是") {
                            WaybillUnloadActivity.start(0, this@WaybillListSearchResultActivity, data.orderId)
                        } else if (it == "否") {
                        }
                    }.show(this)
                    // The return keeps the unconditional unload start at the end of the method
                    // from also running while the dialog waits for an answer; each dialog branch
                    // needs it.
                    return
                }
                "2" -> {
                    WayBillDialogV1(
                        "是",
                        "否",
                        " 当前地址同运单收货地不符，是否修改收货地址？"
                    ) {
                        if (it == "是") {
                            // Yes opens the address change page with the reported order address;
                            // no goes on to unloading with the current address.
                            WayBillDialogActivityV2.jumpPage(
                                this@WaybillListSearchResultActivity,
                                data.orderId, data.orderAddress
                            )
                        } else if (it == "否") {
                            WaybillUnloadActivity.start(0, this@WaybillListSearchResultActivity, data.orderId)
                        }
                    }.show(this)
                    return
                }
                "3" -> {
                    val dialog = DialogBuilder().run {
                        setTitle("")
                        setMessage("地址已发起变更，请先确认变更后再操作卸货")
                        gravity = Gravity.CENTER
                        // The dialog cannot be cancelled and has no cancel button, so its only
                        // exit is "去处理", which opens ChangeWaybillActivity with "1" and then
                        // dismisses itself.
                        isCancelable = false
                        isHideCancel = true
                        okText = "去处理"
                        setOkListener { di, _ ->
                            ChangeWaybillActivity.start(
                                this@WaybillListSearchResultActivity,
                                "1"
                            )
                            di?.dismiss()
                        }
                        this
                    }
                    showDialog(dialog)
                    return
                }
            }
            WaybillUnloadActivity.start(0, this@WaybillListSearchResultActivity, data.orderId)
        } else {
            WaybillUnloadActivity.start(0, this@WaybillListSearchResultActivity, data.orderId)
        }

    }

    /**
     * Shows the bargaining dialog for the fetched payment apply; null data does nothing. Agreeing
     * sends handleState "1" with the entered money as noTaxOilMoney. Declining sends handleState
     * "2" with no amount. Both requests copy detailId, payNodeType, payApplyId and payNo from the
     * fetched data, and the dialog field is cleared before either is sent.
     */
    @LiveDataMatch
    fun onqueryCaptainHandleInfoSuccess(data: EPayApply?) {
        data?.also {
            bargainMoneyDialog = BargainMoneyDialog(
                adjustcontents,
                it
            ) { dialog, money, agree ->
                dialog?.dismiss()
                bargainMoneyDialog = null
                if (agree) {
                    viewModel?.doCaptainHandleApply(ReqCaptainHandleApply().apply {
                        detailId = it.detailId
                        payNodeType = it.payNodeType
                        handleState = "1"
                        noTaxOilMoney = money
                        payApplyId = it.payApplyId
                        payNo = it.payNo
                    })
                } else {
                    viewModel?.doCaptainHandleApply(ReqCaptainHandleApply().apply {
                        detailId = it.detailId
                        payNodeType = it.payNodeType
                        handleState = "2"
                        payApplyId = it.payApplyId
                        payNo = it.payNo
                    })
                }
            }
            bargainMoneyDialog?.show(this)
            // Only when a centralizedSix price is present and payNodeType is "4" does the dialog
            // get the six price and is money five queried; the reply reaches the open dialog
            // through onQueryMoneyFive.
            if (!TextUtils.isEmpty(it.centralizedSix)) {
                if (TextUtils.equals(it.payNodeType, "4")) {
                    bargainMoneyDialog?.setSixPrice(it.centralizedSix)
                    viewModel?.queryMoneyFive(
                        ReqQueryMoneyFive(
                            consignorUserId = it.consignorUserId,
                            feeType = "3",
                            carrierUserType = if (company) "5" else "4",
                            orderId = it.orderId ?: "",
                            carrierCheckMoney = ((it.reason ?: "0.00").toDouble() + (it.carrierCheckMoney
                                ?: "0.00").toDouble()).toString()
                        )
                    )
                }
            }
        }

    }

    /**
     * When the price is negotiated and noTaxOilMoney is non-empty and not the exact string "0",
     * the decision is sent at once with operateType "1"; "0.00" counts as an amount here. An empty
     * or "0" oil amount first runs queryCarrierRetundOil with type "2" and the pay money, and then
     * decides with noTaxPayMoney as the oil amount. A price that is not negotiated opens
     * WayBillBargainActivity with the whole result.
     */
    @LiveDataMatch
    fun onCheckNegotiatedPriceSuccess(data: RspCheckNegotiatedPrice?) {
        data?.also {
            if (it.isNegotiated) {
                if (!TextUtils.isEmpty(it.item.noTaxOilMoney) && !TextUtils.equals(
                        "0",
                        it.item.noTaxOilMoney
                    )
                ) {
                    viewModel?.decidePayMoney(ReqDecidePayMoney().apply {
                        payApplyId = data.item.payApplyId
                        backReason = data.item.backReason
                        operateType = "1"
                        noTaxOilMoney = data.item.noTaxOilMoney
                        payNo = data.item.payNo
                    })

                } else {
                    viewModel?.queryCarrierRetundOil(
                        ReqCarrierRetundOil(
                            it.item.detailId, "2", it.item.noTaxPayMoney
                        ), data
                    ) {
                        viewModel?.decidePayMoney(ReqDecidePayMoney().apply {
                            payApplyId = it.item.payApplyId
                            backReason = it.item.backReason
                            operateType = "1"
                            noTaxOilMoney = it.item.noTaxPayMoney
                            payNo = it.item.payNo
                        })
                    }
                }
            } else {
                WayBillBargainActivity.jumpPage(this@WaybillListSearchResultActivity, data)
            }
        }
    }

    /**
     * Passes each loaded page back to the layout that asked for it; both the initial load and
     * later pages arrive here.
     */
    @LiveDataMatch
    fun onQueryListSuccess(data: PageList<EWaybill>) {
        findViewById<SwipeRefreshMoreLayout>(R.id.refresh_waybill_list_search_result)
            .onRefreshCompale(data)
    }

    /**
     * Refreshes the result list when another screen reports that a departure, loading-port or
     * unloading-port fee application succeeded.
     */
    @RxBusEvent(from = "启航费申请 -装货港费申请- 卸货港费申请 成功")
    fun onWaybillPayApplySuccess(event: EventWaybillPayApplySuccess) {
        findViewById<SwipeRefreshMoreLayout>(R.id.refresh_waybill_list_search_result)?.also {
            it.onAutoRefresh()
        }
    }

    /**
     * Refreshes the result list when another screen reports that a waybill was picked.
     */
    @RxBusEvent(from = "运单 摘单成功")
    fun onWaybillPickSuccess(event: EventWaybillPickSuccess) {
        findViewById<SwipeRefreshMoreLayout>(R.id.refresh_waybill_list_search_result)?.also {
            it.onAutoRefresh()
        }
    }

    /**
     * Inflates one search history item without a parent and sets its text; the caller gets the
     * item's root view.
     */
    private fun getTextView(content: String): View {
        return View.inflate(this, R.layout.waybill_list_search_history_item, null)
            .also { it.findViewById<TextView>(R.id.tv).text = content }
    }

    /**
     * Result from the final-payment bargaining screen. With "确定" (confirm), a non-empty oil amount
     * other than "0" is decided at once, along with comma-joined image ids and the feedback
     * fields; with no oil amount, the refund oil query runs first. With "取消" (cancel), the handle
     * dialog reopens for the same item. Any other operationType is ignored.
     */
    @RxBusEvent(from = "尾款议价")
    fun onWaybillBargainSuccess(event: RxBusWayBillBargain) {
        if (event.operationType == "确定") {
            if (!TextUtils.isEmpty(event.item.noTaxOilMoney) && !TextUtils.equals(
                    event.item.noTaxOilMoney,
                    "0"
                )
            ) {
                val imgList = event.imgList
                viewModel?.decidePayMoney(
                    ReqDecidePayMoney().apply {
                        payApplyId = event.item.payApplyId
                        backReason = event.item.backReason
                        operateType = "1"
                        noTaxOilMoney = event.item.noTaxOilMoney
                        bargainedFileArray = imgList.toCommaString { it.imageId }
                        feedbackPriceReason = event.feedbackPriceReason
                        otherFeedbackReason = event.otherFeedbackReason
                        demurrageTime = event.demurrageTime
                        payNo = event.item.payNo
                    }
                )

            } else {
                // Its reply may reach onCarrierRetundOil2, which carries the same event and so can
                // build the decide request from event.item.
                viewModel?.queryCarrierRetundOil2(
                    ReqCarrierRetundOil(
                        event.item.detailId, "2", event.item.noTaxPayMoney
                    ), event
                ) {
                    viewModel?.decidePayMoney(ReqDecidePayMoney().apply {
                        payApplyId = event.item.payApplyId
                        backReason = event.item.backReason
                        operateType = "1"
                        noTaxOilMoney = event.item.noTaxPayMoney
                        payNo = event.item.payNo
                    })
                }
            }
        } else if (event.operationType == "取消") {
            showApplyToCaptain(event.item)
        }
    }

    /**
     * For pay nodes "3" and "4", agreeing stores the reason and oil money in data and checks the
     * negotiated price first, which continues in onCheckNegotiatedPriceSuccess. For other nodes,
     * agreeing decides at once with operateType "1" and the entered oil money. Declining on any
     * node decides with operateType "2" and the reason, without an amount.
     */
    fun showApplyToCaptain(data: RspConsignorApplyToCaptain) {
        consignorApplyToCaptainHandleDialog = ConsignorApplyToCaptainHandleDialog(
            data
        ) { dialog, reason, oilMoney, agree ->
            dialog?.dismiss()
            consignorApplyToCaptainHandleDialog = null
            when (data.payNodeType) {
                "3", "4" -> {
                    if (agree) {
                        // Written into data because this same object is passed to
                        // checkNegotiatedPrice, so the reason and oil money travel with it into
                        // the later decide request.
                        data.backReason = reason
                        data.noTaxOilMoney = oilMoney
                        viewModel?.checkNegotiatedPrice(
                            ReqCheckNegotiatedPrice(
                                data.detailId,
                                data.payNodeType,
                                data.payNo
                            ), data
                        )
                    } else {
                        viewModel?.decidePayMoney(ReqDecidePayMoney().apply {
                            payApplyId = data.payApplyId
                            backReason = reason
                            operateType = "2"
                            payNo = data.payNo
                        })
                    }
                }
                else -> {
                    if (agree) {
                        viewModel?.decidePayMoney(ReqDecidePayMoney().apply {
                            payApplyId = data.payApplyId
                            backReason = reason
                            operateType = "1"
                            noTaxOilMoney = oilMoney
                            payNo = data.payNo
                        })
                    } else {
                        viewModel?.decidePayMoney(ReqDecidePayMoney().apply {
                            payApplyId = data.payApplyId
                            backReason = reason
                            operateType = "2"
                            payNo = data.payNo
                        })
                    }
                }
            }
        }
        consignorApplyToCaptainHandleDialog?.show(this)
        // Same six-price and money-five step as in onqueryCaptainHandleInfoSuccess, limited to
        // payNodeType "4" with a centralizedSix price present.
        if (!TextUtils.isEmpty(data.centralizedSix)) {
            if (TextUtils.equals(data.payNodeType, "4")) {
                consignorApplyToCaptainHandleDialog?.setSixPrice(data.centralizedSix)
                // Here carrierCheckMoney is noTaxPayMoney plus carrierCheckMoney, with null read
                // as 0.00; for example, "2000" and null give "2000.0".
                viewModel?.queryMoneyFive(
                    ReqQueryMoneyFive(
                        consignorUserId = data.consignorUserId,
                        feeType = "3",
                        carrierUserType = if (company) "5" else "4",
                        orderId = data.orderId ?: "",
                        carrierCheckMoney = ((data.noTaxPayMoney ?: "0.00").toDouble() + (data.carrierCheckMoney
                            ?: "0.00").toDouble()).toString()
                    )
                )
            }
        }
    }


    /**
     * Shows the refund oil message as a fee confirmation, with null shown as empty. The listener
     * given to setListener_2 decides with operateType "1", sending the stored backReason and
     * noTaxPayMoney as the oil amount.
     */
    @LiveDataMatch
    fun onCarrierRetundOil(msg: String?, data: RspConsignorApplyToCaptain) {
        FeeConfirmationDialog(false, "费用确认", msg ?: "").setListener_2 {
            viewModel?.decidePayMoney(
                ReqDecidePayMoney().apply {
                    payApplyId = data.payApplyId
                    backReason = data.backReason
                    operateType = "1"
                    noTaxOilMoney = data.noTaxPayMoney
                    payNo = data.payNo
                }
            )
        }.show(this)
    }

    /**
     * Same confirmation as onCarrierRetundOil, for the path that comes from the bargaining screen;
     * ids and amounts come from the event's item.
     */
    @LiveDataMatch
    fun onCarrierRetundOil2(msg: String?, event: RxBusWayBillBargain) {
        FeeConfirmationDialog(false, "费用确认", msg ?: "").setListener_2 {
            viewModel?.decidePayMoney(ReqDecidePayMoney().apply {
                payApplyId = event.item.payApplyId
                backReason = event.item.backReason
                operateType = "1"
                noTaxOilMoney = event.item.noTaxPayMoney
                payNo = event.item.payNo
            })
        }.show(this)
    }

    /**
     * An empty page list returns early. More than one fee node opens a picker; exactly one node
     * skips the picker and queries that node's handle info directly. For example, three nodes show
     * the dialog, while one node goes straight to queryConsignorApplyToCaptainHandleInfo.
     */
    @LiveDataMatch("查询额外费用节点")
    fun onCarrierPayMoneyList(data: PageList<RespCarrierPayMoneyList>?) {
        if (PageListUtil.isEmpty(data)) {
            return
        }
        if (data?.rootArray.isNullOrEmpty()) {

        } else if (data?.rootArray?.size ?: 0 > 1) {
            PayMoneyListDialog(this, data) { dialog, data, flag ->
                dialog.dismiss()
                if (flag) {
                    // Here data is the node chosen in the picker, shadowing the page list. The
                    // dialog is already dismissed, so choosing no node shows a toast and ends the
                    // flow without a query.
                    if (AnyUtil.isNull(data)) {
                        showToast("请先选择费用节点")
                    } else {
                        viewModel?.queryConsignorApplyToCaptainHandleInfo(
                            data.payApplyId ?: ""
                        )
                    }
                }
            }.show()
        } else if (data?.rootArray?.size ?: 0 == 1) {
            viewModel?.queryConsignorApplyToCaptainHandleInfo(
                data?.rootArray?.get(0)?.payApplyId ?: ""
            )
        }
    }

    /**
     * extraFlag "1" shows the extra-fee dialog; any other value, including null, shows the
     * standard handle dialog. Null data does nothing.
     */
    @LiveDataMatch
    fun onConsignorApplyToCaptain(data: RspConsignorApplyToCaptain?) {
        data?.let {
            if (TextUtils.equals("1", data.extraFlag)) {
                showApplyToCaptainExtra(it)
            } else {
                showApplyToCaptain(it)
            }
        }
    }

    /**
     * Works like showApplyToCaptain, but the dialog returns only agree or decline and sends no
     * reason or amount. For nodes "3" and "4", agreeing checks the negotiated price; for other
     * nodes, agreeing decides with operateType "1". Declining always decides with operateType "2".
     */
    private fun showApplyToCaptainExtra(data: RspConsignorApplyToCaptain) {
        ConsignorApplyToCaptainHandleDialogV1(this, data) { dialog, pre ->
            dialog.dismiss()
            when (data.payNodeType) {
                "3", "4" -> {
                    if (pre) {
                        viewModel?.checkNegotiatedPrice(
                            ReqCheckNegotiatedPrice(
                                data.detailId,
                                data.payNodeType,
                                data.payNo
                            ), data
                        )
                    } else {
                        viewModel?.decidePayMoney(ReqDecidePayMoney().apply {
                            payApplyId = data.payApplyId
                            operateType = "2"
                            payNo = data.payNo
                        })
                    }
                }
                else -> {
                    if (pre) {
                        viewModel?.decidePayMoney(ReqDecidePayMoney().apply {
                            payApplyId = data.payApplyId
                            operateType = "1"
                            payNo = data.payNo
                        })
                    } else {
                        viewModel?.decidePayMoney(ReqDecidePayMoney().apply {
                            payApplyId = data.payApplyId
                            operateType = "2"
                            payNo = data.payNo
                        })
                    }
                }
            }
        }.show()
    }

    /**
     * Acts only on results tagged with this screen's query type. resultCode "SCM0000012" labels
     * the button for authentication, and any other code labels it for signing. Either way, the
     * button opens WaybillContractWebActivity at signUrl, with the current row's ids, this
     * screen's tag and the original button label.
     */
    @LiveDataMatch(tag = "查询合同状态")
    fun onCheckSignContractStateError(
        data: RspCheckSignContractState,
        orderQueryType: String?,
        btn: String?
    ) {
        if (TextUtils.equals(
                mOrderQueryType,
                orderQueryType
            )
        ) {
            val okText = if (TextUtils.equals("SCM0000012", data.resultCode)) "去认证" else "去签署"
            var dialogBuilder = DialogBuilder()
            dialogBuilder.setTitle("提示")
            dialogBuilder.setMessage(data.resultMsg)
            dialogBuilder.setOKTextListener(okText) { dialog, _ ->
                dialog.dismiss()
                WaybillContractWebActivity.startContentUI(
                    this@WaybillListSearchResultActivity,
                    data.signUrl,
                    orderId = waybill?.orderId,
                    detailId = waybill?.detailId,
                    orderQueryType = mOrderQueryType,
                    btn = btn
                )
            }
            showDialog(dialogBuilder)
        }
    }


    /**
     * Handles a shipment event tagged for this screen. Company users, or users whose cached
     * identity mode is "2", re-check the contract and then go straight to the location check and
     * the shipment screen. Everyone else re-checks the contract and then goes through the ship
     * examine status, as callbackLimit does for confirm shipment.
     */
    @RxBusEvent(from = "onCheckSignContractState")
    fun onCheckSignContractState(event: RxShipmentEvent) {
        if (TextUtils.equals(mOrderQueryType, event.orderQueryType)) {
            if (company || TextUtils.equals("2", usetIndetityMode)) {
                viewModel?.checkSignContractState(
                    ReqCheckSignContractState(waybill?.orderId),
                    mOrderQueryType,
                    "确认发货"
                ) {
                    PermissionUtil.location(this, object : PermissionCallBack() {
                        override fun onHasPermission() {
                            if (LocationUtil.isOpenGPS(this@WaybillListSearchResultActivity)) {
                                WaybillShipmentActivity.start(
                                    0,
                                    this@WaybillListSearchResultActivity,
                                    waybill?.orderId ?: "", waybill?.detailId ?: ""
                                )
                            } else {
                                //如果GPS未开启
                                (this@WaybillListSearchResultActivity as? Activity)?.let {
                                    Toast.makeText(
                                        it,
                                        "请打开手机定位服务，并选择高准确度模式，不要选择低耗电模式",
                                        Toast.LENGTH_LONG
                                    )
                                        .show()
                                    LocationUtil.openGPS(it)
                                }
                            }
                        }
                    })
                }
            } else {
                viewModel?.checkSignContractState(
                    ReqCheckSignContractState(waybill?.orderId),
                    mOrderQueryType,
                    "确认发货"
                ) {
                    currectBtn = "确认发货"
                    viewModel?.getShippingExamineStatus(waybill?.shipId ?: "")
                }
            }
        }
    }

    /**
     * Read from AppCacheManager once, when the activity instance is built; a later change to the
     * cached value is not seen by this instance.
     */
    val usetIndetityMode: String? = AppCacheManager.getCache("IDENTITI_MODE", String::class.java)

    /**
     * Fee-application event tagged for this screen. It re-checks the contract under the "费用申请"
     * label and, on success, opens the fee application selection list for the current row.
     */
    @RxBusEvent(from = "onCheckSignContractState")
    fun onCheckSignContractState(event: RxApplyEvent) {
        if (TextUtils.equals(mOrderQueryType, event.orderQueryType)) {
            viewModel?.checkSignContractState(
                ReqCheckSignContractState(waybill?.orderId),
                mOrderQueryType,
                "费用申请"
            ) {
                WaybillAppleySelectListActivity.start(
                    this,
                    waybill?.orderId ?: "",
                    waybill?.detailId ?: ""
                )
            }
        }
    }

    /**
     * Pushes the money-five amount and the delist transport difference into whichever handle
     * dialog field is set. A field that is null, because its dialog was already answered or never
     * shown, turns its calls into no-ops.
     */
    @LiveDataMatch(tag = "采集金额5")
    fun onQueryMoneyFive(data: WaybillExpectedPriceData) {
        consignorApplyToCaptainHandleDialog?.setFivePrice(data.moneyFive?.money)
        consignorApplyToCaptainHandleDialog?.setDelistDifference(data.shipOrderDelistMoney?.transportMoneyDifference)
        bargainMoneyDialog?.setFivePrice(data.moneyFive?.money)
        bargainMoneyDialog?.setDelistDifference(data.shipOrderDelistMoney?.transportMoneyDifference)
    }
}
