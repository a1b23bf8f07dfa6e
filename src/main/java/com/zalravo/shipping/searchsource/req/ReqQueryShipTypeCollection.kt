package com.zalravo.shipping.searchsource.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp

/**
 * 运营航线服务N班N驳计数
 * */
class ReqQueryShipTypeCollection :
    BaseNewRequest<BaseRsp<RspQueryShipTypeCollection>>("ship-app/carrier/shipRunline/queryShipTypeCollection")
