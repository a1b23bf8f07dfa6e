/*
 * Holds one deposit release record as mutable, mostly nullable fields, and extends ResultData so
 * it can be used wherever a ResultData is expected.
 */
package com.zalravo.shipping.home.deposit.req

import com.zalravo.comm.http.entity.ResultData

/**
 * Every property has a default, so the class can be built with no arguments; ffState starts at 0
 * instead of null, and bzjAmount is kept as a string.
 */
data class RspSecurityDepositReleaseItem(
        /**
         * enterpriseNameDefinition 支付方
         */

        var orderId: String? = null,
        var ffState: Int = 0,
        var ffStateStr: String? = null,
        var bankSn: String? = null,
        var payeeBankName: String? = null,
        var shortPayeeBankName: String? = null,
        var payeeBankNo: String? = null,
        var failReson: String? = null,
        var bzjAmount: String? = null,
        var settleMainName: String? = null,
        var releaseTypeStr: String? = null,
        var enterpriseName: String? = null,
        var subsidiaryName: String? = null,
        var ffTypeStr: String? = null,
        var enterpriseNameDefinition: String? = null

        ) : ResultData()
