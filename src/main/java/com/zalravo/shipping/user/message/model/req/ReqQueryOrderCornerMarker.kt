package com.zalravo.shipping.user.message.model.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp

/**
 * 查询订单角标(承运驳回、待承运、逾期)
 */
class ReqQueryOrderCornerMarker(var userId: String? = null) :
    BaseNewRequest<BaseRsp<RspQueryOrderCornerMarker>>("mms-app/tips/queryOrderCornerMarker")
