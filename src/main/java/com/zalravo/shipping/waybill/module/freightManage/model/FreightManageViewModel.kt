/*
 * Backs the freight-management screens. It sends the list, payment-request, price-check and
 * payment requests through the inherited execute helper. Outcomes reach observers through setValue
 * under a string key, or the user through toasts and dialog toasts. The two handle-info queries
 * chain RxJava requests: a primary lookup fills a holder object, a delist-money query is zipped in
 * when an order id exists, and a money-five query is added only when the record has a non-empty
 * centralizedSix and payNodeType "4". Only a failed primary lookup reaches onFail; failures of the
 * later lookups are swallowed and the holder is emitted as far as it got.
 */
package com.zalravo.shipping.waybill.module.freightManage.model

import android.text.TextUtils

import com.calvidor.lib.exception.HandleException
import com.calvidor.lib.mvvm.service.BaseViewModel
import com.calvidor.lib.rx.IResult
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.PageList
import com.zalravo.shipping.waybill.module.changeWayBill.model.req.ConsignorApplyCaptainHandleData
import com.zalravo.shipping.waybill.module.changeWayBill.model.req.ReqQueryConsignorApplyToCaptainHandleInfo
import com.zalravo.shipping.waybill.module.changeWayBill.model.req.RspConsignorApplyToCaptain
import com.zalravo.shipping.waybill.module.pick.model.ReqQueryShipOrderDelistMoney
import com.zalravo.shipping.waybill.module.unload.model.ReqCarrierRetundOil
import com.zalravo.shipping.waybill.module.unload.model.ReqCheckNegotiatedPrice
import com.zalravo.shipping.waybill.module.unload.model.ReqDecidePayMoney
import com.zalravo.shipping.waybill.module.unload.model.RspCheckNegotiatedPrice
import com.zalravo.shipping.waybill.module.unload.model.RxBusWayBillBargain
import com.zalravo.shipping.waybill.req.CaptainHandleInfoData
import com.zalravo.shipping.waybill.req.ReqCaptainHandleApply
import com.zalravo.shipping.waybill.req.ReqQueryMoneyFive
import com.zalravo.shipping.waybill.req.WaybillExpectedPriceData
import com.zalravo.shipping.waybill.req.queryCaptainHandleInfo

import io.reactivex.Observable
import io.reactivex.functions.BiFunction

class FreightManageViewModel : BaseViewModel() {

    /**
     * 运费管理列表
     */
    fun queryList(nowPage: Int, queryType: String) {
        // Requests page nowPage with a fixed page size of 10, filtered by queryType.
        execute(true, ReqCarrierConfirmPayMoneyList(nowPage, 10, queryType), object : IResult<BaseRsp<PageList<FreightManageItem>>> {
            override fun onSuccess(result: BaseRsp<PageList<FreightManageItem>>?) {
                setValue("onQueryListSuccess", result?.data)
            }

            override fun onFail(e: HandleException?) {
                // A failure is reported under the same key as success, with null data, so
                // observers must treat null as a failed or empty page.
                setValue("onQueryListSuccess", null)
            }
        })
    }

    /**
     * 货主向车老板索要运费 -->货主向车老板提交展示数据
     */
    fun queryConsignorApplyToCaptainHandleInfo(payApplyId: String, isCompany: Boolean) {
        // One holder is shared by every stage of the chain below, so each stage adds to it and the
        // later fallbacks still emit what earlier stages stored.
        val data = ConsignorApplyCaptainHandleData()
        execute(true, ReqQueryConsignorApplyToCaptainHandleInfo(payApplyId).task
                .flatMap { rsp ->
                    if (rsp.success()) {
                        // Stored before the zip so that the onErrorReturnItem fallback still
                        // carries the captain record if the delist query fails.
                        data.captain = rsp.data
                        val orderId = rsp.data?.orderId
                        if (TextUtils.isEmpty(orderId)) {
                            Observable.just(data)
                        } else {
                            // The zip emits only once the delist query answers. An unsuccessful
                            // delist response leaves shipOrderDelistMoney unset but still emits
                            // the holder.
                            Observable.zip(
                                    Observable.just(rsp.data),
                                    ReqQueryShipOrderDelistMoney(orderId).task,
                                    BiFunction { captainItem, dtoRsp ->
                                        data.captain = captainItem
                                        if (dtoRsp.success()) {
                                            data.shipOrderDelistMoney = dtoRsp.data
                                        }
                                        data
                                    })
                                    .onErrorReturnItem(data)
                        }
                    } else {
                        // A non-success primary response aborts the chain into onFail. A code that
                        // is not an integer, such as a letter code, becomes 0.
                        throw HandleException(rsp.code.toIntOrNull() ?: 0, rsp.msg)
                    }
                }
                .flatMap { d ->
                    if (!TextUtils.isEmpty(d.captain?.centralizedSix)
                            && TextUtils.equals(d.captain?.payNodeType,"4")){
                        // 发给司机的运费金额（车老板实付(不含税)+车老板加油卡余额）
                        val contractedCarrierMoney = (d.captain?.noTaxPayMoney?.toDoubleOrNull() ?: 0.0) +
                                (d.captain?.carrierCheckMoney?.toDoubleOrNull() ?: 0.0)

                        // Sums the two amounts, treating unparsable or missing values as 0.0; for
                        // example "100" and "25.5" give 125.5, sent as "125.5". The second literal
                        // depends only on isCompany.
                        ReqQueryMoneyFive(d.captain?.consignorUserId,
                                "3",if (isCompany) "5" else "4",
                                d.captain?.orderId ?: "",contractedCarrierMoney.toString()
                        )
                                .task
                                .map { rsp ->
                                    if (rsp.success()) {
                                        // An unsuccessful response keeps the holder without
                                        // moneyFive, and an error is replaced by the holder
                                        // itself.
                                        d.moneyFive = rsp.data
                                    }
                                    d
                                }
                                .onErrorReturnItem(d)
                    } else {
                        Observable.just(d)
                    }
                },
                object : IResult<ConsignorApplyCaptainHandleData> {
                    override fun onSuccess(result: ConsignorApplyCaptainHandleData) {
                        setValue("onConsignorApplyToCaptain", result)
                    }

                    override fun onFail(e: HandleException?) {
                        // Reached only from the primary lookup, because every later stage replaces
                        // its errors with the holder.
                        showDialogToast(e?.msg)
                    }
                })
    }

    /**
     * 货物向车老板提交 确认支付运费
     */
    fun decidePayMoney(req: ReqDecidePayMoney) {
        execute(false, req) {
            // The message is toasted whether or not the request succeeded; only success posts
            // onHandleSuccess.
            showToast(it.msg)
            if (it.success()) {
                setValue("onHandleSuccess")
            }
        }
    }

    /**
     * 申请车老板协商价
     */
    fun checkNegotiatedPrice(req: ReqCheckNegotiatedPrice, data: RspConsignorApplyToCaptain) {
        execute(false, req) {
            if (it.success()) {
                // Attaches the caller's record to the response so the observer gets both together;
                // if the response data is null, null is posted.
                it.data?.item = data
                setValue("onCheckNegotiatedPriceSuccess", it.data)
            } else {
                showToast(it.msg)
            }
        }
    }

    /**
     * 查询货主是否有尾油未退
     */
    fun queryCarrierRetundOil(req: ReqCarrierRetundOil, data: RspCheckNegotiatedPrice, next: () -> Unit = {}) {
        execute(false, req) {
            if (it.success()) {
                next()
            } else {
                // Only this response code is routed to observers, with the message and the record
                // carried in data.item; every other failure is shown as a dialog toast and next is
                // not run.
                if (TextUtils.equals("SCM0000010", it.code)) {
                    setValue("onCarrierRetundOil", it.msg, data.item)
                } else {
                    showDialogToast(it.msg)
                }
            }
        }
    }

    /**
     * Same flow as queryCarrierRetundOil, but it posts the whole bargain object under its own key
     * instead of an item taken from a price-check response.
     */
    fun queryCarrierRetundOil2(req: ReqCarrierRetundOil, data: RxBusWayBillBargain, next: () -> Unit = {}) {
        execute(false, req) {
            if (it.success()) {
                next()
            } else {
                if (TextUtils.equals("SCM0000010", it.code)) {
                    setValue("onCarrierRetundOil2", it.msg, data)
                } else {
                    showDialogToast(it.msg)
                }
            }
        }
    }

    fun queryMoneyFive(req: ReqQueryMoneyFive) {
        // The holder collects both results. Each lookup replaces its own errors with the holder,
        // so the chain keeps going after a failed first step.
        val data = WaybillExpectedPriceData()
        execute(false, Observable.just(req)
                .flatMap {
                    // The first stage ignores the emitted item and runs the captured req directly.
                    req.task.map {
                        if (it.success()) {
                            data.moneyFive = it.data
                        }
                        data
                    }.onErrorReturnItem(data)
                }
                .flatMap { d ->
                    ReqQueryShipOrderDelistMoney(req.orderId).task.map {
                        if (it.success()) {
                            d.shipOrderDelistMoney = it.data
                        }
                        d
                    }.onErrorReturnItem(d)
                },
                object : IResult<WaybillExpectedPriceData> {
                    override fun onSuccess(result: WaybillExpectedPriceData) {
                        setValue("onQueryMoneyFive", result)
                    }

                    // Left empty, so a failure here produces no toast and no posted value.
                    override fun onFail(e: HandleException?) {
                    }
                })
    }

    /**
     * 查询货主申请车老板付款的数据
     */
    fun queryCaptainHandleInfo(orderId: String, isCompany: Boolean) {
        // Same chain shape as queryConsignorApplyToCaptainHandleInfo, but built on the pay-apply
        // record and falling back to the orderId argument where the record lacks one.
        val data = CaptainHandleInfoData()
        execute(true, queryCaptainHandleInfo(orderId).task
                .flatMap { rsp ->
                    if (rsp.success()) {
                        data.payApply = rsp.data
                        // A null or empty orderId in the response falls back to the argument; for
                        // example data.orderId "" with argument "A1" queries "A1". Only when both
                        // are empty is the delist query skipped.
                        val queryOrderId = rsp.data?.orderId?.ifEmpty { orderId } ?: orderId
                        if (TextUtils.isEmpty(queryOrderId)) {
                            Observable.just(data)
                        } else {
                            Observable.zip(
                                    Observable.just(data),
                                    ReqQueryShipOrderDelistMoney(queryOrderId).task,
                                    BiFunction { _, dtoRsp ->
                                        data.payApply = rsp.data
                                        if (dtoRsp.success()) {
                                            data.shipOrderDelistMoney = dtoRsp.data
                                        }
                                        data
                                    })
                                    .onErrorReturnItem(data)
                        }
                    } else {
                        // A code that is not an integer becomes 0 before reaching onFail.
                        throw HandleException(rsp.code.toIntOrNull() ?: 0, rsp.msg)
                    }
                }
                .flatMap { d ->
                    if (!TextUtils.isEmpty(d.payApply?.centralizedSix)
                            && TextUtils.equals(d.payApply?.payNodeType,"4")){
                        // 发给司机的运费金额（车老板实付(不含税)+车老板加油卡余额）
                        val contractedCarrierMoney = (d.payApply?.reason?.ifEmpty { "0.00" }?.toDoubleOrNull() ?: 0.0) +
                                (d.payApply?.carrierCheckMoney?.toDoubleOrNull() ?: 0.0)

                        ReqQueryMoneyFive(d.payApply?.consignorUserId,
                                "3",if (isCompany) "5" else "4",
                                d.payApply?.orderId?.ifEmpty { orderId } ?: orderId,contractedCarrierMoney.toString()
                        )
                                .task
                                .map { rsp ->
                                    if (rsp.success()) {
                                        d.moneyFive = rsp.data
                                    }
                                    d
                                }
                                .onErrorReturnItem(d)
                    } else {
                        Observable.just(d)
                    }
                },
                object : IResult<CaptainHandleInfoData> {
                    override fun onSuccess(result: CaptainHandleInfoData) {
                        setValue("onCaptainHandleInfo", result)
                    }

                    override fun onFail(e: HandleException?) {
                        showDialogToast(e?.msg)
                    }
                })
    }

    /**
     * 申请车老板付款
     */
    fun doCaptainHandleApply(req: ReqCaptainHandleApply) {
        execute(false, req) {
            // As in decidePayMoney, the message is toasted on both outcomes and only success posts
            // onCaptainHandleSuccess.
            showToast(it.msg)
            if (it.success()) {
                setValue("onCaptainHandleSuccess")
            }
        }
    }
}
