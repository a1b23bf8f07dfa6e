/*
 * Reply holding the not-evaluated count as text; EvaluateModel posts the whole object on the
 * RxBus.
 */
package com.zalravo.shipping.waybill.module.evaluate.req

import com.zalravo.comm.http.entity.ResultData

data class RspQueryNotEvaluationCount(val data: String? = null) : ResultData()
