package com.zalravo.shipping.waybill.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.ResultData

/**运单申诉违约
 * */
class ReqViolateApply(
    /**申诉类别*/
    var breachType: String? = "",
    /**申诉类别Id*/
    var leafBreachTypeId: String? = "",
    /**申诉类别名称*/
    var leafBreachTypeName: String? = "",
    /**违约说明*/
    var remark: String? = "",
    /**订单号*/
    var orderId: String? = "",
    /**操作类型*/
    var stopFlag: String? = "0",
    /**违约金额标识*/
    var breachMoneyFlag: String? = "2",
    /**订单关系*/
    var shipRelation: String? = ""
) : BaseNewRequest<BaseRsp<ResultData>>(
    "ship-app/shipApp/breach/addBreachApply"
)
