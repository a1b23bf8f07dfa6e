/*
 * Describes a request to the queryPayMoneyApplyList endpoint, keyed by order, ship and hugeFlag
 * strings, whose response wraps a paged list of EPayMoneyApplyListItem entries.
 */
package com.zalravo.shipping.waybill.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.PageList
import com.zalravo.shipping.waybill.module.operate.model.EPayMoneyApplyListItem

class ReqQueryPayMoneyApplyList(
    var orderId: String = "",
    var shipId: String = "",
    var hugeFlag: String = "",
) : BaseNewRequest<BaseRsp<PageList<EPayMoneyApplyListItem>>>("ship-app/shipOrder/clinch/queryPayMoneyApplyList")
