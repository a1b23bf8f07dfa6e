/*
 * Wraps the waybill list screen's server calls: each method sends one request object through the
 * inherited execute helper, checks the response's success flag and hands the outcome to setValue
 * under a string key, or shows the server message. The observing screen must use those exact key
 * strings, and several methods share a key. Some methods take a callback that runs only when a
 * check passes, and divert listed response codes to their own key or dialog. queryMoneyFive chains
 * two requests into one shared result object, and queryListCount reports through the event bus
 * instead of setValue.
 */
package com.zalravo.shipping.waybill.module.list.model

import android.text.TextUtils
import com.calvidor.lib.exception.HandleException
import com.calvidor.lib.mvvm.service.BaseViewModel
import com.calvidor.lib.rx.IResult
import com.calvidor.lib.ui.dialog.DialogBuilder
import com.calvidor.lib.event.RxBusEventManager
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.PageList
import com.zalravo.shipping.waybill.bean.EWaybill
import com.zalravo.shipping.waybill.module.changeWayBill.model.req.ReqGetPortInfoList
import com.zalravo.shipping.waybill.module.changeWayBill.model.req.ReqGetShippingExamineStatus
import com.zalravo.shipping.waybill.module.changeWayBill.model.req.ReqQueryConsignorApplyToCaptainHandleInfo
import com.zalravo.shipping.waybill.module.changeWayBill.model.req.RspConsignorApplyToCaptain
import com.zalravo.shipping.waybill.module.changeWayBill.model.req.RspGetPortInfoList
import com.zalravo.shipping.waybill.module.list.req.ReqCarrierPayMoneyList
import com.zalravo.shipping.waybill.module.list.req.ReqCheckSignContractState
import com.zalravo.shipping.waybill.module.list.req.ReqQueryBusinessEvaluation
import com.zalravo.shipping.waybill.module.list.req.ReqQueryShipOrderIsHaveInsuredFlag
import com.zalravo.shipping.waybill.module.list.req.RspQueryBusinessEvaluationEntity
import com.zalravo.shipping.waybill.module.pick.model.ReqQueryShipOrderDelistMoney
import com.zalravo.shipping.waybill.module.unload.model.ReqCarrierRetundOil
import com.zalravo.shipping.waybill.module.unload.model.ReqCheckNegotiatedPrice
import com.zalravo.shipping.waybill.module.unload.model.ReqDecidePayMoney
import com.zalravo.shipping.waybill.module.unload.model.RspCheckNegotiatedPrice
import com.zalravo.shipping.waybill.module.unload.model.RxBusWayBillBargain
import com.zalravo.shipping.waybill.event.EventWaybillListCount
import com.zalravo.shipping.waybill.req.EPayApply
import com.zalravo.shipping.waybill.req.ReqCaptainHandleApply
import com.zalravo.shipping.waybill.req.ReqCheckReceiveAddressScope
import com.zalravo.shipping.waybill.req.ReqQueryMoneyFive
import com.zalravo.shipping.waybill.req.ReqQueryShipOrderDisplayList
import com.zalravo.shipping.waybill.req.ReqQueryShipOrderDisplayListCount
import com.zalravo.shipping.waybill.req.RspCheckReceiveAddressScope
import com.zalravo.shipping.waybill.req.RspWaybillListCount
import com.zalravo.shipping.waybill.req.WaybillExpectedPriceData
import com.zalravo.shipping.waybill.req.queryCaptainHandleInfo

import io.reactivex.Observable

/**
 * Keeps no fields of its own, so every call is independent and results reach the screen only
 * through setValue keys, toasts, dialogs or posted events.
 */
class WaybillListModel : BaseViewModel() {



    /**
     * 查询运单列表
     * @param req 查询参数
     */
    fun queryWaybillList(req: ReqQueryShipOrderDisplayList) {
        execute(req, object : IResult<BaseRsp<PageList<EWaybill>>> {
            override fun onSuccess(rsp: BaseRsp<PageList<EWaybill>>) {
                if (rsp.success()) {
                    setValue("onQueryListSuccess", rsp.data)
                } else {
                    // The typed null gives observers an explicit empty page when the server
                    // rejects the query, while a failed call below passes only the key.
                    setValue("onQueryListSuccess", null as PageList<EWaybill>?)
                    showDialogToast(rsp.msg)
                }
            }

            override fun onFail(e: HandleException) {
                setValue("onQueryListSuccess")
                showDialogToast(e.msg)
            }
        })
    }

    /**
     * Same pattern as queryWaybillList: an explicit typed null on a rejected response, and only
     * the key on a failed call.
     */
    fun queryCaptainHandleInfoS(orderId: String) {
        execute(queryCaptainHandleInfo(orderId), object : IResult<BaseRsp<EPayApply>> {
            override fun onSuccess(rsp: BaseRsp<EPayApply>) {
                if (rsp.success()) {
                    setValue("onqueryCaptainHandleInfoSuccess", rsp.data)
                } else {
                    setValue("onqueryCaptainHandleInfoSuccess", null as EPayApply?)
                    showDialogToast(rsp.msg)
                }
            }

            override fun onFail(e: HandleException) {
                setValue("onqueryCaptainHandleInfoSuccess")
                showDialogToast(e.msg)
            }
        })
    }

    fun doCaptainHandleApply(req: ReqCaptainHandleApply) {
        // Only success reaches the observer, and it gets no payload, so the screen must refresh on
        // its own.
        execute<BaseRsp<out Any?>>(false, req) {
            if (it.success()) {
                setValue("onDoCaptainHandleApplySuccess")
            } else {
                showDialogToast(it.msg)
            }
        }
    }

    // 查询运单数量
    fun queryListCount() {
        // Results go through the event bus rather than setValue, so any subscriber to
        // EventWaybillListCount receives them.
        execute(ReqQueryShipOrderDisplayListCount(), object : IResult<BaseRsp<RspWaybillListCount>> {
            override fun onSuccess(rsp: BaseRsp<RspWaybillListCount>) {
                if (rsp.success()) {
                    RxBusEventManager.postEvent(EventWaybillListCount(rsp.data))
                }
            }

            override fun onFail(e: HandleException) {
                // A failed call posts an event with no counts so subscribers can reset; a rejected
                // response posts nothing at all.
                RxBusEventManager.postEvent(EventWaybillListCount())
            }
        })
    }

    fun checkReceiveAddressScope(req: ReqCheckReceiveAddressScope) {
        execute(req, object : IResult<BaseRsp<RspCheckReceiveAddressScope>> {
            override fun onSuccess(rsp: BaseRsp<RspCheckReceiveAddressScope>) {
                if (rsp.success()) {
                    // Copies the order id and address from the request into the response so the
                    // listener knows which order was checked; if data is null nothing is copied
                    // and null is passed on.
                    rsp.data?.orderId = req.orderId
                    rsp.data?.orderAddress = req.orderAddress
                    setValue("checkReceiveAddressScopeSuccess", rsp.data)
                } else {
                    showDialogToast(rsp.msg)
                }
            }

            override fun onFail(e: HandleException) {
                // Failure here uses showToast rather than showDialogToast, unlike the
                // rejected-response branch.
                showToast(e.msg)
            }
        })
    }

    fun getPortInfoList() {
        execute<BaseRsp<RspGetPortInfoList>>(true, ReqGetPortInfoList(), object :
            IResult<BaseRsp<RspGetPortInfoList>> {
            override fun onSuccess(rsp: BaseRsp<RspGetPortInfoList>) {
                if (rsp.success()) {
                    // Passes the inner list nested in the response body, or null if either level
                    // is missing.
                    setValue("onGetPortInfoList", rsp.data?.data)
                } else {
                    showDialogToast(rsp.msg)
                }
            }

            override fun onFail(e: HandleException) {
                showDialogToast(e.msg)
            }
        })
    }

    /**
     * 查询货主申请情况
     */
    fun queryConsignorApplyToCaptainHandleInfo(payApplyId: String) {
        // The response type is inferred, and its data goes to the observer unchanged.
        execute(true, ReqQueryConsignorApplyToCaptainHandleInfo(payApplyId)) {
            if (it.success()) {
                setValue("onConsignorApplyToCaptain", it.data)
            } else {
                showDialogToast(it.msg)
            }
        }
    }

    /**
     * 车主决定垫付多少钱
     */
    fun decidePayMoney(req: ReqDecidePayMoney) {
        execute<BaseRsp<out Any?>>(false, req) {
            // The server message is shown whether or not the call succeeded.
            showToast(it.msg)
            if (it.success()) {
                // Reuses the key from doCaptainHandleApply, so one observer handles both the apply
                // and the amount decision.
                setValue("onDoCaptainHandleApplySuccess")
            }
        }
    }

    /**
     * The consignor application passed in is attached to the result as item, so the listener
     * receives the check result together with the application it belongs to.
     */
    fun checkNegotiatedPrice(req: ReqCheckNegotiatedPrice, data: RspConsignorApplyToCaptain) {
        execute<BaseRsp<out Any?>>(false, req) {
            if (it.success()) {
                (it.data as RspCheckNegotiatedPrice?)?.item = data
                setValue("onCheckNegotiatedPriceSuccess", it.data)
            } else {
                showToast(it.msg)
            }
        }
    }

    /**
     * 查询是否需要审核
     */
    fun getShippingExamineStatus(shipId:String){
        // Any unsuccessful response takes the error key, with no message shown.
        execute<BaseRsp<out Any?>>(true, ReqGetShippingExamineStatus(shipId)) {
            if (it.success()) {
                setValue("onGetShippingExamineStatusSuccess")
            } else {
                setValue("onGetShippingExamineStatusError")
            }
        }
    }

    /**
     * @param orderId 运单id
     * @param block 验证通过进行的操作
     */
    fun queryShipOrderIsHaveInsuredFlag(orderId: String?, block: () -> Unit = {}) {
        // The three outcomes: success runs block at once; code SCM0000006 shows a notice dialog
        // and runs block only after the user confirms; any other code shows the message and block
        // never runs.
        execute<BaseRsp<out Any?>>(false, ReqQueryShipOrderIsHaveInsuredFlag(orderId)) {
            when {
                it.success() -> {
                    block()
                }
                TextUtils.equals("SCM0000006", it.code) -> {
                    showDialog(DialogBuilder().apply {
                        this.setTitle("变更提示")
                        this.setMessage(it.msg)
                        // With cancel hidden, the OK button is the only way the dialog's path
                        // continues to block.
                        this.setHideCancel(true)
                        this.setOKTextListener("我知道了") { dialog, _ ->
                            dialog.dismiss()
                            block()
                        }
                    })
                }
                else -> {
                    showDialogToast(it.msg)
                }
            }
        }
    }

    /**
     * Success runs next; code SCM0000010 skips next and sends the server message plus the
     * application item stored in data to the observer; other codes only show the message.
     */
    fun queryCarrierRetundOil(req: ReqCarrierRetundOil, data: RspCheckNegotiatedPrice, next: () -> Unit = {}) {
        execute<BaseRsp<out Any?>>(false, req) {
            when {
                it.success() -> {
                    next()
                }
                TextUtils.equals("SCM0000010", it.code) -> {
                    setValue("onCarrierRetundOil", it.msg, data.item)
                }
                else -> {
                    showDialogToast(it.msg)
                }
            }
        }
    }

    /**
     * Same flow as queryCarrierRetundOil, but it passes the whole bargain event under its own key
     * so the two callers stay separate.
     */
    fun queryCarrierRetundOil2(req: ReqCarrierRetundOil, data: RxBusWayBillBargain, next: () -> Unit = {}) {
        execute<BaseRsp<out Any?>>(false, req) {
            when {
                it.success() -> {
                    next()
                }
                TextUtils.equals("SCM0000010", it.code) -> {
                    setValue("onCarrierRetundOil2", it.msg, data)
                }
                else -> {
                    showDialogToast(it.msg)
                }
            }
        }
    }

    /**
     * 查询承运方支付金额列表
     */
    fun queryCarrierPayMoneyList(req: ReqCarrierPayMoneyList) {
        execute<BaseRsp<out Any?>>(false, req) {
            if (it.success()) {
                setValue("onCarrierPayMoneyList", it.data)
            } else {
                showDialogToast(it.msg)
            }
        }
    }

    /**
     * Codes SCM0000012, SCM0000013 and SCM0000014 take one path: the response data, orderQueryType
     * and btn go to one shared key, and next is not run. Other failures only show the message.
     */
    fun checkSignContractState(req: ReqCheckSignContractState, orderQueryType: String?, btn:String?, next: () -> Unit = {}){
        execute<BaseRsp<out Any?>>(true, req) {
            when {
                it.success() -> {
                    next()
                }
                TextUtils.equals("SCM0000012", it.code) -> {
                    setValue("onCheckSignContractStateError", it.data, orderQueryType, btn)
                }
                TextUtils.equals("SCM0000013", it.code) -> {
                    setValue("onCheckSignContractStateError", it.data, orderQueryType, btn)
                }
                TextUtils.equals("SCM0000014", it.code) -> {
                    setValue("onCheckSignContractStateError", it.data, orderQueryType, btn)
                }
                else -> {
                    showDialogToast(it.msg)
                }
            }
        }
    }

    /**
     * 查询货主评价
     */
    fun queryBusinessEvaluation(req: ReqQueryBusinessEvaluation) {
        // Failures are silent: nothing is shown and no key is set.
        execute<BaseRsp<out RspQueryBusinessEvaluationEntity?>>(req) {
            if (it.success()) {
                // Stamps the request's businessId onto the result as orderId so the listener can
                // match the evaluation to its waybill.
                it.data?.orderId = req.businessId
                setValue("onQueryBusinessEvaluation", it.data)
            }
        }
    }

    fun queryMoneyFive(req: ReqQueryMoneyFive) {
        // One result object is created per call and mutated by both stages, so each request fills
        // only its own field.
        val data = WaybillExpectedPriceData()
        // The two requests run one after the other: the first fills moneyFive, then the same
        // object goes to the delist-money request for req.orderId.
        val observable = Observable.just(req).flatMap {
            it.task.map {
                if (it.success()) {
                    data.moneyFive = it.data
                }
                data
            }.onErrorReturnItem(data)
        }.flatMap { data ->
            ReqQueryShipOrderDelistMoney(req.orderId).task.map {
                if (it.success()) {
                    data.shipOrderDelistMoney = it.data
                }
                data
            }.onErrorReturnItem(data)
        }
        // Because both stages recover from errors, the observer normally gets onQueryMoneyFive
        // even when both requests fail.
        execute(false, observable, object : IResult<WaybillExpectedPriceData> {
            override fun onSuccess(data: WaybillExpectedPriceData) {
                setValue("onQueryMoneyFive", data)
            }

            // Left empty, so a failure at this point produces no message and no key.
            override fun onFail(e: HandleException?) {

            }
        })
    }
}
