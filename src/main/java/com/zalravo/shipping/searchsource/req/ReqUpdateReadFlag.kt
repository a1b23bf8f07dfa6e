package com.zalravo.shipping.searchsource.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.ResultData

/**
 * 更新已读状态
 * @param labelType 标签类型  1意向货源 3配货
 * */
class ReqUpdateReadFlag(var labelType: String? = null, var orderId: String? = null) :
    BaseNewRequest<BaseRsp<ResultData>>("/ship-app/shipOrder/carrier/pairing/updateReadFlag")
