package com.zalravo.shipping.oil.model.request

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.PageList

/**船舶余额列表*/
class ReqQueryShipBalanceList(
    var nowPage: Int = 1,
    var pageSize: Int = 10,
) : BaseNewRequest<BaseRsp<PageList<EOilShipBalanceItem>>>("oilcard-app/oilCenter/queryShipBalanceList") {
}
