/*
 * Response payload carrying one nullable integer total on top of ResultData.
 */
package com.zalravo.shipping.searchsource.req

import com.zalravo.comm.http.entity.ResultData

data class Count(var noFfTotal: Int? = null) : ResultData()
