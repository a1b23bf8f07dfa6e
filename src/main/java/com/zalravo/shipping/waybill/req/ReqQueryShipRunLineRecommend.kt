package com.zalravo.shipping.waybill.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp

/**我的线路
 * */
class ReqQueryShipRunLineRecommend :
    BaseNewRequest<BaseRsp<RspShipRunLineRecommendList>>(
        "/ship-app/carrier/shipRunline/queryShipRunLineRecommend"
    )
