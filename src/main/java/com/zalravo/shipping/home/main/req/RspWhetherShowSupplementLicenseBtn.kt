/*
 * Response exposing one read-only String flag that is null by default.
 */
package com.zalravo.shipping.home.main.req

import com.zalravo.comm.http.entity.ResultData

data class RspWhetherShowSupplementLicenseBtn(
    val showSupplementLicenseBtn: String? = null
) : ResultData()
