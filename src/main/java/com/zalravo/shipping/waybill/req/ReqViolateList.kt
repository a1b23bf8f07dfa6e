/*
 * Paged request for the breach application list, typed to expect a paged list of ViolateListBean.
 */
package com.zalravo.shipping.waybill.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.PageList

/**
 * All three fields are strings; by default the tab is "0", each page holds "10" rows and the
 * current page is empty.
 */
class ReqViolateList(
    /**
     * 当前分页
     */
    var currentPage: String = "",

    /**
     * tab类型
     */
    var tabType: String = "0",

    /**
     * 每页条数
     */
    var pageSize: String = "10"
) : BaseNewRequest<BaseRsp<PageList<ViolateListBean>>>("ship-app/shipApp/breach/breachApplyList")
