/*
 * Requests the earnest freeze and release records as a page list, starting at page 1.
 */
package com.zalravo.plugin.wisdom.earnest.modle.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.PageList
import com.zalravo.plugin.wisdom.earnest.modle.resp.RspQueryFreezeAndUnfreezeList

/**
 * 诚意金冻结/释放记录
 */
class ReqQueryFreezeAndUnfreezeList : BaseNewRequest<BaseRsp<PageList<RspQueryFreezeAndUnfreezeList>>>("pps-app/earnestManage/queryFreezeAndUnfreezeList") {
    var nowPage: Int = 1
    /**
     * With 1000 rows a page, one request returns up to the first 1000 records.
     */
    var pageSize: Int = 1000
}
