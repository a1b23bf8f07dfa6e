package com.zalravo.shipping.searchsource.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.ResultData

/**
 * 新增运营航线
 * */
class ReqAddShipRunLine(
    var despatchPlaceList: MutableList<RspDetailShipRunLineV1>? = null,
    var deliverPlaceList: MutableList<RspDetailShipRunLineV1>? = null,
    var shipType: String? = null,
) :
    BaseNewRequest<BaseRsp<ResultData>>("ship-app/carrier/shipRunline/addShipRunLine")
