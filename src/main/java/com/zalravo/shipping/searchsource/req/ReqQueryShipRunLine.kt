package com.zalravo.shipping.searchsource.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.PageList

/**
 * 查询运营航线
 * */
class ReqQueryShipRunLine :
    BaseNewRequest<BaseRsp<PageList<RspQueryShipRunLine>>>("ship-app/carrier/shipRunline/queryShipRunLine")
