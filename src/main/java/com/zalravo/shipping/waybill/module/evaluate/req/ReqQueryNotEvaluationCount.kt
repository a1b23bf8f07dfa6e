/*
 * A request with no parameters, asking how many evaluations are still pending.
 */
package com.zalravo.shipping.waybill.module.evaluate.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp

class ReqQueryNotEvaluationCount : BaseNewRequest<BaseRsp<RspQueryNotEvaluationCount>>("ship-app/carrier/evaluation/queryNotEvaluationCount")
