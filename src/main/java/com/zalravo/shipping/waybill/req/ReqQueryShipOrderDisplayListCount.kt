package com.zalravo.shipping.waybill.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp

/** 获取运单各个tab栏的数量
 * */
class ReqQueryShipOrderDisplayListCount :
    BaseNewRequest<BaseRsp<RspWaybillListCount>>(
        "ship-app/shipOrder/orderDisplay/queryShipOrderDisplayListCount"
    )
