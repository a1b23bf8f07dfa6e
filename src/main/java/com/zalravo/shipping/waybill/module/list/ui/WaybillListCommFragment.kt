/*
 * Shows one pull-to-refresh, paged list of waybills for the query type given in the fragment
 * arguments, and runs each row's actions. Row buttons reach mCallBack or dischargeBlock, which
 * call the view model. The @LiveDataMatch handlers then turn the results into dialogs, new screens
 * or a list reload. Bus handlers check mOrderQueryType (or the item's stored query type) before
 * acting. waybill and currectBtn are written by the row callbacks before the async calls and read
 * when results arrive. The two stored dialog fields let onQueryMoneyFive fill in amounts after a
 * dialog is already showing.
 */
package com.zalravo.shipping.waybill.module.list.ui

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.Toast

import com.calvidor.lib.AppCacheManager
import com.calvidor.lib.event.RxBusEvent
import com.calvidor.lib.event.RxBusEventManager
import com.calvidor.lib.mvvm.annotation.LiveDataMatch
import com.calvidor.lib.ui.AbstractLifecycleFragment
import com.calvidor.lib.ui.dialog.DialogBuilder
import com.zalravo.comm.CommServer
import com.zalravo.comm.http.entity.PageList
import com.zalravo.comm.http.entity.PageListUtil
import com.zalravo.comm.permission.PermissionCallBack
import com.zalravo.comm.permission.PermissionUtil
import com.zalravo.comm.util.toCommaString
import com.zalravo.comm.utils.LocationUtil
import com.zalravo.comm.utils.ResUtil
import com.zalravo.comm.utils.ex.AnyUtil
import com.zalravo.comm.widget.pulltorefresh.SwipeRefreshMoreLayout
import com.zalravo.shipping.waybill.R
import com.zalravo.shipping.waybill.bean.EWaybill
import com.zalravo.shipping.waybill.event.EventWaybillListRefreshing
import com.zalravo.shipping.waybill.event.EventWaybillPayApplySuccess
import com.zalravo.shipping.waybill.event.EventWaybillPickSuccess
import com.zalravo.shipping.waybill.event.EventWaybillRefreshList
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

import kotlin.jvm.JvmStatic

/**
 * The bus and tagged result handlers compare an incoming query type with mOrderQueryType, so only
 * the instance built for that type reacts; plain refresh events and untagged results get no such
 * check.
 */
class WaybillListCommFragment : AbstractLifecycleFragment<WaybillListModel>() {

    companion object {
        private const val EXTRA_TYPE = "extra_type"
        private const val BACK_STATE = "back_state"

        /**
         * Builds the fragment through Fragment.instantiate with only the query type in its
         * arguments, so mOrderBackState later reads as "".
         */
        @JvmStatic
        fun instance(context: Context, orderQueryType: String): WaybillListCommFragment {
            val bundle = Bundle()
            bundle.putString(EXTRA_TYPE, orderQueryType)
            return instantiate(context, WaybillListCommFragment::class.java.name, bundle) as WaybillListCommFragment
        }

        /**
         * Same as the other overload but also stores backState; a null backState is stored as null
         * and mOrderBackState turns it into "".
         */
        @JvmStatic
        fun instance(context: Context, orderQueryType: String, backState: String?): WaybillListCommFragment {
            val bundle = Bundle()
            bundle.putString(EXTRA_TYPE, orderQueryType)
            bundle.putString(BACK_STATE, backState)
            return instantiate(context, WaybillListCommFragment::class.java.name, bundle) as WaybillListCommFragment
        }
    }

    /**
     * Lazy so the arguments are read only when first used, after the factory has attached them; a
     * missing type becomes "".
     */
    private val mOrderQueryType by lazy { arguments?.getString(EXTRA_TYPE) ?: "" }
    private val mOrderBackState by lazy { arguments?.getString(BACK_STATE) ?: "" }
    /**
     * Set only while the bargain dialog is open; cleared in its callback so onQueryMoneyFive stops
     * writing to a closed dialog.
     */
    private var bargainMoneyDialog: BargainMoneyDialog? = null
    private var consignorApplyToCaptainHandleDialog: ConsignorApplyToCaptainHandleDialog? = null
    override fun getLayout(): Int {
        return R.layout.waybill_list_comm_fragment
    }
    /**
     * The row last acted on, set by callbackLimit and callbackCheckSignState. Handlers that run
     * later read it, and a null value falls back to "" ids (or a null orderId in the contract
     * checks).
     */
    var waybill: EWaybill? = null
    /**
     * Evaluated once at construction from the logged-in userType: "16" or "5" gives true. It picks
     * carrierUserType "5" rather than "4" in ReqQueryMoneyFive and the shorter shipment path in
     * onCheckSignContractState.
     */
    val company = TextUtils.equals("16", CommServer.getUserServer().login.userType) ||
            TextUtils.equals("5", CommServer.getUserServer().login.userType)
    /**
     * Written by callwkback just before queryCaptainHandleInfoS, then passed to the
     * BargainMoneyDialog that onqueryCaptainHandleInfoSuccess builds.
     */
    var adjustcontents = ""
    /**
     * Read once from AppCacheManager at construction; the value "2" sends onCheckSignContractState
     * down the same path as company users.
     */
    val usetIndetityMode = AppCacheManager.getCache("IDENTITI_MODE", String::class.java)
    override fun initData(view: View?) {
        // Without the inflated view there is no list layout to set up, so nothing is wired.
        if (view == null) {
            return
        }
        val refresh = view.findViewById<SwipeRefreshMoreLayout>(R.id.refresh_waybill_list_comm)

        // Spacing between rows of 7dp, converted to pixels.
        refresh.addItemDecorationSize(ResUtil.dp2px(7f))
        refresh.setAdapter(WaybillListAdapter(), true)
        refresh.setEmptyView(R.layout.waybill_list_empty_view)
        // The load listener passes its argument `it` as the first value of the request, with this
        // instance's query type and back state. It posts EventWaybillListRefreshing before every
        // load; onQueryListSuccess later hands a PageList back to the same layout.
        refresh.setOnLoadListener2 {
            RxBusEventManager.postEvent(EventWaybillListRefreshing())
            viewModel?.queryWaybillList(ReqQueryShipOrderDisplayList(it, queryType = mOrderQueryType, backState = mOrderBackState))
        }

        val listener = WaybillListListener()
        // Routes the adapter's row buttons to mCallBack.
        listener.setMCallwkBack(mCallBack)
        // The unload button's handler sends the row id and address for a scope check;
        // checkReceiveAddressScopeSuccess then handles a RspCheckReceiveAddressScope.
        listener.dischargeBlock = { id, address ->
            viewModel?.checkReceiveAddressScope(ReqCheckReceiveAddressScope(id,address))
        }
        refresh.addOnItemListener(listener)

        // Starts the first load as soon as the list is wired.
        refresh.onAutoRefresh()
    }


    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first.
        activateLifecycleEvent()
    }

    //卸货申请 1 审核中确认卸货  2 跳转收货地址修改  3 跳转到确认变更
    @LiveDataMatch
    fun checkReceiveAddressScopeSuccess(data: RspCheckReceiveAddressScope) {
        // checkFlag true skips checkType and opens the unload screen at once. For example,
        // checkFlag true with checkType "3" still goes straight to unloading.
        if (data.checkFlag){
            WaybillUnloadActivity.start(0, context = context,orderId = data.orderId)
            return
        }
        // Any checkType other than "1", "2" or "3", including null, also opens the unload screen
        // directly.
        when (data.checkType) {
            "1"-> {
                // Only the "是" button continues to unloading; "否" just closes the dialog.
                WayBillDialogV1(
                    leftText = "是",
                    rightText = "否",
                    content = " 地址已发起变更，审核中，是否确定卸货？",
                    mClick = {
                        if (it == "是") {
                            WaybillUnloadActivity.start(
                                0,
                                context = context,
                                orderId = data.orderId
                            )
                        }
                    }
                ).show(this)
            }
            "2" -> WayBillDialogV1(
                leftText = "是",
                rightText = "否",
                content = " 当前地址同运单收货地不符，是否修改收货地址？",
                mClick = {
                    if (it == "是") {
                        WayBillDialogActivityV2.jumpPage(
                            fragment = this,
                            orderId = data.orderId,
                            orderAddress = data.orderAddress
                        )
                    } else if (it == "否") {
                        WaybillUnloadActivity.start(
                            0,
                            context = context,
                            orderId = data.orderId
                        )
                    }
                }).show(this)
            "3" -> {
                // The dialog cannot be cancelled and hides its cancel button, so "去处理" is the only
                // way out. It opens ChangeWaybillActivity with "1".
                DialogBuilder().apply {
                    this.title = ""
                    this.message = "地址已发起变更，请先确认变更后再操作卸货"
                    this.gravity = Gravity.CENTER
                    this.isCancelable = false
                    this.isHideCancel = true
                    okText = "去处理"
                    setOkListener { di, i ->
                        ChangeWaybillActivity.start(activity, "1")
                        di?.dismiss()
                    }
                }.let(this::showDialog)
            }else -> WaybillUnloadActivity.start(0, context = context,orderId = data.orderId)
        }
    }

    @LiveDataMatch
    fun onQueryListSuccess(data: PageList<EWaybill>?) {
        // The layout is looked up from mRoot each time instead of being kept in a field; if the
        // root is null the call does nothing.
        val refresh = mRoot?.findViewById<SwipeRefreshMoreLayout>(R.id.refresh_waybill_list_comm)
        // The PageList is passed on as received, including when it is null.
        refresh?.onRefreshCompale(data)
    }

    @LiveDataMatch
    fun onDoCaptainHandleApplySuccess() {
        // After a captain handle request, the whole list is reloaded from the first load.
        val refresh = mRoot?.findViewById<SwipeRefreshMoreLayout>(R.id.refresh_waybill_list_comm)
        refresh?.onAutoRefresh()
    }

    @LiveDataMatch
    fun onqueryCaptainHandleInfoSuccess(data: EPayApply?) {
        // A null info result opens no dialog.
        data ?: return
        // The dialog gets the adjustcontents stored by the last callwkback, so that value must be
        // set before queryCaptainHandleInfoS runs.
        bargainMoneyDialog = BargainMoneyDialog(adjustcontents, data, { dialog, fPrice, isAgree ->
            dialog?.dismiss()
            bargainMoneyDialog = null
            // Agreeing sends handleState "1" with the entered price fPrice as noTaxOilMoney.
            // Refusing sends handleState "2" with no price. Both send the same detail, node, apply
            // and pay numbers.
            if (isAgree) {
                val req = ReqCaptainHandleApply()
                req.detailId = data.detailId
                req.payNodeType = data.payNodeType
                req.handleState = "1"
                req.noTaxOilMoney = fPrice
                req.payApplyId = data.payApplyId
                req.payNo = data.payNo
                viewModel?.doCaptainHandleApply(req)
            } else {
                val req = ReqCaptainHandleApply()
                req.detailId = data.detailId
                req.payNodeType = data.payNodeType
                req.handleState = "2"
                req.payApplyId = data.payApplyId
                req.payNo = data.payNo
                viewModel?.doCaptainHandleApply(req)
            }

        })
        bargainMoneyDialog?.show(this)
        // Only payNodeType "4" with a non-empty centralizedSix shows the six price and requests
        // money five for the dialog. carrierCheckMoney is reason plus carrierCheckMoney, each
        // defaulting to "0.00". For example "1200" and "300.5" give "1500.5", and both null give
        // "0.0".
        if (!data.centralizedSix.isNullOrEmpty() && TextUtils.equals(data.payNodeType, "4")) {
            if (bargainMoneyDialog != null) {
                bargainMoneyDialog?.setSixPrice(data.centralizedSix)
            }
            viewModel?.queryMoneyFive(
                ReqQueryMoneyFive(
                    consignorUserId = data.consignorUserId,
                    feeType = "3",
                    carrierUserType = if (company) "5" else "4",
                    orderId = data.orderId ?: "",
                    carrierCheckMoney = ((data.reason ?: "0.00").toDouble() + (data.carrierCheckMoney
                        ?: "0.00").toDouble()).toString()
                )
            )
        }

    }

    @RxBusEvent(from = "刷新 运单列表")
    fun onWaybillRefreshList(event: EventWaybillRefreshList) {
        // An event type of "" reloads every instance; any other type reloads only the instance
        // built for that type.
        if (event.type == mOrderQueryType || event.type == "") {
            val refresh = mRoot?.findViewById<SwipeRefreshMoreLayout>(R.id.refresh_waybill_list_comm)
            refresh?.onAutoRefresh()
        }
    }

    @RxBusEvent(from = "启航费申请 -装货港费申请- 卸货港费申请 成功")
    fun onWaybillPayApplySuccess(event: EventWaybillPayApplySuccess) {
        // Reloads every instance; the event's contents are not checked.
        mRoot?.findViewById<SwipeRefreshMoreLayout>(R.id.refresh_waybill_list_comm)?.onAutoRefresh()
    }

    @RxBusEvent(from = "运单 摘单成功")
    fun onWaybillPickSuccess(event: EventWaybillPickSuccess) {
        // Reloads every instance, whichever tab the pick came from.
        mRoot?.findViewById<SwipeRefreshMoreLayout>(R.id.refresh_waybill_list_comm)?.onAutoRefresh()
    }

    @RxBusEvent(from = "尾款议价")
    fun onWaybillBargainSuccess(event: RxBusWayBillBargain) {
        // Matches the query type stamped on the item by showApplyToCaptain or
        // showApplyToCaptainExtra, so only the tab that opened the dialog continues.
        if (event.item.mOrderQueryType == mOrderQueryType) {
            // "确定" sends the decision and "取消" reopens the handle dialog; any other operationType
            // is ignored.
            if (event.operationType == "确定") {
                // A non-empty oil money other than "0" is decided at once, with attachments and
                // feedback fields. Empty or exactly "0" first runs queryCarrierRetundOil2. Note
                // that "0.00" is not equal to "0", so it takes the direct path.
                if (!TextUtils.isEmpty(event.item.noTaxOilMoney) && !TextUtils.equals(
                        event.item.noTaxOilMoney,
                        "0"
                    )
                ) {
                    val urlList = event.imgList
                    viewModel?.decidePayMoney(ReqDecidePayMoney().also {
                        it.payApplyId = event.item.payApplyId
                        it.backReason = event.item.backReason
                        it.operateType = "1" // 1 同意 2不同意
                        it.noTaxOilMoney = event.item.noTaxOilMoney
                        // The bargaining attachments are sent as one string built from each
                        // image's imageId; a null list sends null.
                        it.bargainedFileArray = urlList?.toCommaString {
                            it.imageId
                        }
                        it.feedbackPriceReason = event.feedbackPriceReason// "运费价格反馈原因",
                        it.otherFeedbackReason = event.otherFeedbackReason// "其他反馈原因",
                        it.demurrageTime = event.demurrageTime// "滞期时间"
                        it.payNo = event.item.payNo
                    })
                } else {
                    // The lambda is the follow-up that sends the decision once the refund-oil step
                    // allows it. Here the decision carries no attachments or feedback fields.
                    viewModel?.queryCarrierRetundOil2(
                        ReqCarrierRetundOil(
                            event.item.detailId,
                            "2",
                            event.item.noTaxPayMoney
                        ), event
                    ) {
                        viewModel?.decidePayMoney(ReqDecidePayMoney().also {
                            it.payApplyId = event.item.payApplyId
                            it.backReason = event.item.backReason
                            it.operateType = "1" // 1 同意 2不同意
                            it.noTaxOilMoney = event.item.noTaxOilMoney
                            it.payNo = event.item.payNo
                        })
                    }
                }
            } else if (event.operationType == "取消") {
                if (TextUtils.equals("1", event.item.extraFlag)) {
                    showApplyToCaptainExtra(event.item)
                } else {
                    showApplyToCaptain(event.item)
                }
            }
        }
    }

    @LiveDataMatch
    fun onCheckNegotiatedPriceSuccess(data: RspCheckNegotiatedPrice?) {
        // A null result does nothing.
        val rsp = data ?: return
        // When the price is already negotiated, the same oil-money rule as in
        // onWaybillBargainSuccess applies. Otherwise WayBillBargainActivity opens with the whole
        // response so the price can be bargained first.
        if (rsp.isNegotiated) {
            if (!TextUtils.isEmpty(rsp.item.noTaxOilMoney) && !TextUtils.equals(
                    "0",
                    rsp.item.noTaxOilMoney
                )
            ) {
                viewModel?.decidePayMoney(ReqDecidePayMoney().also {
                    it.payApplyId = rsp.item.payApplyId
                    it.backReason = rsp.item.backReason
                    it.operateType = "1" // 1 同意 2不同意
                    it.noTaxOilMoney = rsp.item.noTaxOilMoney
                    it.payNo = rsp.item.payNo
                })
            } else {
                // The refund-oil query carries rsp so that its follow-up lambda can send the
                // decision with rsp.item's values.
                viewModel?.queryCarrierRetundOil(
                    ReqCarrierRetundOil(
                        rsp.item.detailId,
                        "2",
                        rsp.item.noTaxPayMoney
                    ), rsp
                ) {
                    viewModel?.decidePayMoney(ReqDecidePayMoney().also {
                        it.payApplyId = rsp.item.payApplyId
                        it.backReason = rsp.item.backReason
                        it.operateType = "1" // 1 同意 2不同意
                        it.noTaxOilMoney = rsp.item.noTaxOilMoney
                        it.payNo = rsp.item.payNo
                    })
                }
            }
        } else {
            WayBillBargainActivity.jumpPage(this, rsp)
        }
    }

    @LiveDataMatch
    fun onConsignorApplyToCaptain(data: RspConsignorApplyToCaptain?) {
        val rsp = data ?: return
        // Only extraFlag "1" picks the variant dialog; null or any other value shows the full one.
        if (TextUtils.equals("1", rsp.extraFlag)) {
            showApplyToCaptainExtra(rsp)
        } else {
            showApplyToCaptain(rsp)
        }
    }
    /**
     * Holds the label of the button waiting on the ship examine check. It is written right before
     * getShippingExamineStatus and never reset, so a later success runs the last label stored.
     */
    var currectBtn : String ?= null
    @LiveDataMatch
    fun onGetShippingExamineStatusSuccess() {
        // Any label not listed here does nothing on success.
        when (currectBtn) {
            "确认发货" -> {
                // Asks for location permission before shipping. Only when GPS is on does the
                // shipment screen open; with GPS off the user is told to turn on high-accuracy
                // location and sent to the GPS settings.
                PermissionUtil.location(requireContext(), object : PermissionCallBack() {
                    override fun onHasPermission() {
                        // 判断GPS是否开启
                        if (LocationUtil.isOpenGPS(context)) {
                            // 如判断GPS开启
                            WaybillShipmentActivity.start(
                                    0,
                                    context,
                                    waybill?.orderId ?: "",
                                    waybill?.detailId ?: ""
                            )
                        } else {
                            // The `is Activity` check is false for a null or non-Activity context,
                            // and then no prompt is shown.
                            context.let {
                                if (it is Activity) {
                                    Toast.makeText(it, "请打开手机定位服务，并选择高准确度模式，不要选择低耗电模式", Toast.LENGTH_LONG).show()
                                    LocationUtil.openGPS(it)
                                }
                            }
                        }
                    }
                })
            }
            "运单状态" -> {
                // These branches use the waybill stored by the row callback; a null waybill passes
                // "" or null ids.
                WaybillDetailStatusActivity.start(context, waybill?.orderId ?: "")
            }
            "运单变更" -> {
                InitiateChangeNewActivity.start(context, waybill?.orderId)
            }
            "费用进度" -> {
                WaybillPayRecordActivity.start(context, waybill?.orderId ?: "", waybill?.detailId ?: "")
            }
            "违约申请" -> {
                WaybillViolateAddActivity.startContentUI(requireContext(), waybill?.orderId)
            }
        }
    }

    @LiveDataMatch
    fun onGetShippingExamineStatusError() {
        showDialogToast("请完善运单关联船舶信息!")
    }

    /**
     * Agreeing on node "3" or "4" first checks whether the price was negotiated. Before that
     * check, reason, oil money and query type are copied onto data; onCheckNegotiatedPriceSuccess
     * and onWaybillBargainSuccess read these fields back from their item.
     */
    private fun showApplyToCaptain(data: RspConsignorApplyToCaptain) {
        // Stored for the same reason as bargainMoneyDialog, and cleared when its callback runs.
        // reason is sent as backReason and oilMoney as noTaxOilMoney.
        consignorApplyToCaptainHandleDialog = ConsignorApplyToCaptainHandleDialog(data) { dialog, reason, oilMoney, isAgree ->
            dialog?.dismiss()
            consignorApplyToCaptainHandleDialog = null
            // Only nodes "3" and "4" go through the negotiated-price check; every other node
            // decides at once.
            when (data.payNodeType) {
                "3", "4" -> {
                    if (isAgree) {
                        // Stamped so that onWaybillBargainSuccess later matches this instance.
                        data.mOrderQueryType = mOrderQueryType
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
                        // Refusing sends operateType "2" with the reason and no oil money.
                        viewModel?.decidePayMoney(ReqDecidePayMoney().also {
                            it.payApplyId = data.payApplyId
                            it.backReason = reason
                            it.operateType = "2" // 1 同意 2不同意
                            it.payNo = data.payNo
                        })
                    }
                }
                else -> {
                    if (isAgree) {
                        viewModel?.decidePayMoney(ReqDecidePayMoney().also {
                            it.payApplyId = data.payApplyId
                            it.backReason = reason
                            it.operateType = "1" // 1 同意 2不同意
                            it.noTaxOilMoney = oilMoney
                            it.payNo = data.payNo
                        })
                    } else {
                        viewModel?.decidePayMoney(ReqDecidePayMoney().also {
                            it.payApplyId = data.payApplyId
                            it.backReason = reason
                            it.operateType = "2" // 1 同意 2不同意
                            it.payNo = data.payNo
                        })
                    }
                }
            }
        }
        consignorApplyToCaptainHandleDialog?.show(this)
        // Same rule as in onqueryCaptainHandleInfoSuccess, but the sum uses noTaxPayMoney instead
        // of reason. For example noTaxPayMoney "800" with a null carrierCheckMoney gives "800.0".
        if (!data.centralizedSix.isNullOrEmpty() && TextUtils.equals(data.payNodeType, "4")) {
            if (consignorApplyToCaptainHandleDialog != null) {
                consignorApplyToCaptainHandleDialog?.setSixPrice(data.centralizedSix)
            }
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

    @LiveDataMatch
    fun onCarrierRetundOil(msg: String?, data: RspConsignorApplyToCaptain) {
        // A null message is shown as an empty text; the listener gets data and this fragment to
        // carry on after confirmation.
        FeeConfirmationDialog(
            false, "费用确认", msg ?: ""
        )
            .setListener(CarrierRetundOilListener(data, this))
            .show(this)
    }

    @LiveDataMatch
    fun onCarrierRetundOil2(msg: String?, event: RxBusWayBillBargain) {
        // Same confirmation as onCarrierRetundOil, but it carries the bus event instead of the
        // response.
        FeeConfirmationDialog(
            false, "费用确认", msg ?: ""
        )
            .setListener(CarrierRetundOil2Listener(event, this))
            .show(this)
    }

    /**
     * Created at construction, so it already exists when initData hands it to the row listener.
     */
    private var mCallBack: CallwkBack = object : CallwkBack {
        override fun callwkback(adjustmentContent: String, orderId: String) {
            // Stored before the request because the dialog built from the answer reads it.
            adjustcontents = adjustmentContent
            viewModel?.queryCaptainHandleInfoS(orderId)
        }

        override fun callbackConsignorApplyToCarrier(data: EWaybill) {
            // onCarrierPayMoneyList receives a PageList of pay-money entries and decides whether
            // to show a chooser.
            viewModel?.queryCarrierPayMoneyList(ReqCarrierPayMoneyList(data.orderId))
        }

        override fun callbackLimit(item: EWaybill, btn: String) {
            // Stored first so that handlers running after the async checks know which row was
            // pressed.
            waybill = item
            // "确认发货" must pass the contract check first, and currectBtn is set only inside its
            // success lambda. Other labels set it and request the ship status at once.
            // onCheckSignContractStateError takes the same query type and label as its last two
            // parameters.
            if (TextUtils.equals(btn, "确认发货")) {
                viewModel?.checkSignContractState(
                    ReqCheckSignContractState(item.orderId),
                    mOrderQueryType,
                    "确认发货"
                ) {
                    currectBtn = btn
                    // A missing shipId is sent as "".
                    viewModel?.getShippingExamineStatus(item.shipId ?: "")
                }
            } else {
                currectBtn = btn
                viewModel?.getShippingExamineStatus(item.shipId ?: "")
            }
        }

        override fun updateShipAttention(item: EWaybill, attentionFlag: String) {
            DialogBuilder().apply {
                // "1" asks to follow the consignor; any other flag asks to unfollow. The message
                // shows the consignor company.
                title = if (TextUtils.equals("1", attentionFlag)) "关注货主" else "取消关注货主"
                message = item.consignorCompany
                setOkListener { dialog, which ->
                    dialog?.dismiss()
                    viewModel?.execute(true, ReqUpdateShipAttention(item.orderId, "", attentionFlag),
                        {
                            // The server message is always toasted, but the list reloads only when
                            // the request succeeded.
                            showToast(it.msg)
                            if (it.success()) {
                                mRoot?.findViewById<SwipeRefreshMoreLayout>(R.id.refresh_waybill_list_comm)?.onAutoRefresh()
                            }
                        }
                    )
                }
            }.let(this@WaybillListCommFragment::showDialog)
        }

        // Like callbackLimit's "确认发货" path, but the ship id is read back from waybill. "费用申请"
        // opens the fee apply list after the contract check. Any other label stores waybill and
        // does nothing else.
        override fun callbackCheckSignState(item: EWaybill, btn: String) {
            waybill = item
            if (btn == "确认发货") {
                viewModel?.checkSignContractState(ReqCheckSignContractState(item.orderId),
                    mOrderQueryType, "确认发货"
                ) {
                    currectBtn = "确认发货"
                    viewModel?.getShippingExamineStatus(waybill?.shipId ?: "")
                }
            } else if (btn == "费用申请") {
                viewModel?.checkSignContractState(ReqCheckSignContractState(item.orderId),
                    mOrderQueryType, "费用申请"
                ) {
                    WaybillAppleySelectListActivity.start(context, item.orderId ?: "", item.detailId ?: "")
                }
            }
        }
    }

    /**
     * 查询合同状态
     */
    @LiveDataMatch(tag = "查询合同状态")
    fun onCheckSignContractStateError(data: RspCheckSignContractState, orderQueryType: String?, btn: String?) {
        // Only the instance whose query type matches shows the prompt. The result code
        // "SCM0000012" labels the button "去认证" and any other code "去签署". Both open the contract
        // page with signUrl, the stored waybill ids and the button label.
        if (TextUtils.equals(mOrderQueryType, orderQueryType)) {
            val contractText = if (TextUtils.equals("SCM0000012", data.resultCode)) {
                "去认证"
            } else {
                "去签署"
            }
            DialogBuilder().apply {
                title = "提示"
                message = data.resultMsg
                setOKTextListener(contractText) { dialog, which ->
                    dialog?.dismiss()
                    WaybillContractWebActivity.startContentUI(requireContext(),
                        data.signUrl, waybill?.orderId, waybill?.detailId, mOrderQueryType, btn)
                }
            }.let(this@WaybillListCommFragment::showDialog)
        }
    }

    @RxBusEvent(from = "onCheckSignContractState")
    fun onCheckSignContractState(event: RxShipmentEvent) {
        if (TextUtils.equals(mOrderQueryType, event.orderQueryType)) {
            // Company users, and users whose identity mode is "2", go from the contract check
            // straight to location and shipment without the ship examine check. Everyone else
            // waits for onGetShippingExamineStatusSuccess with currectBtn "确认发货".
            if (company || TextUtils.equals("2", usetIndetityMode)) {
                // Uses the waybill stored by the last row action; if none was stored, a null
                // orderId is sent.
                viewModel?.checkSignContractState(ReqCheckSignContractState(waybill?.orderId), mOrderQueryType, "确认发货") {
                    PermissionUtil.location(requireContext(), object : PermissionCallBack() {
                        override fun onHasPermission() {
                            // 判断GPS是否开启
                            if (LocationUtil.isOpenGPS(context)) {
                                // 如判断GPS开启
                                WaybillShipmentActivity.start(
                                        0,
                                        context,
                                        waybill?.orderId ?: "",
                                        waybill?.detailId ?: ""
                                )
                            } else {
                                context.let {
                                    if (it is Activity) {
                                        Toast.makeText(it, "请打开手机定位服务，并选择高准确度模式，不要选择低耗电模式", Toast.LENGTH_LONG).show()
                                        LocationUtil.openGPS(it)
                                    }
                                }
                            }
                        }
                    })
                }
            } else {
                viewModel?.checkSignContractState(ReqCheckSignContractState(waybill?.orderId), mOrderQueryType, "确认发货") {
                    currectBtn = "确认发货"
                    viewModel?.getShippingExamineStatus(waybill?.shipId ?: "")
                }
            }
        }
    }

    @RxBusEvent(from = "onCheckSignContractState")
    fun onCheckSignContractState(event: RxApplyEvent) {
        // Repeats the "费用申请" path of callbackCheckSignState for the stored waybill when this
        // instance's type matches.
        if (TextUtils.equals(mOrderQueryType, event.orderQueryType)) {
            viewModel?.checkSignContractState(ReqCheckSignContractState(waybill?.orderId),
                mOrderQueryType, "费用申请"
            ) {
                WaybillAppleySelectListActivity.start(context, waybill?.orderId ?: "", waybill?.detailId
                    ?: "")
            }
        }
    }

    /**
     * The variant dialog collects no reason or amount and is not kept in a field, so
     * onQueryMoneyFive never updates it. Agreeing on node "3" or "4" still stamps the query type
     * and checks the negotiated price. Other nodes decide with only the apply id, pay number and
     * operateType.
     */
    private fun showApplyToCaptainExtra(data: RspConsignorApplyToCaptain) {
        ConsignorApplyToCaptainHandleDialogV1(context, data) { type, isAgree ->
            type.dismiss()
            when (data.payNodeType) {
                "3", "4" -> {
                    if (isAgree) {
                        data.mOrderQueryType = mOrderQueryType
                        viewModel?.checkNegotiatedPrice(
                            ReqCheckNegotiatedPrice(
                                data.detailId,
                                data.payNodeType,
                                data.payNo
                            ), data
                        )
                    } else {
                        viewModel?.decidePayMoney(ReqDecidePayMoney().also {
                            it.payApplyId = data.payApplyId
                            it.operateType = "2" // 1 同意 2不同意
                            it.payNo = data.payNo
                        })
                    }
                }
                else -> {
                    if (isAgree) {
                        viewModel?.decidePayMoney(ReqDecidePayMoney().also {
                            it.payApplyId = data.payApplyId
                            it.operateType = "1" // 1 同意 2不同意
                            it.payNo = data.payNo
                        })
                    } else {
                        viewModel?.decidePayMoney(ReqDecidePayMoney().also {
                            it.payApplyId = data.payApplyId
                            it.operateType = "2" // 1 同意 2不同意
                            it.payNo = data.payNo
                        })
                    }
                }
            }
        }.show()
    }

    @LiveDataMatch(tag = "查询额外费用节点")
    fun onCarrierPayMoneyList(data: PageList<RespCarrierPayMoneyList>?) {
        // An empty or null page returns at once.
        if (PageListUtil.isEmpty(data)) {
            return
        }
        if (!data?.rootArray.isNullOrEmpty()) {
            // More than one fee node opens a chooser; exactly one is queried directly, with no
            // chooser.
            if (data!!.rootArray.size > 1) {
                PayMoneyListDialog(context, data) { dialog, item, isAgree ->
                    dialog.dismiss()
                    if (isAgree) {
                        // Agreeing without choosing a node only shows a toast; refusing just
                        // closes the chooser.
                        if (AnyUtil.isNull(item)) {
                            showToast("请先选择费用节点")
                        } else {
                            viewModel?.queryConsignorApplyToCaptainHandleInfo(item.payApplyId
                                ?: "")
                        }
                    }
                }.show()
            } else if (data.rootArray.size == 1) {
                // A null payApplyId is sent as "".
                viewModel?.queryConsignorApplyToCaptainHandleInfo(data.rootArray[0].payApplyId ?: "")
            }
        }
    }

    /**
     * 采集金额5
     * @param data
     */
    @LiveDataMatch(tag = "采集金额5")
    fun onQueryMoneyFive(data: WaybillExpectedPriceData) {
        // Writes money five and the delist difference into each handle dialog still open; null
        // parts of the result are passed on as null.
        if (consignorApplyToCaptainHandleDialog != null) {
            consignorApplyToCaptainHandleDialog?.setFivePrice(data.moneyFive?.money)
        }
        if (consignorApplyToCaptainHandleDialog != null) {
            consignorApplyToCaptainHandleDialog?.setDelistDifference(data.shipOrderDelistMoney?.transportMoneyDifference)
        }
        if (bargainMoneyDialog != null) {
            bargainMoneyDialog?.setFivePrice(data.moneyFive?.money)
        }
        if (bargainMoneyDialog != null) {
            bargainMoneyDialog?.setDelistDifference(data.shipOrderDelistMoney?.transportMoneyDifference)
        }
    }
}
