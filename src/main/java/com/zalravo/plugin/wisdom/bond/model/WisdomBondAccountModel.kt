/*
 * Runs the frozen bond list request and posts the outcome under two keys: the page on success, or
 * a message on the error key.
 */
package com.zalravo.plugin.wisdom.bond.model

import com.calvidor.lib.exception.HandleException
import com.calvidor.lib.mvvm.service.BaseViewModel
import com.calvidor.lib.rx.IResult
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.PageList
import com.zalravo.plugin.wisdom.bond.req.ReqWisdomBondAccount
import com.zalravo.plugin.wisdom.bond.req.RspWisdomBondAccount

class WisdomBondAccountModel : BaseViewModel() {

    fun queryList(req: ReqWisdomBondAccount) {
        execute(req, object : IResult<BaseRsp<PageList<RspWisdomBondAccount>>> {
            override fun onSuccess(rsp: BaseRsp<PageList<RspWisdomBondAccount>>) {
                // A response that arrives without success is posted like a failed call, so
                // observers handle two keys only.
                if (rsp.success()) {
                    setValue("onQueryBondListSuccess", rsp.data)
                } else {
                    setValue("onQueryBondListError", rsp.msg)
                }
            }

            override fun onFail(e: HandleException) {
                setValue("onQueryBondListError", e.msg)
            }
        })
    }
}
