package com.zalravo.shipping.searchsource.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp

/**
 * 运营航线详情
 * */
class ReqDetailShipRunLine(val id: String? = null) :
    BaseNewRequest<BaseRsp<RspDetailShipRunLine>>("ship-app/carrier/shipRunline/detailShipRunLine")
