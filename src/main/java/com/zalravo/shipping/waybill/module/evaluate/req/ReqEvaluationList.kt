/*
 * Requests one page of business evaluations, filtered by state and evaluating user.
 */
package com.zalravo.shipping.waybill.module.evaluate.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.PageList
import com.zalravo.shipping.waybill.module.evaluate.bean.EvaluationBean

/**
 * Page number and page size are strings that default to empty.
 */
class ReqEvaluationList(
    // 当前页
    var nowPage: String = "",
    // 每页量
    var pageSize: String = "",
    var state: String? = null,
    var evaluateUserId: String? = null
) : BaseNewRequest<BaseRsp<PageList<EvaluationBean>>>("ship-app/carrier/evaluation/queryBusinessEvaluationList") {

}
