/*
 * Runs a settlement query through the base view model's execute and reports the result by tag: the
 * page list goes out under "onSettleSuccess" when the response reports success, and
 * "onSettleError" is sent otherwise.
 */
package com.zalravo.plugin.wisdom.modle.settle

import com.calvidor.lib.exception.HandleException
import com.calvidor.lib.mvvm.service.BaseViewModel
import com.calvidor.lib.rx.IResult
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.PageList
import com.zalravo.plugin.wisdom.req.settle.ReqSettle
import com.zalravo.plugin.wisdom.req.settle.RspSettle

class WisdomSettleModle : BaseViewModel() {

    /**
     * 查询结算数据
     */
    fun querySettle(reqSettle: ReqSettle) {
        execute(reqSettle, object : IResult<BaseRsp<PageList<RspSettle>>> {
            override fun onSuccess(pageListBaseRsp: BaseRsp<PageList<RspSettle>>) {
                if (pageListBaseRsp.success()) {
                    setValue("onSettleSuccess", pageListBaseRsp.data)
                } else {
                    // A response that arrives but reports failure is handled the same way as a
                    // failed request.
                    setValue("onSettleError")
                }
            }

            override fun onFail(e: HandleException) {
                setValue("onSettleError")
            }
        })
    }

}
