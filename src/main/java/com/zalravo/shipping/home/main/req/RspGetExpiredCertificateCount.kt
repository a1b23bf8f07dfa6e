/*
 * Response carrying the expired count as a nullable String rather than a number.
 */
package com.zalravo.shipping.home.main.req

import com.zalravo.comm.http.entity.ResultData

data class RspGetExpiredCertificateCount(
    var consignorExpiredCount: String? = null,
) : ResultData()
