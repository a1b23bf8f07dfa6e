/*
 * Wraps a nullable list of SourceSearchInfo results as a ResultData subtype.
 */
package com.zalravo.shipping.searchsource.req

import com.zalravo.comm.http.entity.ResultData

data class SourceSearchInfoList(var array: List<SourceSearchInfo>? = null) : ResultData()
