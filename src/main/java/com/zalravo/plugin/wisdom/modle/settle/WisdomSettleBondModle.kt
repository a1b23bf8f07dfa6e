/*
 * Loads the bond record list one page at a time. querySettle builds a ReqSettleBond with queryType
 * "1" for frozen bonds or "2" for the history. A page is posted under "onSettleBondSuccess". A
 * refused answer, with a toast, and a failed call both post "onSettleBondError" with no data.
 */
package com.zalravo.plugin.wisdom.modle.settle

import com.calvidor.lib.exception.HandleException
import com.calvidor.lib.mvvm.service.BaseViewModel
import com.calvidor.lib.rx.IResult
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.PageList
import com.zalravo.plugin.wisdom.BaseWisdomRequest
import com.zalravo.plugin.wisdom.rsp.settle.RspSettleBond

class WisdomSettleBondModle : BaseViewModel() {

    /**
     * 保证金记录, one page: frozen bonds (isNew) or the freeze/release history.
     */
    fun querySettle(page: Int, isNew: Boolean) {
        // The IResult form of execute gives an onFail hook, so a failed call still reaches the
        // screen as the error event.
        execute(ReqSettleBond(page, if (isNew) "1" else "2"), object : IResult<BaseRsp<PageList<RspSettleBond>>> {
            override fun onSuccess(rsp: BaseRsp<PageList<RspSettleBond>>) {
                if (rsp.success()) {
                    setValue("onSettleBondSuccess", rsp.data)
                } else {
                    showToast(rsp.msg)
                    setValue("onSettleBondError")
                }
            }

            // No message is shown here, unlike for a refused answer; the screen only gets the
            // error event.
            override fun onFail(e: HandleException) {
                setValue("onSettleBondError")
            }
        })
    }
}

class ReqSettleBond(var nowPage: Int, var queryType: String) :
    BaseWisdomRequest<BaseRsp<PageList<RspSettleBond>>>("pps-app/account/freeze/querySettleBondList") {
    /**
     * Each page holds 10 rows; nowPage is whatever the caller passed to querySettle.
     */
    var pageSize: Int = 10
}
