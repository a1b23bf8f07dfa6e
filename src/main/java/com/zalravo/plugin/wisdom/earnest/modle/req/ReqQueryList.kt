package com.zalravo.plugin.wisdom.earnest.modle.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.PageList
import com.zalravo.plugin.wisdom.earnest.modle.resp.RspQueryList

/**
 * 诚意金记录, one page, by order number and order states (comma-separated; empty for all).
 */
class ReqQueryList(var orderId: String?, var orderState: String?) : BaseNewRequest<BaseRsp<PageList<RspQueryList>>>("pps-app/earnestManage/queryList") {
    var nowPage: Int = 1
    var pageSize: Int = 10
}
