/*
 * Request for the carrier's pending pay applications on one waybill detail.
 */
package com.zalravo.shipping.waybill.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.PageList
import com.zalravo.shipping.waybill.module.operate.model.EFreeApplyListItem

/**
 * The response type lets both the paged list and each EFreeApplyListItem in it be null, so readers
 * must check both.
 */
class ReqWaybillPayApplyItem(
    /**
     * 明细id
     */
    var detailId: String = ""
) : BaseNewRequest<BaseRsp<PageList<EFreeApplyListItem?>?>>("ship-app/shipOrder/payApply/carrierToBePayApply")
