package com.zalravo.apply.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.PageList

/**
 * Paged request to mms-app/shipping/listShippingApply. Page numbering starts at 1 with ten rows
 * per page by default; filters default to null.
 */
class ReqShipApplyList(
        //第几页
        var pageNum: Int = 1,
        //每页大小
        var pageSize: Int = 10,
        //申请人ID
        var applyUserId: String? = null,
        //船主ID
        var ownerUserId: String? = null,
        //申请状态
        var dealState: String? = null,
        // The list screens pass 6 and null here; the names of these two are ours, the callers do not name them.
        var applyType: Int? = null,
        var shippingId: String? = null
) : BaseNewRequest<BaseRsp<PageList<RspShipApplyList>>>("mms-app/shipping/listShippingApply")
