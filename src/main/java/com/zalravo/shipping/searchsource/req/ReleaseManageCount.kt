/*
 * Response payload wrapping a Count object under the jsonObject field.
 */
package com.zalravo.shipping.searchsource.req

import com.zalravo.comm.http.entity.ResultData

data class ReleaseManageCount(var jsonObject: Count? = null) : ResultData()
