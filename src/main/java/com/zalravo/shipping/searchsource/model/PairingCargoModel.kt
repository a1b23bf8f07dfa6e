/*
 * Sends cargo-search, read-flag, port-list and ship-type requests and reports results to observers
 * through setValue under keys such as "onSuccess", "onFail", "onGetPortInfoList", "onQuerySuccess"
 * and "onQueryDetailSuccess". Single requests go through the inherited execute with an IResult
 * callback. queryData and queryDetail instead zip several request tasks, run them on the io
 * scheduler and deliver on the main thread. Each method that loads ports clears the third level of
 * dtoList before publishing. Failures are shown with showDialogToast.
 */
package com.zalravo.shipping.searchsource.model

import com.calvidor.lib.exception.HandleException
import com.calvidor.lib.mvvm.service.BaseViewModel
import com.calvidor.lib.rx.IResult
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.ResultData
import com.zalravo.shipping.searchsource.req.PairingCargoCount
import com.zalravo.shipping.searchsource.req.ReqDetailShipRunLine
import com.zalravo.shipping.searchsource.req.ReqPairingCargo
import com.zalravo.shipping.searchsource.req.ReqPairingCargoCount
import com.zalravo.shipping.searchsource.req.ReqQueryShipTypeCollection
import com.zalravo.shipping.searchsource.req.ReqUpdateReadFlag
import com.zalravo.shipping.searchsource.req.RouteZipData
import com.zalravo.shipping.searchsource.req.RspQueryShipTypeCollection
import com.zalravo.shipping.searchsource.req.SourceSearchInfoList
import com.zalravo.shipping.waybill.module.changeWayBill.model.req.ReqGetPortInfoList
import com.zalravo.shipping.waybill.module.changeWayBill.model.req.RspGetPortInfoList
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class PairingCargoModel : BaseViewModel() {

    //寻货源
    fun pairingCargo(
        labelType: String?,
        despatchStart: String?,
        despatchEnd: String?,
        weight: String?,
        layer1Name: String?
    ) {
        // ReqPairingCargo takes layer1Name before weight, the reverse of this method's parameter
        // order.
        execute(
            ReqPairingCargo(
                labelType,
                despatchStart,
                despatchEnd,
                layer1Name,
                weight
            ),
            object : IResult<BaseRsp<SourceSearchInfoList>> {
                override fun onSuccess(t: BaseRsp<SourceSearchInfoList>) {
                    // A business failure and a transport failure both emit "onFail" without data,
                    // then toast the message.
                    if (t.success()) {
                        setValue("onSuccess", t.data)
                    } else {
                        setValue("onFail")
                        showDialogToast(t.msg)
                    }
                }

                override fun onFail(e: HandleException) {
                    setValue("onFail")
                    showDialogToast(e.msg)
                }
            })
    }

    fun pairingCargoCount(labelType: String) {
        execute(
            ReqPairingCargoCount(labelType),
            object : IResult<BaseRsp<PairingCargoCount>> {
                override fun onSuccess(t: BaseRsp<PairingCargoCount>) {
                    if (t.success()) {
                        // labelType is passed along with the count so the observer can tell which
                        // label the result belongs to; any failure is silently ignored.
                        setValue("onPairingCargoCountSuccess", t.data, labelType)
                    }
                }

                override fun onFail(e: HandleException) {}
            })
    }

    fun updateReadFlag(labelType: String, orderId: String, next: () -> Unit = {}) {
        execute(
            ReqUpdateReadFlag(labelType, orderId),
            object : IResult<BaseRsp<ResultData>> {
                override fun onSuccess(t: BaseRsp<ResultData>) {}

                override fun onFail(e: HandleException) {}
            })
        // next() runs as soon as execute returns, without waiting for the request, and the
        // callbacks ignore both outcomes.
        next()
    }

    fun getPortInfoList() {
        execute(true, ReqGetPortInfoList(), object : IResult<BaseRsp<RspGetPortInfoList>> {
            override fun onSuccess(t: BaseRsp<RspGetPortInfoList>) {
                if (t.success()) {
                    //截断第三级港口的dtoList，只保留两级数据
                    val ports = t.data?.data
                    // Mutates the response in place: a port with children A and B keeps its list
                    // [A, B], but A.dtoList and B.dtoList become null.
                    ports?.forEach { _port ->
                        _port.dtoList?.forEach { itPort -> itPort.dtoList = null }
                    }
                    setValue("onGetPortInfoList", ports)
                } else {
                    showDialogToast(t.msg)
                }
            }

            override fun onFail(e: HandleException) {
                showDialogToast(e.msg)
            }
        })
    }

    fun queryData() {
        // Filled inside the zip function on the io thread and read in onNext on the main thread.
        val jumpHugeData = RouteZipData()
        // zip emits once both tasks have produced an item; an error from either task ends the
        // stream in onError.
        Observable.zip(
            ReqQueryShipTypeCollection().task,
            ReqGetPortInfoList().task
        ) { t1: BaseRsp<*>, t2: BaseRsp<*> ->
            if (!t1.success()) {
                // A non-numeric code falls back to 0: "500" gives 500, "E01" gives 0. Throwing
                // here routes the message to onError instead of onNext.
                throw HandleException(t1.code.toIntOrNull() ?: 0, t1.msg)
            }
            if (!t2.success()) {
                throw HandleException(t2.code.toIntOrNull() ?: 0, t2.msg)
            }
            // The casts are needed because the zip lambda declares both responses as BaseRsp<*>.
            val shipTypeCollection = t1.data as RspQueryShipTypeCollection?
            jumpHugeData.shipTypeList = shipTypeCollection?.shipTypeList
            //截断第三级港口的dtoList，只保留两级数据
            val ports = (t2.data as RspGetPortInfoList?)?.data
            ports?.forEach { _port ->
                _port.dtoList?.forEach { itPort ->
                    itPort.dtoList = null
                }
            }
            jumpHugeData.data = ports
            // The Boolean is only a completion signal; onNext ignores it and publishes
            // jumpHugeData.
            true

        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { d -> showLoading(true) }
            .subscribe(object : Observer<Boolean> {
                override fun onSubscribe(d: Disposable) {
                    // Hands the subscription to the base model instead of keeping it locally.
                    putDisposable(d)
                }

                override fun onNext(t: Boolean) {
                    setValue("onQuerySuccess", jumpHugeData)
                }

                override fun onError(e: Throwable) {
                    // Loading is hidden here too, because onComplete is not called after an error.
                    showDialogToast(e.message)
                    hideLoading()
                }

                override fun onComplete() {
                    hideLoading()
                }
            })
    }

    /**
     *查看详情
     *
     * @param id
     */
    fun queryDetail(id: String?) {
        val data = RouteZipData()
        // Same flow as queryData with the line detail added as a third task; the lambda parameters
        // keep their response types, so no casts are needed.
        Observable.zip(
            ReqQueryShipTypeCollection().task,
            ReqGetPortInfoList().task,
            ReqDetailShipRunLine(id).task
        ) { t1, t2, t3 ->
            if (!t1.success()) {
                throw HandleException(t1.code.toIntOrNull() ?: 0, t1.msg)
            }
            if (!t2.success()) {
                throw HandleException(t2.code.toIntOrNull() ?: 0, t2.msg)
            }
            if (!t3.success()) {
                throw HandleException(t3.code.toIntOrNull() ?: 0, t3.msg)
            }
            val shipTypeCollection = t1.data
            data.shipTypeList = shipTypeCollection?.shipTypeList
            //截断第三级港口的dtoList，只保留两级数据
            val ports = t2.data?.data
            ports?.forEach { _port ->
                _port.dtoList?.forEach { itPort ->
                    itPort.dtoList = null
                }
            }
            data.data = ports
            // The detail is stored alongside the ship types and two-level ports, so a single
            // "onQueryDetailSuccess" event carries everything.
            data.mRspDetailShipRunLine = t3.data
            true

        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { d -> showLoading(true) }
            .subscribe(object : Observer<Boolean> {
                override fun onSubscribe(d: Disposable) {
                    putDisposable(d)
                }

                override fun onNext(t: Boolean) {
                    // Fires only if all three responses succeeded; otherwise onError toasts the
                    // first failing message checked.
                    setValue("onQueryDetailSuccess", data)
                }

                override fun onError(e: Throwable) {
                    showDialogToast(e.message)
                    hideLoading()
                }

                override fun onComplete() {
                    hideLoading()
                }
            })
    }
}
