/*
 * Drives the flow for picking up (delisting) a shipping waybill and publishes every outcome to the
 * view as a named event through setValue. The view fills the shared fields (waybill, chosen ship,
 * bank card, ship owner, pay node, forced-match params, input weight). The AMap callback fills the
 * coordinates. deListShipOrder reads all of these at submit time rather than taking arguments.
 * Control runs checkShipOrder, then the in-transit check, then the ship-order check, then
 * queryClinchBondMoney with its confirm dialogs, then deListShipOrder. The freight estimate is
 * computed locally, then queried, and a sequence counter discards replies that arrive after a
 * newer query or a hide.
 */
package com.zalravo.shipping.waybill.module.pick.model

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan

import androidx.lifecycle.MutableLiveData

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationListener
import com.calvidor.lib.AppCacheManager
import com.calvidor.lib.exception.HandleException
import com.calvidor.lib.rx.IResult
import com.calvidor.lib.mvvm.service.BaseViewModel
import com.calvidor.lib.ui.dialog.DialogBuilder
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.PageList
import com.zalravo.comm.http.entity.ResultData
import com.zalravo.comm.permission.PermissionCallBack
import com.zalravo.comm.permission.PermissionUtil
import com.zalravo.comm.pluginserver.AMainServer
import com.zalravo.comm.utils.LocationUtil
import com.zalravo.comm.utils.ex.AnyUtil
import com.zalravo.shipping.waybill.R
import com.zalravo.shipping.waybill.bean.ECheckShipInTransitOrderFlag
import com.zalravo.shipping.waybill.bean.EShipping
import com.zalravo.shipping.waybill.bean.EWaybill
import com.zalravo.shipping.waybill.req.CheckOrder
import com.zalravo.shipping.waybill.req.ReqCheckShipInTransitOrder
import com.zalravo.shipping.waybill.req.ReqCheckShipOrder
import com.zalravo.shipping.waybill.req.ReqDelistShipOrder
import com.zalravo.shipping.waybill.req.ReqQueryClinchBondMoney
import com.zalravo.shipping.waybill.req.ReqQueryEarnestMoneyAndBondMoney
import com.zalravo.shipping.waybill.req.ReqQueryOwnerCardList
import com.zalravo.shipping.waybill.req.ReqQueryShipRunLineRecommend
import com.zalravo.shipping.waybill.req.RspBank
import com.zalravo.shipping.waybill.req.RspBondMoney
import com.zalravo.shipping.waybill.req.RspQueryClinchBondMoney
import com.zalravo.shipping.waybill.req.RspShipRunLineRecommendList

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * The class is its own AMapLocationListener, so the location client built in initLocation reports
 * fixes back into onLocationChanged here.
 */
class WaybillPickModel : BaseViewModel(), AMapLocationListener {

    //订单信息
    val mWaybill = MutableLiveData<EWaybill>()

    //开户行
    var selectData: RspBank = RspBank()

    //选中的船舶
    val chooseShip = MutableLiveData<EShipping>().apply { value = null }

    /**
     * The raw text the user typed, sent unparsed as the weight field of the delist request.
     */
    var inputWeight: MutableLiveData<String> = MutableLiveData()

    //选中货主
    var shipowner: EShipowner = EShipowner()

    //节点一
    var payNodeTypeOne: String = ""

    //强制摘单
    var req: ReqParams = ReqParams()

    //定位信息
    var locationAddress: String = ""
    /**
     * Coordinates are kept as strings and stay empty until a fix with errorCode 0 arrives.
     * deListShipOrder sends whatever is here, so a delist before any fix sends empty strings.
     */
    var longitude: String = ""
    var latitude: String = ""

    /**
     * Stays null until location permission is granted in initLocation.
     */
    var locationClient: AMapLocationClient? = null

    /**
     * Each freight-estimate query captures the incremented value. hideFreightEstimate also
     * increments it. A reply whose captured value no longer matches is dropped, so only the latest
     * query can update the view.
     */
    private var delistMoneyReqSeq = 0

    /**
     * With GPS off, the settings prompt is shown only when the context is an Activity, because
     * openGPS needs one; any other context gets no prompt and no location. With GPS on, only
     * onHasPermission is overridden here, and it builds a single-fix client on the application
     * context, not the passed one.
     */
    fun initLocation(context: Context) {
        if (!LocationUtil.isOpenGPS(context)) {
            if (context is Activity) {
                showOPenGPS(context)
            }
        } else {
            PermissionUtil.location(context, object : PermissionCallBack() {
                override fun onHasPermission() {
                    locationClient = LocationUtil.getSingleLocationClient(
                        AppCacheManager.getApplication(),
                        this@WaybillPickModel)
                }
            })
        }
    }

    //打开定位
    private fun showOPenGPS(activity: Activity) {
        // Cancel is hidden, so the only way out of the dialog is the button that dismisses it and
        // opens the GPS settings.
        DialogBuilder().apply {
            setMessage("定位功能未打开,会影响到APP的功能使用.请到【设置】>【定位】中打开开关")
            setHideCancel(true)
            setOKTextListener("去设置") { di, _ ->
                di.dismiss()
                LocationUtil.openGPS(activity)
            }
        }.let {
            showDialog(it)
        }
    }

    /**
     * Runs two server checks in order before the bond query. The in-transit check uses
     * chooseShip's shippingId, or empty if no ship is chosen. The ship-order check inside the
     * Runnable uses the shipId argument and the weight passed in.
     */
    fun checkShipOrder(
        orderId: String,
        hugeFlag: String?,
        weight: String?,
        context: Context,
        shipId: String?,
    ) {

        // 创建一个Runnable接口的实现
        val runnable = Runnable {
            // Built first but run only after the in-transit check succeeds: straight away when no
            // confirmation is needed, or from the dialog's OK button.
            execute(true, ReqCheckShipOrder(orderId, hugeFlag, weight, shipId), object : IResult<BaseRsp<CheckOrder>> {
                override fun onSuccess(rsp: BaseRsp<CheckOrder>) {
                    if (rsp.success()) {
                        // When checkType is "pass", resultMsg is shown for confirmation and only
                        // OK continues. Any other checkType on a successful reply goes straight to
                        // the bond query without a dialog.
                        if (TextUtils.equals(rsp.data?.checkType, "pass")) {
                            DialogBuilder().setMessage(rsp.data?.resultMsg)
                                .setTitle("温馨提示")
                                .setOKTextColor("确认摘单", R.color.theme_blue)
                                .setCancelTextColor("取消摘单", R.color.theme_blue)
                                .setOkListener { di, _ ->
                                    di.dismiss()
                                    queryClinchBondMoney(orderId, hugeFlag, context)
                                }
                                .let {
                                    showDialog(it)
                                }
                        } else {
                            queryClinchBondMoney(orderId, hugeFlag, context)
                        }
                    } else {
                        // Failure codes are matched exactly against rsp.code. This code both posts
                        // "onShowQuota" with resultMsg and shows it as a toast. It does not
                        // continue to the bond query.
                        if (TextUtils.equals("ODS0290143", rsp.code)) {
                            setValue("onShowQuota", rsp.data?.resultMsg)
                            showDialogToast(rsp.data?.resultMsg)
                        } else if (TextUtils.equals("SCM0000018", rsp.code)) {
                            DialogBuilder().setMessage(rsp.data?.resultMsg)
                                .setTitle("温馨提示")
                                .setOKTextColor("确认摘单", R.color.theme_blue)
                                .setCancelTextColor("取消摘单", R.color.theme_blue)
                                .setOkListener { di, _ ->
                                    di.dismiss()
                                    queryClinchBondMoney(orderId, hugeFlag, context)
                                }
                                .let {
                                    showDialog(it)
                                }
                        } else {
                            // Any other failure code only shows resultMsg, which may be null if
                            // data is absent.
                            showDialogToast(rsp.data?.resultMsg)
                        }
                    }
                }

                override fun onFail(e: HandleException) {
                    showDialogToast(e.message)
                }
            })
        }

        // hugeFlag and orderId are passed through unchanged to both checks. A failed in-transit
        // reply shows msg and the ship-order check never runs.
        execute(true, ReqCheckShipInTransitOrder(orderId, chooseShip.value?.shippingId ?: "", hugeFlag)) {
            if (it.success()) {
                // data is cast with as?, so a payload of another type reads as null and counts as
                // not "1". For example, a flag of "0" or null runs the Runnable directly.
                if (TextUtils.equals(
                        "1",
                        (it.data as? ECheckShipInTransitOrderFlag)?.checkShipInTransitOrderFlag
                    )
                ) {
                    DialogBuilder().run {
                        setMessage((it.data as? ECheckShipInTransitOrderFlag)?.resultMsg)
                        setOkListener { dialog, _ ->
                            dialog.dismiss()
                            runnable.run() // 在这里执行run()方法
                        }
                        // Inside run, this is the builder itself, so the dialog is shown with the
                        // OK listener already attached.
                        showDialog(this)
                    }
                } else {
                    runnable.run()
                }
            } else {
                showDialogToast(it.msg)
            }
        }
    }

    /**
     * 判断为货源-需要冻结保证金
     */
    fun queryClinchBondMoney(orderId: String, hugeFlag: String?, context: Context) {

        // A successful reply branches on consignorFreeCarrierMoneyFlag first. "1" delists at once
        // with no bond dialog, whatever moneyEnoughFlag says.
        execute(true, ReqQueryClinchBondMoney(orderId, hugeFlag)) {
            if (it.success()) {
                if (TextUtils.equals("1", it.data?.consignorFreeCarrierMoneyFlag)) {
                    deListShipOrder(context)
                } else {
                    // 判断报价金额是否满足保证金-满足则提示，不满足则需转入保证金到平台才可以进行摘单操作
                    if (it.data?.moneyEnoughFlag == "1") {
                        showDialog(
                            DialogBuilder()
                                .setTitle("诚意金冻结提醒")
                                .setMessage("为保证交易的安全性，需冻结${(it.data?.bondMoney
                                    ?: 0)}元诚意金，交易完成后将全额返还至您的智运宝账户，是否确定继续")
                                .setOKTextColor(
                                    "确定",
                                    R.color.theme_blue
                                )
                                .setCancelTextColor(
                                    "取消",
                                    R.color.theme_blue
                                )
                                .setOkListener { di, _ ->
                                    di.dismiss()
                                    deListShipOrder(context)
                                }
                        )
                    } else {
                        // The same sentence as the enough-money dialog is followed by a blank line
                        // and a warning line. OK here posts "goRecharge" instead of delisting.
                        val message= "为保证交易的安全性，需冻结${(it.data?.bondMoney?: 0)}元诚意金，交易完成后将全额返还至您的智运宝账户，是否确定继续"
                        val span = SpannableStringBuilder(message)
                        span.append("\n")
                        span.append("\n")

                        var stringSpan =  SpannableString("您的诚意金不足，请转入资金后再进行摘单操作！")
                        // The colour span covers the whole warning string, from 0 to its length,
                        // and is applied before appending, so the sentence above stays uncoloured.
                        stringSpan.setSpan(
                            ForegroundColorSpan(Color.parseColor("#FF602E")), 0, stringSpan.length,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        span.append(stringSpan)
                        showDialog(
                            DialogBuilder()
                                .setTitle("诚意金冻结提醒")
                                .setMessage(span)
                                .setOKTextColor(
                                    "转入资金",
                                    R.color.theme_blue
                                )
                                .setCancelTextColor(
                                    "取消",
                                    R.color.theme_blue
                                )
                                .setOkListener { di, _ ->
                                    di.dismiss()
                                    setValue("goRecharge")
                                }
                        )
                    }
                }
            } else {
                // On a failed reply the branch key is data.resultCode, not rsp.code. "1111"
                // confirms and then delists. "2222" moves on to the earnest-money config check.
                // Anything else shows the reply's msg.
                when (it.data?.resultCode) {
                    "1111" -> {
                        showDialog(
                            DialogBuilder()
                                .setTitle("提示")
                                .setMessage(it.data?.resultMsg)
                                .setOKTextColor(
                                    "确定",
                                    R.color.theme_blue
                                )
                                .setCancelTextColor(
                                    "取消",
                                    R.color.theme_blue
                                )
                                .setOkListener { di, _ ->
                                    di.dismiss()
                                    deListShipOrder(context)
                                }
                        )
                    } // 可用诚意金够，但是不冻结- 走成功方法
                    "2222" -> {
                        showDialog(
                            DialogBuilder()
                                .setTitle("提示")
                                .setMessage(it.data?.resultMsg)
                                .setOKTextColor(
                                    "去支付诚意金",
                                    R.color.theme_blue
                                )
                                .setCancelTextColor(
                                    "取消",
                                    R.color.theme_blue
                                )
                                .setOkListener { di, _ ->
                                    di.dismiss()
                                    verifyEarenstCanConfig()
                                }
                        )
                    } // 可用诚意金不够跳去支付
                    else -> {
                        showDialogToast(it.msg)
                    }
                }
            }
        }
    }

    /**
     * 判断为货源-需要冻结保证金
     */
    fun queryEarnestMoneyAndBondMoney(orderId: String, hugeFlag: String?, context: Context) {

        // Follows the same decision tree as queryClinchBondMoney but quotes earnestMoney. It adds
        // moneyEnoughFlag "2", which delists with no dialog. Its failure-branch dialogs use fixed
        // text instead of resultMsg.
        execute(true, ReqQueryEarnestMoneyAndBondMoney(orderId, hugeFlag)) {
            if (it.success()) {
                if (TextUtils.equals("1", it.data?.consignorFreeCarrierMoneyFlag)) {
                    deListShipOrder(context)
                } else {
                    // 判断报价金额是否满足保证金-满足则提示，不满足则需转入保证金到平台才可以进行摘单操作
                    if (it.data?.moneyEnoughFlag == "1") {
                        showDialog(
                            DialogBuilder()
                                .setTitle("诚意金冻结提醒")
                                .setMessage("为保证交易的安全性，需冻结${(it.data?.earnestMoney?:0)}元诚意金，交易完成后将全额返还至您的智运宝账户，是否确定继续？")
                                .setOKTextColor(
                                    "确定",
                                    R.color.theme_blue
                                )
                                .setCancelTextColor(
                                    "取消",
                                    R.color.theme_blue
                                )
                                .setOkListener { di, _ ->
                                    di.dismiss()
                                    deListShipOrder(context)
                                }
                        )
                    } else if(it.data?.moneyEnoughFlag == "2"){
                        deListShipOrder(context)
                    }else{
                        val message= "为保证交易的安全性，需冻结${(it.data?.earnestMoney?:0)}元诚意金，交易完成后将全额返还至您的智运宝账户，是否确定继续？"
                        val span = SpannableStringBuilder(message)
                        span.append("\n")
                        span.append("\n")

                        var stringSpan =  SpannableString("您的诚意金不足，请转入资金后再进行摘单操作！")
                        stringSpan.setSpan(
                            ForegroundColorSpan(Color.parseColor("#FF602E")), 0, stringSpan.length,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        span.append(stringSpan)
                        showDialog(
                            DialogBuilder()
                                .setTitle("诚意金冻结提醒")
                                .setMessage(span)
                                .setOKTextColor(
                                    "转入资金",
                                    R.color.theme_blue
                                )
                                .setCancelTextColor(
                                    "取消",
                                    R.color.theme_blue
                                )
                                .setOkListener { di, _ ->
                                    di.dismiss()
                                    setValue("goRecharge")
                                }
                        )
                    }
                }
            } else {
                // Branch keys match queryClinchBondMoney: "1111" delists after confirmation,
                // "2222" goes to verifyEarenstCanConfig, and the rest show msg.
                when (it.data?.resultCode) {
                    "1111" -> {
                        showDialog(
                            DialogBuilder()
                                .setTitle("诚意金冻结提醒")
                                .setMessage("为保证交易的安全性，运单成交后系统将冻结您的诚意金订单，并在交易完成后自动释放，是否确定继续？")
                                .setOKTextColor(
                                    "确定",
                                    R.color.theme_blue
                                )
                                .setCancelTextColor(
                                    "取消",
                                    R.color.theme_blue
                                )
                                .setOkListener { di, _ ->
                                    di.dismiss()
                                    deListShipOrder(context)
                                }
                        )
                    } // 可用诚意金够，但是不冻结- 走成功方法
                    "2222" -> {
                        showDialog(
                            DialogBuilder()
                                .setTitle("无可用诚意金提醒")
                                .setMessage("您当前无可用诚意金订单,请前往诚意金管理模块进行支付,并在支付完成后重新发起交易申请。")
                                .setOKTextColor(
                                    "去支付诚意金",
                                    R.color.theme_blue
                                )
                                .setCancelTextColor(
                                    "取消",
                                    R.color.theme_blue
                                )
                                .setOkListener { di, _ ->
                                    di.dismiss()
                                    verifyEarenstCanConfig()
                                }
                        )
                    } // 可用诚意金不够跳去支付
                    else -> {
                        showDialogToast(it.msg)
                    }
                }
            }
        }
    }

    /**
     * Takes no order data as arguments; everything comes from the ViewModel fields at call time.
     * Missing order id, ship id, ship name and owner id become empty strings. hugeFlag, weight,
     * payType and cardId are sent as they are.
     */
    private fun deListShipOrder(context: Context) {
        execute(
            true, ReqDelistShipOrder(
                mWaybill.value?.orderId ?: "", chooseShip.value?.shippingId ?: "",
                chooseShip.value?.shippingNm ?: "", payType = selectData.payType, cardId = selectData.cid,
                captainUserId = shipowner.shipOwnerId ?: "", hugeFlag = mWaybill.value?.hugeFlag, weight = inputWeight.value,
                payNodeType = payNodeTypeOne, strongMatch = req.strongMatch, oilRate = req.oilRate,
                longitude = longitude, latitude = latitude
            ), object : IResult<BaseRsp<ResultData>> {
                override fun onSuccess(rsp: BaseRsp<ResultData>) {
                    // Success posts "onPickReturn" with true and the server message as the two
                    // payload values.
                    if (rsp.success()) {
                        setValue("onPickReturn", true, rsp.msg)
                    } else {
                        // Only the last else and onFail post "onPickReturn" with false. This code
                        // and the two below show a toast or a dialog only, so the view gets no
                        // pick-result event for them.
                        if (TextUtils.equals("SCM0000002", rsp.code)) {
                            showDialogToast(rsp.msg)
                        } else if (TextUtils.equals("SCM0000005", rsp.code)) {
                            // 判断证件是否过期
                            DialogBuilder()
                                .setTitle("温馨提示")
                                .setMessage(rsp.msg)
                                .setOKTextListener("去完善") { di, _ ->
                                    di.dismiss()
                                    // The safe call means nothing opens when getPluginServer
                                    // returns null; the dialog is already dismissed by then.
                                    AMainServer.getPluginServer()?.openCyrExpiredCertificateManagementActivity(context)
                                }.let {
                                    showDialog(it)
                                }
                        } else if (TextUtils.equals("SCM0000007", rsp.code)) {
                            //调接口返回提示
                            DialogBuilder()
                                .setTitle("温馨提示")
                                .setMessage(rsp.msg)
                                .setHideCancel(true)
                                .setOKTextListener("我知道了") { di, _ ->
                                    di.dismiss()
                                }.let {
                                    showDialog(it)
                                }
                        } else {
                            setValue("onPickReturn", false, rsp.msg)
                        }
                    }
                }

                override fun onFail(e: HandleException) {
                    // A transport failure is reported the same way as an unrecognised server
                    // failure: "onPickReturn" with false and the exception's msg.
                    setValue("onPickReturn", false, e.msg)
                }
            })
    }

    //查询银行
    fun queryBank() {
        // Passes the bank card list through to the view unchanged. Failure only shows msg and
        // posts no event.
        execute(true, ReqQueryOwnerCardList()) {
            if (it.success()) {
                setValue("onQueryBankSuccess", it.data)
            } else {
                showDialogToast(it.msg)
            }
        }
    }

    //货主分页查询
    fun page(currentPage: Int, content: String) {
        // No loading flag is passed here, unlike most calls in this class. Both failure paths post
        // "page" with no payload after the toast, so the view always receives a "page" event.
        execute(ReqShipownerPage(currentPage, content),
            object : IResult<BaseRsp<PageList<EShipowner>>> {
                override fun onFail(e: HandleException) {
                    showToast(e.msg)
                    setValue("page")
                }

                override fun onSuccess(pageListBaseRsp: BaseRsp<PageList<EShipowner>>) {
                    if (pageListBaseRsp.success()) {
                        setValue("page", pageListBaseRsp.data)
                    } else {
                        showToast(pageListBaseRsp.msg)
                        setValue("page")
                    }
                }
            })
    }

    /**
     * 查询运单详情和上次支付方式
     */
    fun queryShipOrderDetailAndLastPayType(orderId: String?, hugeFlag: String?) {
        // Loading is shown and hidden by hand instead of through execute's flag. Each callback
        // calls hideLoading before anything else.
        showLoading(true)
        execute(QueryShipOrderDetailAndLastPayTypeReq(orderId, hugeFlag),
            object : IResult<BaseRsp<QueryShipOrderDetailAndLastPayTypeResp>> {
                override fun onFail(e: HandleException) {
                    hideLoading()
                    showToast(e.msg)
                    setValue("queryShipOrderDetailAndLastPayTypeFailed")
                }

                override fun onSuccess(data: BaseRsp<QueryShipOrderDetailAndLastPayTypeResp>) {
                    hideLoading()
                    if (data.success()) {
                        setValue("queryShipOrderDetailAndLastPayTypeSuccess", data.data)
                    } else {
                        // A server-side failure shows a dialog toast, while a transport failure
                        // shows a plain toast. Both post the same failed event.
                        showDialogToast(data.msg)
                        setValue("queryShipOrderDetailAndLastPayTypeFailed")
                    }
                }
            })
    }

    /**
     * 校验诚意金是否可配置
     */
    private fun verifyEarenstCanConfig() {
        // Reached only from the "2222" dialogs. Every failure posts
        // "onVerifyEarenstCanConfigError" and shows a dialog toast. onFail posts e.message but
        // shows e.msg.
        execute(ReqVerifyEarenstCanConfig(), object : IResult<BaseRsp<RspVerifyEarenstCanConfig>> {
            override fun onFail(e: HandleException) {
                setValue("onVerifyEarenstCanConfigError", e.message)
                showDialogToast(e.msg)
            }

            override fun onSuccess(rsp: BaseRsp<RspVerifyEarenstCanConfig>) {
                if (rsp.success()) {
                    setValue("onVerifyEarenstCanConfigSuccess", rsp.data)
                } else {
                    setValue("onVerifyEarenstCanConfigError", rsp.msg)
                    showDialogToast(rsp.msg)
                }

            }
        })
    }

    fun checkBorrowLoanOpened(orderId: String?, hugeFlag: String?) {
        // orderId and hugeFlag are forwarded as given. Only success posts an event; failures just
        // show a dialog toast.
        execute(ReqCheckBorrowLoanOpened(orderId, hugeFlag), object : IResult<BaseRsp<RspCheckBorrowLoanOpened>> {
            override fun onFail(e: HandleException) {
                showDialogToast(e.msg)
            }

            override fun onSuccess(data: BaseRsp<RspCheckBorrowLoanOpened>) {
                if (data.success()) {
                    setValue("checkBorrowLoanOpenedSuccess", data.data)
                } else {
                    showDialogToast(data.msg)
                }
            }

        })
    }

    /**
     * Success posts the result with the request it answers. SCM0000005 offers to open certificate
     * management; any other failure is shown in a dialog with a single button.
     */
    fun queryExpiredCertificateForCarrierDelist(req: ReqQueryExpiredCertificateForCarrierDelist, context: Context) {
        // The caller builds the request; it is posted back as the third value so the view can tell
        // which request succeeded.
        execute(req, object : IResult<BaseRsp<ResultData>> {
            override fun onFail(e: HandleException) {
                showDialogToast(e.msg)
            }

            override fun onSuccess(data: BaseRsp<ResultData>) {
                if (data.success()) {
                    setValue("queryExpiredCertificateForCarrierDelistSuccess", data.data, req)
                } else {
                    if (TextUtils.equals("SCM0000005", data.code)) {
                        // 判断证件是否过期
                        DialogBuilder()
                            .setTitle("温馨提示")
                            .setMessage(data.msg)
                            .setOKTextListener("去完善") { di, _ ->
                                di.dismiss()
                                AMainServer.getPluginServer()?.openCyrExpiredCertificateManagementActivity(context)
                            }.let {
                                showDialog(it)
                            }
                    } else {
                        //调接口返回提示
                        DialogBuilder()
                            .setTitle("温馨提示")
                            .setMessage(data.msg)
                            .setHideCancel(true)
                            .setOKTextListener("我知道了") { di, _ ->
                                di.dismiss()
                            }.let {
                                showDialog(it)
                            }
                    }
                }
            }

        })
    }

    fun checkEletcSignContract() {
        // Only a successful reply posts an event. A server failure shows nothing here and posts
        // nothing.
        execute(true, ReqCheckEletcSignContract()) {
            if (it.success()) {
                setValue("onCheckEletcSignContractSuccess", it.data)
            }
        }
    }

    fun eletcSignContract(req: ReqEletcSignContract) {
        // The caller-built request is sent as is, and success posts its data.
        execute(true, req) {
            if (it.success()) {
                setValue("onEletcSignContract", it.data)
            } else {
                showDialogToast(it.msg)
            }
        }
    }

    fun getTempToken(url: String?) {
        execute(true, ReqGetTempToken()) {
            if (it.success()) {
                // The url is not used by the request. It is only carried through as the second
                // payload value, so the view gets it back alongside the token.
                setValue("onGetTempToken", it.data, url)
            } else {
                showDialogToast(it.msg)
            }
        }
    }

    override fun onLocationChanged(location: AMapLocation?) {
        // Only a fix with errorCode 0 updates the fields. A failed fix leaves the previous
        // coordinates and address in place.
        if (AnyUtil.isNotNull(location) && location != null && location.errorCode == 0) {
            latitude = location.latitude.toString()
            longitude = location.longitude.toString()
            locationAddress = location.address
        }
    }

    /**
     * 查询航线推荐
     */
    fun queryShipRunLineRecommend() {
        execute(ReqQueryShipRunLineRecommend(), object : IResult<BaseRsp<RspShipRunLineRecommendList>> {

            override fun onSuccess(t: BaseRsp<RspShipRunLineRecommendList>) {
                // Failures show a plain toast, not a dialog toast. onFail takes a nullable
                // exception and tolerates null.
                if (t.success()) {
                    setValue("onQueryShipRunLineRecommendSuccess", t.data)
                } else {
                    showToast(t.msg)
                }
            }

            override fun onFail(e: HandleException?) {
                showToast(e?.msg)
            }

        })
    }

    /**
     *  查询运力凭证，失败时不做处理
     */
    fun queryTransportCapacityVoucher(orderId: String?, hugeFlag: String?, weight: String? = "") {
        // weight defaults to an empty string when omitted. A non-success reply is also ignored, so
        // the view only ever sees the success event.
        execute(ReqQueryTransportCapacityVoucher(orderId, hugeFlag, weight), object : IResult<BaseRsp<RspDataTransportCapacityVoucher>> {
            override fun onSuccess(t: BaseRsp<RspDataTransportCapacityVoucher>) {
                if (t.success()) {
                    setValue("onQueryTransportCapacityVoucherSuccess", t.data)
                }
            }

            override fun onFail(e: HandleException) {

            }
        })
    }

    /**
     * 查询摘单运费预估
     * @param inputTonnage hugeFlag 为 "1" 时使用传入的吨数，否则使用订单的 weight
     */
    fun queryShipOrderDelistMoney(inputTonnage: String? = null) {
        // Steps run in order: no waybill, or keywordShowFlag "0", hides the estimate. Then the
        // tonnage is chosen, then validated for hugeFlag "1", then the amount is computed locally.
        // Any failed step hides the estimate and sends no request.
        val waybill = mWaybill.value
        if (waybill == null || TextUtils.equals("0", waybill.keywordShowFlag)) {
            hideFreightEstimate()
            return
        }
        val isBarn = TextUtils.equals("1", waybill.hugeFlag)
        // Only the hugeFlag "1" path checks tonnage up front. For other waybills the stored weight
        // is not validated here; a bad value makes calcFreightAmount return null and hides the
        // estimate below.
        val tonnage = if (isBarn) inputTonnage else waybill.weight
        if (isBarn && !isValidTonnage(tonnage)) {
            hideFreightEstimate()
            return
        }
        // Example: money "120.5", tonnage "3", freightType "1" gives 361.50. With freightType "0"
        // the tonnage is ignored and the amount is 120.50.
        val amount = calcFreightAmount(waybill.money, tonnage, waybill.freightType)
        if (amount == null) {
            hideFreightEstimate()
            return
        }
        // The value is captured before the request. A later query or hide moves the counter on, so
        // this reply is then dropped. For example, a query with seq 4 is followed by a hide that
        // makes it 5, and reply 4 is ignored.
        val reqSeq = ++delistMoneyReqSeq
        // hugeFlag is sent as an int, and a null or non-numeric flag becomes 0.
        execute(ReqQueryShipOrderDelistMoney(waybill.orderId, waybill.hugeFlag?.toIntOrNull() ?: 0, amount),
            object : IResult<BaseRsp<RspQueryShipOrderDelistMoney>> {
                override fun onSuccess(t: BaseRsp<RspQueryShipOrderDelistMoney>) {
                    if (reqSeq != delistMoneyReqSeq) return
                    if (t.success()) {
                        // The amount goes out as a plain string with no exponent, for example
                        // "361.50", next to the server data.
                        setValue("onQueryShipOrderDelistMoneySuccess", t.data, amount.toPlainString())
                    } else {
                        hideFreightEstimate()
                    }
                }

                override fun onFail(e: HandleException) {
                    if (reqSeq != delistMoneyReqSeq) return
                    hideFreightEstimate()
                }
            })
    }

    /**
     * 隐藏运费预估；递增 reqSeq 使在途查询的回调失效
     */
    fun hideFreightEstimate() {
        // Incrementing first invalidates any query still in flight. The hide is posted on the
        // success event with an empty response and an empty amount string, so the view must treat
        // that pair as hidden.
        delistMoneyReqSeq++
        setValue("onQueryShipOrderDelistMoneySuccess", RspQueryShipOrderDelistMoney(), "")
    }

    /** 吨数是否有效（非空、去逗号后>0） */
    private fun isValidTonnage(tonnage: String?): Boolean {
        // Commas and surrounding spaces are stripped before parsing, so " 1,200 " is valid. Null,
        // blank, "0", "-3" and unparseable text all return false.
        if (tonnage == null) return false
        val s = tonnage.trim().replace(",", "")
        if (s.isEmpty()) return false
        return try {
            BigDecimal(s).compareTo(BigDecimal.ZERO) > 0
        } catch (e: Exception) {
            false
        }
    }

    companion object {
        /**
         * 运费金额 = money × weight，保留 2 位小数(HALF_UP)；freightType 为 "0" 时直接取 money。
         * money/weight 为空或非法时返回 null。
         */
        fun calcFreightAmount(money: String?, weight: String?, freightType: String?): BigDecimal? {
            // A null, blank or unparseable money returns null before freightType is looked at.
            val m = toAmount(money) ?: return null
            return if (TextUtils.equals("0", freightType)) {
                // freightType "0" means the weight is never read, so a missing weight still yields
                // an amount. For example, "1,000.456" becomes 1000.46.
                m.setScale(2, RoundingMode.HALF_UP)
            } else {
                // Otherwise the weight is required. Example: "12.345" × "2" = 24.690, which rounds
                // to 24.69, and "0.125" × "1" rounds HALF_UP to 0.13. Negative values are not
                // rejected here.
                val w = toAmount(weight) ?: return null
                m.multiply(w).setScale(2, RoundingMode.HALF_UP)
            }
        }

        private fun toAmount(amount: String?): BigDecimal? {
            // Commas are removed anywhere in the string, not only as thousands separators, so
            // "1,2" parses as 12. Any parse exception is turned into null.
            val s = amount?.trim()?.replace(",", "") ?: return null
            if (s.isEmpty()) return null
            return try {
                BigDecimal(s)
            } catch (e: Exception) {
                null
            }
        }
    }

}
