/*
 * A result payload extending ResultData that adds only a checkType string, empty by default.
 */
package com.zalravo.shipping.waybill.req

import com.zalravo.comm.http.entity.ResultData

data class CheckOrder(var checkType: String = "") : ResultData()
