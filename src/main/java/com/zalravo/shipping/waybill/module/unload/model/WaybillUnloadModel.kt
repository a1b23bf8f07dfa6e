/*
 * Backs the waybill unload screen and the tail-payment screen. It loads detail data through
 * chained RxJava requests and optionally attaches extra pricing results to a holder object.
 * Finished results and outcomes are published to the screen through keyed setValue events. As an
 * AMapLocationListener, it also stores the last good position fix and copies it onto receipt
 * confirmations. Call initLocation before confirmReceiveGoods; otherwise the request carries
 * whatever the location fields hold, which is empty strings until a fix arrives.
 */
package com.zalravo.shipping.waybill.module.unload.model

import android.app.Activity
import android.content.Context
import android.text.TextUtils

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationListener
import com.calvidor.lib.AppCacheManager
import com.calvidor.lib.exception.HandleException
import com.calvidor.lib.mvvm.service.BaseViewModel
import com.calvidor.lib.rx.IResult
import com.calvidor.lib.ui.dialog.DialogBuilder
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.permission.PermissionCallBack
import com.zalravo.comm.permission.PermissionUtil
import com.zalravo.comm.pluginserver.AMainServer
import com.zalravo.comm.utils.LocationUtil
import com.zalravo.comm.utils.ex.AnyUtil
import com.zalravo.shipping.waybill.module.pick.model.ReqQueryShipOrderDelistMoney
import com.zalravo.shipping.waybill.module.pick.model.RspQueryShipOrderDelistMoney
import com.zalravo.shipping.waybill.req.ReqCarrierPayApplyMoney
import com.zalravo.shipping.waybill.req.ReqCarrierPayApplyMoneyTailDetail
import com.zalravo.shipping.waybill.req.ReqCheckTailOilMoneyLimit
import com.zalravo.shipping.waybill.req.ReqConfirmReceiveGoods
import com.zalravo.shipping.waybill.req.ReqQueryCentrProcureSixConfig
import com.zalravo.shipping.waybill.req.ReqQueryConfirmReceiveGoodsDetail
import com.zalravo.shipping.waybill.req.ReqQueryMoneyFive
import com.zalravo.shipping.waybill.req.ReqQueryTailOilMoney
import com.zalravo.shipping.waybill.req.RspConfirmReceiveGoodsDetail
import com.zalravo.shipping.waybill.req.RspPayApplyMoneyTailGoodsDetail
import com.zalravo.shipping.waybill.req.RspQueryCentrProcureSixConfig
import com.zalravo.shipping.waybill.req.RspQueryTailOilMoney
import com.zalravo.shipping.waybill.req.WaybillPayMoneyTailInitData
import com.zalravo.shipping.waybill.req.WaybillUnloadInitData

import io.reactivex.Observable
import io.reactivex.functions.BiFunction

class WaybillUnloadModel : BaseViewModel(), AMapLocationListener {

    /**
     * Created only after location permission is granted in initLocation, and destroyed and nulled
     * in onCleared.
     */
    var locationClient: AMapLocationClient? = null
    /**
     * These three fields start empty and are replaced together on each fix whose errorCode is 0. A
     * failed fix leaves the previous values in place.
     */
    var locationAddress = ""               //定位地址
    var longitude = ""                     //经度
    var latitude = ""                      // 纬度

    /**
     * The first request returns the receipt detail, and a failed response ends the chain in onFail
     * with an error dialog. needSix is true only when all of these hold: company is false,
     * usetIndetityMode equals "1", detail is non-null and showApplyPayMoneyFlag is set. For
     * example, company=false, mode "1" and flag true run the extra queries; company=true skips
     * them.
     */
    fun init(orderId: String, updateTag: String?, company: Boolean, usetIndetityMode: String?) {
        val result = WaybillUnloadInitData()
        execute(false,
            Observable.just(orderId)
                .flatMap<BaseRsp<*>> { id -> ReqQueryConfirmReceiveGoodsDetail(id, updateTag).task }
                .flatMap<WaybillUnloadInitData> { detailRsp ->
                    if (!detailRsp.success()) {
                        // A code that isn't numeric becomes 0 through toIntOrNull, so the
                        // exception still carries the server message.
                        throw HandleException(detailRsp.code.toIntOrNull() ?: 0, detailRsp.msg)
                    }
                    // result is created outside the chain and filled in place;
                    // sixFiveDelistObservable receives this same object and emits it to onSuccess.
                    result.confirmReceiveGoodsDetail = detailRsp.data as RspConfirmReceiveGoodsDetail?
                    val detail: RspConfirmReceiveGoodsDetail? =
                        detailRsp.data as RspConfirmReceiveGoodsDetail?
                    val needSix = (!company && TextUtils.equals(
                        "1",
                        usetIndetityMode
                    )
                            && (detail != null
                            && detail.showApplyPayMoneyFlag))
                    // When detail is null, every amount passed here is null, and
                    // sixFiveDelistObservable treats null amounts as 0.0.
                    sixFiveDelistObservable(
                        result, orderId, detail?.receiveWeight,
                        company, needSix, detail?.taxPayMoney, detail?.otherMoney, detail?.otherMoneyFlag,
                        detail?.consignorUserId, detail?.carrierCheckMoney
                    )
                }, object : IResult<WaybillUnloadInitData> {
                override fun onSuccess(data: WaybillUnloadInitData) {
                    // queryPayApplyMoneyTailDetail publishes under the same "onInitReq" key with a
                    // WaybillPayMoneyTailInitData, so the observer has to tell the two payload
                    // types apart.
                    setValue("onInitReq", data)
                }

                override fun onFail(e: HandleException?) {
                    showDialogToast(e?.msg)
                }
            })
    }

    /**
     * Runs the same pricing pipeline as init with needSix forced to true, starting from a fresh
     * WaybillUnloadInitData. A failure that reaches onFail publishes nothing, so the observer
     * hears only about successes.
     */
    fun queryExpectedPriceApis(
        orderId: String, receiveWeight: String?,
        company: Boolean, taxPayMoney: String?, otherMoney: String?, otherMoneyFlag: String?,
        consignorUserId: String?, detailCarrierCheckMoney: String?
    ) {
        execute(
            false,
            sixFiveDelistObservable(
                WaybillUnloadInitData(), orderId, receiveWeight,
                company, true, taxPayMoney, otherMoney, otherMoneyFlag, consignorUserId, detailCarrierCheckMoney
            ),
            object : IResult<WaybillUnloadInitData> {
                override fun onSuccess(data: WaybillUnloadInitData) {
                    setValue("onQueryExpectedPrice", data)
                }

                override fun onFail(e: HandleException?) {
                }
            })
    }

    /**
     * Works in two stages. The second stage reads centrProcureSixConfig, which only the first
     * stage fills. So when needSix is false and result has no sixPrice yet, the ReqQueryMoneyFive
     * request is never sent.
     */
    private fun sixFiveDelistObservable(
        result: WaybillUnloadInitData,
        orderId: String, receiveWeight: String?,
        company: Boolean, needSix: Boolean, taxPayMoney: String?, otherMoney: String?,
        otherMoneyFlag: String?,
        consignorUserId: String?, detailCarrierCheckMoney: String?
    ): Observable<WaybillUnloadInitData> {
        return Observable.just<WaybillUnloadInitData>(result)
            .flatMap<WaybillUnloadInitData> { data ->
                if (needSix) {
                    // zip waits for both requests, and each successful response is stored on its
                    // own. If either request errors, onErrorReturnItem emits data unchanged, so
                    // these lookups never make the whole load fail.
                    Observable.zip<BaseRsp<*>, BaseRsp<*>, WaybillUnloadInitData>(
                        ReqQueryCentrProcureSixConfig(orderId, receiveWeight).task,
                        ReqQueryShipOrderDelistMoney(orderId).task,
                        BiFunction { sixRsp, delistRsp ->
                            if (sixRsp.success()) {
                                data
                                    .centrProcureSixConfig = sixRsp.data as RspQueryCentrProcureSixConfig?
                            }
                            if (delistRsp.success()) {
                                data
                                    .shipOrderDelistMoney = delistRsp.data as RspQueryShipOrderDelistMoney?
                            }
                            data
                        }).onErrorReturnItem(data)
                } else {
                    Observable.just<WaybillUnloadInitData>(data)
                }
            }
            .flatMap<WaybillUnloadInitData> { data ->
                if (!TextUtils.isEmpty(data.centrProcureSixConfig?.sixPrice)) {
                    // For example, taxPayMoney "100", otherMoneyFlag "1", otherMoney "20.5" and
                    // carrierCheckMoney "30" give 150.5, sent as "150.5". With otherMoneyFlag "0",
                    // otherMoney is ignored and the total is "130.0".
                    val taxPrice = taxPayMoney?.toDoubleOrNull() ?: 0.0
                    val otherPrice =
                        if (TextUtils.equals("1", otherMoneyFlag))
                            (otherMoney?.toDoubleOrNull() ?: 0.0) else 0.0
                    val carrierCheckMoney = detailCarrierCheckMoney?.toDoubleOrNull() ?: 0.0
                    // Uses "5" for company and "4" otherwise, the same rule as the tail path. The
                    // second ReqQueryMoneyFive argument is "4" here and "3" in
                    // queryPayApplyMoneyTailDetail.
                    val appPlatform = if (company) "5" else "4"
                    val totalPrice = (taxPrice + otherPrice + carrierCheckMoney).toString()
                    return@flatMap ReqQueryMoneyFive(
                        consignorUserId, "4",
                        appPlatform, orderId, totalPrice
                    )
                        .task
                        .map { fiveRsp ->
                            if (fiveRsp.success()) {
                                // An unsuccessful or erroring request leaves moneyFive null while
                                // the rest of data is still emitted.
                                data.moneyFive = fiveRsp.data
                            }
                            data
                        }
                        .onErrorReturnItem(data)
                } else {
                    return@flatMap Observable.just<WaybillUnloadInitData>(data)
                }
            }
    }

    /**
     * When GPS is off, the prompt is shown only if context is an Activity; any other context makes
     * the call do nothing. When GPS is on, the client is created only if permission is granted,
     * with this model registered as its listener.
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
                        this@WaybillUnloadModel
                    )
                }
            })
        }
    }


    private fun showOPenGPS(activity: Activity) {
        val builder = DialogBuilder()
        // Cancel is hidden, so the only button dismisses the dialog and then opens the GPS
        // settings.
        builder.setMessage("定位功能未打开,会影响到APP的功能使用.请到【设置】>【定位】中打开开关")
        builder.setHideCancel(true)
        builder.setOKTextListener(
            "去设置"
        ) { di: DialogBuilder.DialogInterface, _ ->
            di.dismiss()
            LocationUtil.openGPS(activity)
        }
        showDialog(builder)
    }

    /**
     * Called when this view model is no longer used and will be destroyed.
     *
     *
     */
    override fun onCleared() {
        super.onCleared()
        // Destroys the location client so it stops delivering fixes to this model after it is
        // cleared.
        if (AnyUtil.isNotNull(locationClient)) {
            locationClient?.onDestroy()
            locationClient = null
        }
    }

    override fun onLocationChanged(aMapLocation: AMapLocation?) {
        // Ignores null fixes and any non-zero errorCode, which keeps the last good coordinates in
        // place.
        if (AnyUtil.isNotNull(aMapLocation) && aMapLocation != null && aMapLocation.errorCode == 0) {
            latitude = aMapLocation.latitude.toString()
            longitude = aMapLocation.longitude.toString()
            locationAddress = aMapLocation.address
        }
    }

    /**
     * Overwrites any location already set on req with this model's latest fix. On success, the
     * screen gets "onconfirmReceiveSuccess" and the plugin server's locationService is called if a
     * plugin server exists.
     */
    fun confirmReceiveGoods(req: ReqConfirmReceiveGoods) {
        req.locationAddress = locationAddress
        req.latitude = latitude
        req.longitude = longitude
        execute(false, req) { rsp ->
            if (rsp.success()) {
                setValue("onconfirmReceiveSuccess")
                val pluginServer = AMainServer.getPluginServer()
                if (pluginServer != null) {
                    pluginServer.locationService()
                }
            } else {
                showDialogToast(rsp.msg)
            }
        }
    }

    /**
     * A failed detail response throws and ends in onFail. An empty orderId skips the delist
     * lookup. Otherwise the detail is zipped with the delist response, and tailDetail is written
     * again from the same detail before the delist result is stored.
     */
    fun queryPayApplyMoneyTailDetail(
        detailId: String,
        payNo: String?,
        extraFlag: String?,
        company: Boolean
    ) {
        val data = WaybillPayMoneyTailInitData()
        execute(
            false,
            ReqCarrierPayApplyMoneyTailDetail(detailId, payNo, extraFlag).task
                .flatMap<WaybillPayMoneyTailInitData> { detailRsp ->
                    if (!detailRsp.success()) {
                        throw HandleException(detailRsp.code.toIntOrNull() ?: 0, detailRsp.msg)
                    }
                    data.tailDetail = detailRsp.data
                    val detail: RspPayApplyMoneyTailGoodsDetail? =
                        detailRsp.data
                    val orderId: String? = detail?.orderId
                    if (TextUtils.isEmpty(orderId)) {
                        Observable.just<WaybillPayMoneyTailInitData>(data)
                    } else Observable.zip<RspPayApplyMoneyTailGoodsDetail, BaseRsp<*>, WaybillPayMoneyTailInitData>(
                        Observable.just<RspPayApplyMoneyTailGoodsDetail?>(
                            detailRsp.data
                        ),
                        ReqQueryShipOrderDelistMoney(orderId).task,
                        BiFunction { detail, delistRsp ->
                            data.tailDetail = detail
                            // A failed delist response, or an erroring request through
                            // onErrorReturnItem, still emits data with its detail intact.
                            if (delistRsp.success()) {
                                data
                                    .shipOrderDelistMoney = delistRsp.data as RspQueryShipOrderDelistMoney?
                            }
                            data
                        }).onErrorReturnItem(data)
                }
                .flatMap<WaybillPayMoneyTailInitData> { data ->
                    val tailDetail =
                        data.tailDetail
                    // A non-empty centralizedSix is the gate for the ReqQueryMoneyFive request.
                    // The total is publishCarrierMoneyAll plus carrierCheckMoney, for example
                    // "800" and "50" giving "850.0"; unparsable values count as 0.0.
                    if (!TextUtils.isEmpty(tailDetail?.centralizedSix)) {
                        val taxPrice =
                            tailDetail?.publishCarrierMoneyAll?.toDoubleOrNull() ?: 0.0
                        val carrierCheckMoney =
                            tailDetail?.carrierCheckMoney?.toDoubleOrNull() ?: 0.0
                        // Missing ids are sent as empty strings rather than null.
                        val orderId = tailDetail?.orderId ?: ""
                        val consignorUserId = tailDetail?.consignorUserId ?: ""
                        val appPlatform = if (company) "5" else "4"
                        val totalMoney = (taxPrice + carrierCheckMoney).toString()
                        return@flatMap ReqQueryMoneyFive(
                            consignorUserId, "3",
                            appPlatform, orderId, totalMoney
                        )
                            .task
                            .map { fiveRsp ->
                                if (fiveRsp.success()) {
                                    data.moneyFive = fiveRsp.data
                                }
                                data
                            }
                            .onErrorReturnItem(data)
                    } else {
                        return@flatMap Observable.just<WaybillPayMoneyTailInitData>(data)
                    }
                },
            object : IResult<WaybillPayMoneyTailInitData> {
                override fun onSuccess(data: WaybillPayMoneyTailInitData) {
                    setValue("onInitReq", data)
                }

                override fun onFail(e: HandleException?) {
                    showDialogToast(e?.msg)
                }
            })
    }

    fun carrierPayApplyMoney(req: ReqCarrierPayApplyMoney) {
        execute(false, req) { rsp ->
            if (rsp.success()) {
                // Publishes the same key as confirmReceiveGoods, so the screen reacts to both
                // successes in the same way.
                setValue("onconfirmReceiveSuccess")
                val pluginServer = AMainServer.getPluginServer()
                if (pluginServer != null) {
                    pluginServer.locationService()
                }
            } else {
                showDialogToast(rsp.msg)
            }
        }
    }


    fun queryCarrierPayApplyMoneyDemurrageDetail(
        detailId: String, payNodeType: String,
        payNo: String?, extraFlag: String?
    ) {
        execute(
            true,
            ReqCarrierPayApplyMoneyDemurrageDetail(detailId, payNodeType, payNo, extraFlag)
        ) { rsp ->
            if (rsp.success()) {
                // queryPayMoneyDetail publishes under this same key, so one observer handles both
                // detail sources.
                setValue("onPayApplyMoneyDemurrageDetail", rsp.data)
            } else {
                showDialogToast(rsp.msg)
            }
        }
    }

    fun queryPayMoneyDetail(payApplyId: String) {
        execute(true, ReqPayMoneyDetail(payApplyId)) { rsp ->
            if (rsp.success()) {
                setValue("onPayApplyMoneyDemurrageDetail", rsp.data)
            } else {
                showDialogToast(rsp.msg)
            }
        }
    }

    fun carrierPayApplyDemurrageMoney(req: ReqDecidePayMoney) {
        execute(false, req) { rsp ->
            if (rsp.success()) {
                // Publishes the response message rather than its data.
                setValue("onDecidePayMoney", rsp.msg)
            } else {
                showDialogToast(rsp.msg)
            }
        }
    }

    /**
     * Has three outcomes. Success runs next, which does nothing by default. The code "SCM0000010"
     * publishes the message so the screen can handle it itself. Any other failure shows a dialog
     * toast.
     */
    fun checkTailOilMoneyLimit(req: ReqCheckTailOilMoneyLimit, next: () -> Unit = {}) {
        execute(false, req) { rsp ->
            if (rsp.success()) {
                next()
            } else if (TextUtils.equals("SCM0000010", rsp.code)) {
                setValue("onCheckTailOilMoneyLimit", rsp.msg)
            } else {
                showDialogToast(rsp.msg)
            }
        }
    }

    /**
     * Follows the same three-way pattern as checkTailOilMoneyLimit, but publishes under
     * "onCarrierRetundOil".
     */
    fun queryCarrierRetundOil(req: ReqCarrierRetundOil, next: () -> Unit = {}) {
        execute(false, req) { rsp ->
            if (rsp.success()) {
                next()
            } else if (TextUtils.equals("SCM0000010", rsp.code)) {
                setValue("onCarrierRetundOil", rsp.msg)
            } else {
                showDialogToast(rsp.msg)
            }
        }
    }

    /**
     * Never shows an error. A failure publishes an empty RspQueryTailOilMoney, so the observer
     * always receives a non-null object.
     */
    fun queryTailOilMoney(req: ReqQueryTailOilMoney) {
        execute(false, req) { rsp ->
            if (rsp.success()) {
                setValue("onQueryTailOilMoney", rsp.data)
            } else {
                setValue("onQueryTailOilMoney", RspQueryTailOilMoney())
            }
        }
    }
}
