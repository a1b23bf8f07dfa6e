/*
 * Searches stations by name as a paged request whose fields hold optional phone coordinates,
 * stationName, nowPage starting at 0 and pageSize 10.
 */
package com.zalravo.shipping.oil.model.request

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.shipping.oil.entity.EOilStationItem
import com.zalravo.shipping.oil.entity.PageListOil

class ReqOilSearchStation : BaseNewRequest<BaseRsp<PageListOil<EOilStationItem>>>("oilcard-app/oilcard/queryStationListByName") {
    var mobileLng: String? = null
    var mobileLat: String? = null
    var stationName = ""
    var nowPage = 0
    var pageSize = 10
}
