/*
 * Runs four network requests and publishes each outcome through setValue under a string key. The
 * two paged shipping-source queries both report to "onQueryListSuccess". Port info goes to
 * "onGetPortInfoList" together with the caller's type, and port search goes to "onSearchPortList".
 * When a list query or the port info call fails, the server or exception message is shown in a
 * dialog toast. Port search failures show no toast and only post null.
 */
package com.zalravo.shipping.source.module.list.model

import com.calvidor.lib.exception.HandleException
import com.calvidor.lib.mvvm.service.BaseViewModel
import com.calvidor.lib.rx.IResult
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.PageList
import com.zalravo.comm.ui.widget.bean.RspSearchPortList
import com.zalravo.shipping.source.bean.ESource
import com.zalravo.shipping.source.req.ReqGetPortInfoList
import com.zalravo.shipping.source.req.ReqQueryShipBatchSourceSquareList
import com.zalravo.shipping.source.req.ReqQueryShipSourceSquareList
import com.zalravo.shipping.source.req.ReqSearchPortList
import com.zalravo.shipping.source.req.RspGetPortInfoList

class SourceListModel : BaseViewModel() {

    fun queryShipSourceSquareList(
        nowPage: Int,
        longitude: Double? = null,
        latitude: Double? = null,
        despatchAddress: String = "",
        receiveAddress: String = "",
        attentionFlag: String? = "",
        cargoNameLike: String? = ""
    ) {
        // Nullable coordinates become strings because the request fields are non-null: 121.5
        // becomes "121.5", and a missing value becomes "".
        val longitudeStr = longitude?.let { "$it" } ?: ""
        val latitudeStr = latitude?.let { "$it" } ?: ""
        execute(
            ReqQueryShipSourceSquareList(
                nowPage,
                longitude = longitudeStr,
                latitude = latitudeStr,
                despatchAddress = despatchAddress,
                receiveAddress = receiveAddress,
                attentionFlag = attentionFlag,
                cargoNameLike = cargoNameLike
            ), object : IResult<BaseRsp<PageList<ESource>>> {
                override fun onSuccess(rsp: BaseRsp<PageList<ESource>>) {
                    // A non-success response still posts the key, with null data, so an observer
                    // gets an answer to every page request as well as the toast.
                    if (rsp.success()) {
                        setValue("onQueryListSuccess", rsp.data)
                    } else {
                        setValue("onQueryListSuccess", null)
                        showDialogToast(rsp.msg)
                    }
                }

                override fun onFail(e: HandleException) {
                    // On a failed call the key is posted with no data argument, and then the
                    // exception message is toasted.
                    setValue("onQueryListSuccess")
                    showDialogToast(e.msg)
                }
            }
        )
    }

    /**
     * Same flow as queryShipSourceSquareList but without coordinates and against the batch
     * request. Results share the same key, so an observer cannot tell which query produced a page.
     */
    fun queryShipBatchSourceSquareList(
        nowPage: Int,
        despatchAddress: String = "",
        receiveAddress: String = "",
        attentionFlag: String? = "",
        cargoNameLike: String? = ""
    ) {
        execute(
            ReqQueryShipBatchSourceSquareList(
                nowPage,
                despatchAddress = despatchAddress,
                receiveAddress = receiveAddress,
                attentionFlag = attentionFlag,
                cargoNameLike = cargoNameLike
            ), object : IResult<BaseRsp<PageList<ESource>>> {
                override fun onSuccess(rsp: BaseRsp<PageList<ESource>>) {
                    if (rsp.success()) {
                        setValue("onQueryListSuccess", rsp.data)
                    } else {
                        setValue("onQueryListSuccess", null)
                        showDialogToast(rsp.msg)
                    }
                }

                override fun onFail(e: HandleException) {
                    setValue("onQueryListSuccess")
                    showDialogToast(e.msg)
                }
            }
        )
    }

    fun getPortInfoList(type: Int) {
        execute(
            true, ReqGetPortInfoList(), object : IResult<BaseRsp<RspGetPortInfoList>> {
                override fun onSuccess(rsp: BaseRsp<RspGetPortInfoList>) {
                    if (rsp.success()) {
                        // Posts the inner list, or null if the body is missing, and passes the
                        // caller's type along so the observer can tell which request it is
                        // answering.
                        setValue("onGetPortInfoList", rsp.data?.data, type)
                    } else {
                        // A non-success response posts nothing here, so the observer is only told
                        // about successes.
                        showDialogToast(rsp.msg)
                    }
                }

                override fun onFail(e: HandleException) {
                    showDialogToast(e.msg)
                }
            }
        )
    }

    fun searchPortList(keyword: String) {
        execute(
            true, ReqSearchPortList(keyword), object : IResult<BaseRsp<RspSearchPortList>> {
                override fun onSuccess(rsp: BaseRsp<RspSearchPortList>) {
                    // Non-success and failed calls both post null without a toast, so a search
                    // with no match and an error look the same to the observer.
                    if (rsp.success()) {
                        setValue("onSearchPortList", rsp.data)
                    } else {
                        setValue("onSearchPortList", null)
                    }
                }

                override fun onFail(e: HandleException) {
                    setValue("onSearchPortList", null)
                }
            }
        )
    }
}
