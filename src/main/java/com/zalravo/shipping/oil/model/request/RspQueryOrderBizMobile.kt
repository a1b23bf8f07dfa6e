/*
 * Response with one mobile number field, null by default.
 */
package com.zalravo.shipping.oil.model.request

import com.zalravo.comm.http.entity.ResultData

data class RspQueryOrderBizMobile(val mobile: String? = null) : ResultData()
