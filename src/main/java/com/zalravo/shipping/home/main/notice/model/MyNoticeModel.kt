/*
 * Fetches one page of notices and reports the outcome through setValue, using a key that equals a
 * MyNoticeActivity method name.
 */
package com.zalravo.shipping.home.main.notice.model

import com.calvidor.lib.exception.HandleException
import com.calvidor.lib.mvvm.service.BaseViewModel
import com.calvidor.lib.rx.IResult
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.PageList
import com.zalravo.shipping.home.main.notice.req.ReqNoticeList
import com.zalravo.shipping.home.main.notice.req.RspNoticeList

class MyNoticeModel : BaseViewModel() {

    /**
     * 获取公告列表
     */
    fun getNoticeList(req: ReqNoticeList) {
        execute(req,
            object : IResult<BaseRsp<PageList<RspNoticeList>>> {
                override fun onSuccess(rsp: BaseRsp<PageList<RspNoticeList>>) {
                    // A response can arrive but still be rejected. In that case its msg goes under
                    // the same failure key as a thrown error, so the activity handles both cases
                    // the same way.
                    if (rsp.success()) {
                        setValue("onQueryNoticeListSuccess", rsp.data)
                    } else {
                        setValue("onQueryNoticeListFial", rsp.msg)
                    }
                }

                override fun onFail(e: HandleException) {
                    setValue("onQueryNoticeListFial", e.msg)
                }

            }
        )
    }
}
