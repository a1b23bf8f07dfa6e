/*
 * Asks the server for an order's status list and reports the outcome to observers under a string
 * key. On success observers get the list's rootArray; on a server rejection or a failed request a
 * dialog toast is shown first, then a fail signal is sent.
 */
package com.zalravo.shipping.waybill.module.detail.model

import com.calvidor.lib.exception.HandleException
import com.calvidor.lib.mvvm.service.BaseViewModel
import com.calvidor.lib.rx.IResult
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.PageList
import com.zalravo.shipping.waybill.req.ReqQueryOrderStateByOrderId
import com.zalravo.shipping.waybill.req.RspWaybillStatus

class WaybillDetailStatusModel : BaseViewModel() {
    fun queryWaybillStatus(orderId: String) {
        execute(ReqQueryOrderStateByOrderId(orderId), object : IResult<BaseRsp<PageList<RspWaybillStatus>>> {
            override fun onSuccess(rsp: BaseRsp<PageList<RspWaybillStatus>>) {
                if (rsp.success()) {
                    // rootArray may be null when data is absent, and observers receive it
                    // unchanged.
                    setValue("onQueryStatusSuccess", rsp.data?.rootArray)
                } else {
                    showDialogToast(rsp.msg)
                    setValue("onQueryStatusFail")
                }
            }

            override fun onFail(e: HandleException?) {
                showDialogToast(e?.msg)
                setValue("onQueryStatusFail")
            }
        })
    }
}
