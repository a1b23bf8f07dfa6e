/*
 * Paged request for the shipowner demurrage list, whose response is a page of DemurrageListBean.
 */
package com.zalravo.shipping.waybill.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.PageList

/**
 * The page number is a string that starts empty, and the page size defaults to "10".
 */
class ReqDemurrageList(
    var nowPage: String = "",
    var pageSize: String = "10",
) : BaseNewRequest<BaseRsp<PageList<DemurrageListBean>>>("ship-app/shipOrder/payApply/shipownerDemurrageList")
