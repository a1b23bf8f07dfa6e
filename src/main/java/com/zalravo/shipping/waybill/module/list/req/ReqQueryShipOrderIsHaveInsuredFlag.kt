package com.zalravo.shipping.waybill.module.list.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.ResultData

//查询运单是否存在投保标识
class ReqQueryShipOrderIsHaveInsuredFlag(var orderId:String?="") : BaseNewRequest<BaseRsp<ResultData>>("/ship-app/ship/change/manage/queryShipOrderIsHaveInsuredFlag"){
}
