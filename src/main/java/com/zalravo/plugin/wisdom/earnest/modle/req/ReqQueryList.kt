package com.zalravo.plugin.wisdom.earnest.modle.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.PageList
import com.zalravo.plugin.wisdom.earnest.modle.resp.RspQueryList

/**
 * 诚意金记录, one page, paid between startTime and endTime.
 */
class ReqQueryList(var startTime: String?, var endTime: String?) : BaseNewRequest<BaseRsp<PageList<RspQueryList>>>("pps-app/earnestManage/queryList") {
    var nowPage: Int = 1
    var pageSize: Int = 10
}
