/*
 * Response payload carrying restCount as a nullable string, which defaults to null when not given.
 */
package com.zalravo.plugin.wisdom.reconciliation.req

import com.zalravo.comm.http.entity.ResultData

data class RspQueryStatementingCount(
    val restCount :String? =null
): ResultData()
