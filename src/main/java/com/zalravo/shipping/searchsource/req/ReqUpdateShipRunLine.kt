package com.zalravo.shipping.searchsource.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.ResultData

/**
 * 编辑运营航线
 * */
class ReqUpdateShipRunLine(
    var id: String? = null,
    var despatchPlaceList: MutableList<RspDetailShipRunLineV1>? = null,
    var deliverPlaceList: MutableList<RspDetailShipRunLineV1>? = null,
    var shipType: String? = null,

    ) :
    BaseNewRequest<BaseRsp<ResultData>>("ship-app/carrier/shipRunline/updateShipRunLine")
