/*
 * Hosts a waybill detail H5 page in an X5 web view and links it to native screens. On view
 * binding, the web view gets an app suffix on its user agent and a JavaScript object named
 * "android". initData then builds and loads the page URL from the order id and huge flag in the
 * fragment arguments. Page calls either open an activity with fields parsed from a JSON waybill,
 * or go through the view model, whose results return through the LiveDataMatch methods. RxBus
 * events either refresh the page through its own JavaScript or start the contract check before
 * shipment, and the handlers share detailId and mOrderQueryType with the JS callbacks.
 */
package com.zalravo.shipping.waybill.module.detail

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.webkit.JavascriptInterface
import androidx.fragment.app.Fragment
import com.calvidor.lib.event.RxBusEvent
import com.calvidor.lib.event.RxBusEventManager
import com.calvidor.lib.mvvm.annotation.LiveDataMatch
import com.calvidor.lib.ui.dialog.DialogBuilder
import com.calvidor.lib.utils.UtilLog
import com.tencent.smtt.sdk.WebSettings
import com.zalravo.comm.X5BaseJavascriptInterface
import com.zalravo.comm.config.HttpURLConfig
import com.zalravo.comm.ui.BaseFragment
import com.zalravo.comm.utils.json.JsonUtil
import com.zalravo.comm.x5.X5WebActivity
import com.zalravo.comm.x5.X5WebView
import com.zalravo.shipping.waybill.R
import com.zalravo.shipping.waybill.bean.EWaybill
import com.zalravo.shipping.waybill.event.EventWaybillDetailViewOrderNodes
import com.zalravo.shipping.waybill.event.EventWaybillPayApplySuccess
import com.zalravo.shipping.waybill.event.EventWaybillPickSuccess
import com.zalravo.shipping.waybill.module.backorder.WaybillBackOrderActivity
import com.zalravo.shipping.waybill.module.changeWayBill.ChangeWaybillActivity
import com.zalravo.shipping.waybill.module.event.WaybillDetailShipmentEvent
import com.zalravo.shipping.waybill.module.list.model.RxShipmentEvent
import com.zalravo.shipping.waybill.module.list.model.WaybillListModel
import com.zalravo.shipping.waybill.module.list.req.ReqCheckSignContractState
import com.zalravo.shipping.waybill.module.list.req.RspCheckSignContractState
import com.zalravo.shipping.waybill.module.list.ui.WayBillDialogActivityV2
import com.zalravo.shipping.waybill.module.list.ui.WaybillContractWebActivity
import com.zalravo.shipping.waybill.module.list.widget.WayBillDialogV1
import com.zalravo.shipping.waybill.module.operate.WaybillAppleySelectListActivity
import com.zalravo.shipping.waybill.module.operate.WaybillFreeApplySailActivity
import com.zalravo.shipping.waybill.module.operate.WaybillFreeApplySailNewActivity
import com.zalravo.shipping.waybill.module.operate.WaybillFreeDischargeApplySailActivity
import com.zalravo.shipping.waybill.module.payrecord.WaybillPayRecordActivity
import com.zalravo.shipping.waybill.module.shipment.WaybillShipmentActivity
import com.zalravo.shipping.waybill.module.unload.WaybillPayMoneyTailActivity
import com.zalravo.shipping.waybill.module.unload.WaybillUnloadActivity
import com.zalravo.shipping.waybill.req.ReqCheckReceiveAddressScope
import com.zalravo.shipping.waybill.req.RspCheckReceiveAddressScope

class WaybillDetailCommWebFragment : BaseFragment<WaybillListModel>() {

    companion object {
        private const val EXTRA_ORDER_ID = "extra_order_id"
        private const val EXTRA_HUGE_FLAG = "extra_huge_flag"

        /**
         * Both values go into the arguments bundle, and the lazy fields below read them back by
         * the same keys, so the keys must stay in step.
         */
        fun instance(context: Context, orderId: String, hugeFlag: String): WaybillDetailCommWebFragment =
            Fragment.instantiate(
                context,
                WaybillDetailCommWebFragment::class.java.name,
                Bundle().apply {
                    putString(EXTRA_ORDER_ID, orderId)
                    putString(EXTRA_HUGE_FLAG, hugeFlag)
                }
            ) as WaybillDetailCommWebFragment
    }

    /**
     * Falls back to an empty string when the arguments or the key are missing, so the URL is still
     * built, just with an empty orderId.
     */
    private val mOrderId: String by lazy { this.arguments?.getString(EXTRA_ORDER_ID) ?: "" }
    private val mHugeFlag: String by lazy { this.arguments?.getString(EXTRA_HUGE_FLAG) ?: "" }
    /**
     * Holds the URL last loaded by initData, which is the only place that sets it.
     */
    private var s: String = ""
    /**
     * Mode tag compared with the orderQueryType of incoming contract results and events; those
     * handlers return early on a mismatch. confirmReceipt copies it into the shipment event it
     * posts.
     */
    var mOrderQueryType = "detail"
    /**
     * Filled only by confirmReceipt from the page JSON and passed to the shipment and contract
     * screens; it stays empty until the page has called confirmReceipt.
     */
    var detailId = ""

    override fun getLayout() = R.layout.waybill_detail_comm_web_fragment

    override fun bindView(view: View, bundle: Bundle?) {
        requireView().findViewById<X5WebView>(R.id.web_waybill_detail_status).run {
            settings.run {
                // Appends ";app/ANDROID" to the existing user agent instead of replacing it.
                setUserAgent(userAgentString + ";app/ANDROID")
            }
            // First access to the lazy bridge object happens here, so it is created from the
            // activity attached at bind time; page scripts reach it as window.android.
            addJavascriptInterface(jsUserInfoInterface, "android")
        }
    }

    override fun initData() {
        // Only a huge flag of exactly "0" adds hugeFlag to the route query. For example, orderId
        // "A1" with flag "0" gives ...#/deliveryDetail?orderId=A1&hugeFlag=0, while flag "1" or ""
        // gives ...#/deliveryDetail?orderId=A1. The _t timestamp before the hash makes every load
        // URL distinct.
        s = if(TextUtils.equals("0", mHugeFlag)) {
            HttpURLConfig.getWebUrl() + "form_h5/ship-owner-h5/index.html?_t=" + System.currentTimeMillis() + "#/deliveryDetail?orderId=" + mOrderId + "&hugeFlag=" + mHugeFlag
        } else {
            HttpURLConfig.getWebUrl() + "form_h5/ship-owner-h5/index.html?_t=" + System.currentTimeMillis() + "#/deliveryDetail?orderId=" + mOrderId
        }
        UtilLog.e("OrderSourceDetail", "url= $s")
        requireView().findViewById<X5WebView>(R.id.web_waybill_detail_status).loadUrl(s)
    }

    private fun refreshDetailPage() {
        requireView().findViewById<X5WebView>(R.id.web_waybill_detail_status).run {
            // Runs a global refreshDetailPage function defined by the loaded page; requireView
            // needs the fragment's view to exist when the event arrives.
            loadUrl("javascript:refreshDetailPage()")
        }
    }

    @RxBusEvent(from = "启航费申请 -装货港费申请- 卸货港费申请 成功")
    fun onWaybillPayApplySuccess(event: EventWaybillPayApplySuccess) {
        refreshDetailPage()
    }

    @RxBusEvent(from = "运单 摘单成功")
    fun onWaybillPickSuccess(event: EventWaybillPickSuccess) {
        refreshDetailPage()
    }

    /**
     * Answer to the check started by confirmUnload. A passed check opens unloading directly.
     * Otherwise checkType "1" asks first and unloads only on yes; "2" offers the address change
     * page on yes and unloads on no; "3" forces the waybill change screen; any other type unloads
     * as if the check had passed.
     */
    @LiveDataMatch
    fun checkReceiveAddressScopeSuccess(data: RspCheckReceiveAddressScope) {

        if (data.checkFlag) {
            // 地址审核通过
            WaybillUnloadActivity.start(0, context, data.orderId)
        } else {
            //检测不通过
            if (data.checkType == "1") {
                // The button labels are also the values handed to mClick, and the when matches on
                // them, so renaming a label means changing its branch too.
                WayBillDialogV1(
                    leftText = "是",
                    rightText = "否",
                    content = " 地址已发起变更，审核中，是否确定卸货？",
                    mClick = {
                        when (it) {
                            "是" -> WaybillUnloadActivity.start(0, context, data.orderId)
                            "否" -> {
                            }
                        }
                    }
                ).show(this)
            } else if (data.checkType == "2") {
                WayBillDialogV1(
                    leftText = "是",
                    rightText = "否",
                    content = " 当前地址同运单收货地不符，是否修改收货地址？",
                    mClick = {
                        when (it) {
                            "是" -> WayBillDialogActivityV2.jumpPage(this, data.orderId, data.orderAddress)
                            "否" -> WaybillUnloadActivity.start(0, context, data.orderId)
                        }
                    }
                ).show(this)
            } else if (data.checkType == "3") {
                //修改地址 还没审核
                val builder = DialogBuilder()
                builder.setTitle("")
                builder.setMessage("地址已发起变更，请先确认变更后再操作卸货")
                builder.setGravity(Gravity.CENTER)
                // With cancel disabled and the cancel button hidden, OK is the only way out; it
                // opens ChangeWaybillActivity with "1" and then dismisses.
                builder.setCancelable(false)
                builder.setHideCancel(true)
                builder.setOKText("去处理")
                builder.setOkListener { dialog, _ ->
                    ChangeWaybillActivity.start(activity, "1")
                    dialog?.dismiss()
                }
                showDialog(builder)
            } else {
                WaybillUnloadActivity.start(0, context, data.orderId)

            }
        }
    }

    /**
     * Delivered under the 查询合同状态 tag and ignored unless its mode matches this fragment's. OK
     * dismisses the dialog and opens signUrl in the contract web screen, along with the order,
     * detailId, mode and the button text that started the check.
     */
    @LiveDataMatch(tag = "查询合同状态")
    fun onCheckSignContractStateError(
        data: RspCheckSignContractState,
        // 订单模式
        orderQueryType: String,
        // 当前模式按钮
        btn: String
    ) {
        if (!TextUtils.equals(mOrderQueryType, orderQueryType)) {
            return
        }
        // Result code "SCM0000012" labels the button 去认证 and any other code labels it 去签署; this
        // local s hides the field of the same name.
        val s = if (TextUtils.equals("SCM0000012", data.resultCode)) "去认证" else "去签署"
        val builder = DialogBuilder()
        builder.setTitle("提示")
        builder.setMessage(data.resultMsg)
        builder.setOKTextListener(s) { dialog, _ ->
            dialog.dismiss()
            WaybillContractWebActivity.startContentUI(requireContext(), data.signUrl, mOrderId, detailId, mOrderQueryType, btn)
        }
        showDialog(builder)
    }

    @RxBusEvent(from = "onCheckSignContractState")
    fun onCheckSignContractState(event: RxShipmentEvent) {
        if (!TextUtils.equals(mOrderQueryType, event.orderQueryType)) {
            return
        }
        viewModel?.checkSignContractState(
            req = ReqCheckSignContractState(mOrderId),
            orderQueryType = mOrderQueryType,
            btn = "确认发货",
            next = {
                WaybillShipmentActivity.start(0, activity, mOrderId, detailId)
            }
        )
    }

    @RxBusEvent(from = "确认发货")
    fun onConfirmShipment(event: WaybillDetailShipmentEvent) {
        viewModel?.checkSignContractState(
            req = ReqCheckSignContractState(mOrderId),
            orderQueryType = mOrderQueryType,
            btn = "确认发货",
            next = {
                WaybillShipmentActivity.start(0, activity, mOrderId, detailId)
            }
        )
    }

    private val jsUserInfoInterface by lazy {
        object : X5BaseJavascriptInterface(activity) {

            /**
             * Shows a toast and returns null when the JSON does not parse; each bridge method
             * below returns early on null, so no screen opens.
             */
            private fun parseEWaybill(jsonDetail: String): EWaybill? {
                val detail = JsonUtil.toJsonObject(jsonDetail, EWaybill::class.java)
                if (detail == null) {
                    showDialogToast("网页订单数据解析异常，请重试")
                }
                return detail
            }

            @JavascriptInterface
            fun viewOrderNodes() {
                RxBusEventManager.postEvent(EventWaybillDetailViewOrderNodes())
            }

            @JavascriptInterface
            fun showContractFn(url: String) {
                context?.let {
                    if (!url.startsWith("http://") && !
                        url.startsWith("https://")) {
                        X5WebActivity.start(it, HttpURLConfig.getUrl(url), "合同")
                    } else {
                        X5WebActivity.start(it, url, "合同")
                    }
                }
            }


            @JavascriptInterface
            fun confirmReceipt(jsonDetail: String) {
                val waybill = parseEWaybill(jsonDetail) ?: return

                // Must be stored before the post, because the shipment lambda in onConfirmShipment
                // reads detailId when the check passes.
                detailId = waybill.detailId

                postEvent(WaybillDetailShipmentEvent().apply { mOrderQueryType = this@WaybillDetailCommWebFragment.mOrderQueryType })
            }


            @JavascriptInterface
            fun confirmUnload(jsonDetail: String) {
                val waybill = parseEWaybill(jsonDetail) ?: return
                // Sends only the orderId; the reply lands in checkReceiveAddressScopeSuccess.
                viewModel?.checkReceiveAddressScope(ReqCheckReceiveAddressScope(waybill.orderId))
            }

            @JavascriptInterface
            fun backOrderConfirm(jsonDetail: String) {
                val waybill = parseEWaybill(jsonDetail) ?: return
                WaybillBackOrderActivity.start(activity, waybill.orderId, waybill.detailId)
            }

            @JavascriptInterface
            fun viewPayInfo(jsonDetail: String) {
                val waybill = parseEWaybill(jsonDetail) ?: return
                WaybillPayRecordActivity.start(activity, waybill.orderId, waybill.detailId)
            }

            @JavascriptInterface
            fun sailingCostFn(jsonDetail: String) {
//                启航费申请
                val waybill = parseEWaybill(jsonDetail) ?: return
                // Uses type "1", while loading and unloading fees below use "2" and "3". The
                // string template turns payNodeTypeName into a String, so a null would be passed
                // as the text null.
                WaybillFreeApplySailActivity.start(
                    activity,
                    waybill.orderId,
                    waybill.detailId,
                    "1",
                    "${waybill.payNodeTypeName}",
                    waybill.payNo
                )
            }

            @JavascriptInterface
            fun loadingChargesFn(jsonDetail: String) {
                //装货费申请
                val waybill = parseEWaybill(jsonDetail) ?: return
                // Opens the newer sail-fee screen with type "2"; unlike the sailing fee, it passes
                // no node type name.
                WaybillFreeApplySailNewActivity.start(activity, waybill.orderId, waybill.detailId, "2", waybill.payNo)
            }


            @JavascriptInterface
            fun portUnloadingFeeFn(jsonDetail: String) {
                //卸货港费申请
                val waybill = parseEWaybill(jsonDetail) ?: return
                // Type "3" goes to its own discharge screen with the same order, detail and pay
                // number set.
                WaybillFreeDischargeApplySailActivity.start(activity,
                    waybill.orderId, waybill.detailId, "3", waybill.payNo)
            }

            @JavascriptInterface
            fun balanceFu(jsonDetail: String) {
                //余款支付
                val waybill = parseEWaybill(jsonDetail) ?: return
                // Passes only detailId and payNo; the orderId from the JSON is not used for the
                // balance payment.
                WaybillPayMoneyTailActivity.start(activity, waybill.detailId, waybill.payNo)
            }


            @JavascriptInterface
            fun feeApplyFn(jsonDetail: String) {
                //托运费申请
                val waybill = parseEWaybill(jsonDetail) ?: return
                // Opens the selection list with the order and detail ids and no pay number or type
                // code.
                WaybillAppleySelectListActivity.start(activity, waybill.orderId, waybill.detailId)
            }


        }
    }
}
