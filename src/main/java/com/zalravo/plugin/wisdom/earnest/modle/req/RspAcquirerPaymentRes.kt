/*
 * Response body that extends ResultData with one nullable flag string.
 */
package com.zalravo.plugin.wisdom.earnest.modle.req

import com.zalravo.comm.http.entity.ResultData

class RspAcquirerPaymentRes(
        var flag: String? = null
) : ResultData()
