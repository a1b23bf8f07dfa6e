/*
 * Requests the user's ships with no filter fields, expecting a paged list of
 * RspQueryUserShipInfoNoCondition from the shipping path.
 */
package com.zalravo.shipping.oil.model.request

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.PageList

class ReqQueryUserShipInfoNoCondition : BaseNewRequest<BaseRsp<PageList<RspQueryUserShipInfoNoCondition>>>(
    "mms-app/shipping/queryUserShipInfoNoCondition"
)
