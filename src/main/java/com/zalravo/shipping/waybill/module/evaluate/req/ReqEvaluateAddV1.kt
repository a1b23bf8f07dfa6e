package com.zalravo.shipping.waybill.module.evaluate.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.ResultData

/**
 * 评价下单
 */
class ReqEvaluateAddV1(
    // 业务订单ID
    var businessId: String? = null,
    // 业务订单配置编码
    var configCode: String? = null,

    var evaluationItemList: MutableList<ReqEvaluateAddV2> = ArrayList()
) : BaseNewRequest<BaseRsp<ResultData>>("ship-app/carrier/evaluation/createEvaluationBusiness")
