/*
 * Loads one page of payment applications for the caller's ReqQueryPayRecordList and posts the
 * PageList under "onListSuccess".
 */
package com.zalravo.plugin.wisdom.reconciliation.model

import com.calvidor.lib.exception.HandleException
import com.calvidor.lib.mvvm.service.BaseViewModel
import com.calvidor.lib.rx.IResult
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.PageList
import com.zalravo.plugin.wisdom.reconciliation.req.ReqQueryPayRecordList
import com.zalravo.plugin.wisdom.reconciliation.req.RspQueryPayRecordList

/**
 * 付款记录
 */
class WisdomPaymentRecordModel : BaseViewModel() {

    /**
     * 付款申请历史记录; a rejected answer or a failed call posts "onListError" so the list ends its
     * refresh.
     */
    fun queryList(req: ReqQueryPayRecordList) {
        // The request is sent as given, so the caller sets nowPage before each call.
        execute(req, object : IResult<BaseRsp<PageList<RspQueryPayRecordList>>> {
            override fun onSuccess(b: BaseRsp<PageList<RspQueryPayRecordList>>) {
                if (b.success()) {
                    setValue("onListSuccess", b.data)
                } else {
                    // A refusal shows the server msg in a dialog, where the settle bond list uses
                    // a plain toast.
                    showDialogToast(b.msg)
                    setValue("onListError")
                }
            }

            // e may be null; e?.msg then passes null to the dialog toast.
            override fun onFail(e: HandleException?) {
                showDialogToast(e?.msg)
                setValue("onListError")
            }
        })
    }
}
