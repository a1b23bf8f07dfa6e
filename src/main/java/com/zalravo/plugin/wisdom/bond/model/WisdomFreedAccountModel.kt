/*
 * Runs the freeze/release record request and posts the outcome under two keys: the page on
 * success, or a message on the error key.
 */
package com.zalravo.plugin.wisdom.bond.model

import com.calvidor.lib.exception.HandleException
import com.calvidor.lib.mvvm.service.BaseViewModel
import com.calvidor.lib.rx.IResult
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.PageList
import com.zalravo.plugin.wisdom.bond.req.ReqWisdomFreedAccount
import com.zalravo.plugin.wisdom.bond.req.RspWisdomFreedAccount

class WisdomFreedAccountModel : BaseViewModel() {

    fun queryList(req: ReqWisdomFreedAccount) {
        execute(req, object : IResult<BaseRsp<PageList<RspWisdomFreedAccount>>> {
            override fun onSuccess(rsp: BaseRsp<PageList<RspWisdomFreedAccount>>) {
                // A response that arrives without success is posted like a failed call, so
                // observers handle only these two keys.
                if (rsp.success()) {
                    setValue("onQueryFreedListSuccess", rsp.data)
                } else {
                    setValue("onQueryFreedListError", rsp.msg)
                }
            }

            override fun onFail(e: HandleException) {
                setValue("onQueryFreedListError", e.msg)
            }
        })
    }
}
