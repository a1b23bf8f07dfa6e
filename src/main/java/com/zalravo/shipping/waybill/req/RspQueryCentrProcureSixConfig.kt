/*
 * Response type extending ResultData with a single nullable sixPrice string.
 */
package com.zalravo.shipping.waybill.req

import com.zalravo.comm.http.entity.ResultData

data class RspQueryCentrProcureSixConfig(
        var sixPrice: String? = null
) : ResultData()
