package com.zalravo.shipping.searchsource.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.ResultData

/**
 *删除运营航线
 */
class ReqDeleteShipRunLine(val id: String? = null) :
    BaseNewRequest<BaseRsp<ResultData>>("ship-app/carrier/shipRunline/deleteShipRunLine")
