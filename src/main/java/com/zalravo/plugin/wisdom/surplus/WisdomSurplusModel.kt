/*
 * Loads one page of balance refund records and reports the result to the view through keyed
 * values.
 */
package com.zalravo.plugin.wisdom.surplus

import com.calvidor.lib.exception.HandleException
import com.calvidor.lib.mvvm.service.BaseViewModel
import com.calvidor.lib.rx.IResult
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.PageList
import com.zalravo.plugin.wisdom.surplus.req.ReqQueryFinanceDepositSubList
import com.zalravo.plugin.wisdom.surplus.req.RspQueryFinanceDepositSubList

class WisdomSurplusModel : BaseViewModel() {

    /**
     * On success it publishes the page under "onListSuccess". A failed answer or a request error
     * instead shows its message and publishes "onListError" with no data.
     */
    fun queryList(req: ReqQueryFinanceDepositSubList) {
        execute(req, object : IResult<BaseRsp<PageList<RspQueryFinanceDepositSubList>>> {
            override fun onSuccess(rsp: BaseRsp<PageList<RspQueryFinanceDepositSubList>>) {
                if (rsp.success()) {
                    setValue("onListSuccess", rsp.data)
                } else {
                    showToast(rsp.msg)
                    setValue("onListError")
                }
            }

            override fun onFail(e: HandleException) {
                showToast(e.msg)
                setValue("onListError")
            }
        })
    }
}
