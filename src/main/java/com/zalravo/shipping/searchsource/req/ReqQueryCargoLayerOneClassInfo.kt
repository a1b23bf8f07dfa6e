package com.zalravo.shipping.searchsource.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.PageList

/**
 *      一级货物类型
 * */
class ReqQueryCargoLayerOneClassInfo :
    BaseNewRequest<BaseRsp<PageList<RspReqQueryCargoLayerOneClassInfo>>>("ship-app/shipOrder/carrier/pairing/queryCargoLayerOneClassInfo")
